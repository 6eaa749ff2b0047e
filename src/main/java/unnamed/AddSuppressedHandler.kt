/*
 * Suppresses an exception by attaching it to the given cause with addSuppressed.
 */
package unnamed

internal open class AddSuppressedHandler : ThrowableSuppressor() {
    public override fun suppress(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}

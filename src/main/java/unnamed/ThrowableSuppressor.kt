package unnamed

/** Attaches an exception to the one it was suppressed by; without platform support it drops it. */
internal open class ThrowableSuppressor {
    /**
     * This base ignores both; an override does the attaching.
     */
    open fun suppress(cause: Throwable, exception: Throwable) {}
}

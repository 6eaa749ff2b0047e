package unnamed

/**
 * Told when a dialog has been dismissed.
 */
fun interface OnDialogDismissListener {
    /**
     * This is a fun interface, so Kotlin callers can pass a lambda.
     */
    fun onDialogDismiss()
}

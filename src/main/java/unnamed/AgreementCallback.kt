package unnamed

/**
 * The user's answer in the agreement dialog.
 */
interface AgreementCallback {
    fun onAgree()

    /**
     * Called when the dialog is left without agreeing.
     */
    fun onCancel()
}

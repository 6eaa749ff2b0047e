package unnamed

/** Told how an account bind or unbind of AccountBindModel ended. */
interface AccountActionListener {
    fun onBindSuccess()

    fun onUnbindSuccess()

    /**
     * Carries the message to show, which may be null.
     */
    fun onBindFailure(msg: String?)

    fun onUnbindFailure(msg: String?)
}

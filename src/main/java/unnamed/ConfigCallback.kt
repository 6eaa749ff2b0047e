package unnamed

/**
 * The end of a config load: success with the server's code and message, or failure with them
 * (-1 when the server was not reached).
 */
interface ConfigCallback {
    /**
     * msg may be null even on success.
     */
    fun onSuccess(code: Int, msg: String?)

    fun onFailure(code: Int, msg: String?)
}

package unnamed

/** Gets the answer of an account request (the data, or the error message) and its action code. */
fun interface AccountBindCallback {
    /**
     * data is either the answer or the error message, so check actionCode before casting it.
     */
    fun onResult(data: Any?, actionCode: Int)
}

package unnamed

/** The request codes of the app's permission requests. */
enum class RequestCodes(val code: Int) {
    /**
     * This code must not clash with other request codes of the same activity.
     */
    Calendar(1001)
}

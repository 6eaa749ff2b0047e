package unnamed

/**
 * What a page sends through its JsBridge: that it wants to close, or a named event.
 */
interface JsCallback {
    fun onClose()

    /**
     * event may be null.
     */
    fun onJsEvent(event: String?)
}

package unnamed

/**
 * WeChat's auth was cancelled or denied.
 */
class WxAuthErrorEvent(val msg: String?)

package unnamed

/**
 * Which WeChat auth a WeChat answer belongs to: its state carries loginType.
 */
object WxLoginType {
    const val DEFAULT = 0
    const val WX_LOGIN_BIND = 1

    @JvmField
    var loginType = DEFAULT
}

package unnamed

/**
 * The kind of the running WeChat auth, [DEFAULT] or [WX_LOGIN_BIND], held in [loginType]: an
 * answer counts only for the kind it was started for.
 */
object WxLoginType {
    const val DEFAULT = 0
    const val WX_LOGIN_BIND = 1

    /**
     * One global value, so only one running auth's kind is kept.
     */
    @JvmField
    var loginType = DEFAULT
}

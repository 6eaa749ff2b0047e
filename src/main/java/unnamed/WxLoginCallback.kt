package unnamed

import com.garrilix.common.bean.WechatBean

/**
 * The end of the page's WeChat login.
 */
interface WxLoginCallback {
    /**
     * Heard from WxAuthHelper on the main thread, for a login (loginType 1).
     */
    fun onWxLoginSuccess(wechatBean: WechatBean?)

    fun onWxLoginFail(msg: String?)
}

package unnamed

import com.garrilix.common.bean.WechatBean

/**
 * The end of a WeChat binding.
 */
interface WxAuthListener {
    /**
     * Heard from WxAuthHelper on the main thread, for a bind (loginType 0).
     */
    fun onWxBindSuccess(weChatBean: WechatBean?)

    fun onWxBindFail(msg: String?)
}

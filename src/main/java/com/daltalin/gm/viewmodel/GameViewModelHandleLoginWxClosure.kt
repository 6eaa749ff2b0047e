/*
 * Starts a WeChat login through the view model's authHelper and reports the outcome through
 * rawEvent. On success it marks the user as logged in, copies nickname and avatar into the shared
 * user config and flags WeChat as bound. On failure it posts the error message. It then switches
 * the global WeChat login type to binding mode.
 */
package com.daltalin.gm.viewmodel

import com.garrilix.common.bean.WechatBean
import com.garrilix.common.model.AppConfigModel
import kotlinx.coroutines.CoroutineScope
import unnamed.SpUtils
import unnamed.WxLoginCallback
import unnamed.WxLoginType

/**
 * 处理微信登录回调
 */
internal class GameViewModelHandleLoginWxClosure(
    private val viewModel: GameViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authHelper?.loginWx(object : WxLoginCallback {
            override fun onWxLoginSuccess(wechatBean: WechatBean?) {
                SpUtils.put("is_login", true)
                AppConfigModel.config.userData?.uname = wechatBean?.nickname
                AppConfigModel.config.userData?.pic = wechatBean?.headimgurl
                AppConfigModel.config.userData?.isBind_wx = true
                // rawEvent carries a WechatBean on success but a String on failure, so observers
                // must check the type.
                viewModel.rawEvent.value = wechatBean
            }

            override fun onWxLoginFail(msg: String?) {
                viewModel.rawEvent.value = msg
            }
        })
        // Set right after loginWx is called, not inside either callback, so it does not wait for a
        // result.
        WxLoginType.loginType = WxLoginType.WX_LOGIN_BIND
    }
}

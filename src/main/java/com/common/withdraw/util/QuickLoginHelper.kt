/*
 * Wraps one QuickLogin session in a lazily created singleton. prefetchMobileNumber initialises the
 * SDK, installs the dialog UI from AuthDialogConfig and prefetches the number, and
 * startOnePassLogin then requests the token. Both calls share the quickLogin reference and the
 * prefetched flag, so a prefetch must succeed before one-pass login can return anything but a
 * failure. Results reach callers as a pair of strings, where two empty strings mean failure or
 * that no prefetch succeeded.
 */
package com.common.withdraw.util

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.AppConstants
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener
import unnamed.Logger

/**
 * 一键登录辅助类。
 */
class QuickLoginHelper private constructor() {
    /**
     * Null until prefetchMobileNumber runs, so before that the safe calls in startOnePassLogin do
     * nothing.
     */
    private var quickLogin: QuickLogin? = null

    /**
     * Set to true only in the prefetch success callback; no code here resets it.
     */
    private var prefetched = false
    private val tag = javaClass.simpleName // 创建日志打印TAG
    private var resultCallback: (String, String) -> Unit = { _: String, _: String -> }

    companion object {
        // 单例
        private var singleton: QuickLoginHelper? = null
            get() {
                // Creates the instance on first read. The field is private and is read only inside
                // the synchronized getInstance, so concurrent callers still get a single instance.
                if (field == null) {
                    field = QuickLoginHelper()
                }
                return field
            }

        @Synchronized
        fun getInstance(): QuickLoginHelper {
            return singleton!!
        }
    }

    /**
     * 预取号
     */
    fun prefetchMobileNumber(
        activity: Activity,
        callback: () -> Unit,
        preFetchListener: PreFetchListener
    ) {
        //step1：获取quickLogin实例
        quickLogin = QuickLogin.getInstance()
        //step2:初始化
        if (null != quickLogin) {
            // The business id from AppConstants is trimmed so that surrounding whitespace does not
            // reach init.
            quickLogin!!.init(activity, AppConstants.yiDunBusinessId.trim())
        }
        //step3:设置授权登录页UI
        if (null != quickLogin) {
            // This listener fires for the other-phone link: it closes the auth page first, then
            // runs the caller's callback.
            quickLogin!!.setUnifyUiConfig(AuthDialogConfig.buildConfig(activity) { context, view ->
                quickLogin?.quitActivity()
                callback.invoke()
            })
        }
        //step4：设置预取号监听
        if (null != quickLogin) {
            // Both outcomes call onComplete, so the listener only signals that the attempt
            // finished; success is read later through prefetched.
            quickLogin!!.prefetchMobileNumber(object : QuickLoginPreMobileListener() {
                override fun onGetMobileNumberSuccess(YDToken: String, mobileNumber: String) {
                    Logger.d(tag, "预取号成功");
                    Log.d("一键登录预取号成功", "$YDToken  $mobileNumber");
                    this@QuickLoginHelper.prefetched = true
                    preFetchListener.onComplete()
                }

                override fun onGetMobileNumberError(YDToken: String, msg: String) {
                    Logger.d(tag, "预取号失败");
                    Log.d("一键登录预取号失败", "$YDToken  $msg");
                    preFetchListener.onComplete()
                }
            })
        }
    }

    /**
     * 开启当前号码一键登录。
     *
     * @param callback [1] YDToken
     *                 [2] 授权码accesstoken
     */
    fun startOnePassLogin(callback: (String, String) -> Unit) {
        // Without a successful prefetch, the page is closed and the callback receives ("", "") at
        // once.
        if (prefetched) { // 已预取号
            quickLogin?.onePass(object : QuickLoginTokenListener() {
                override fun onGetTokenSuccess(YDToken: String, accessCode: String) {
                    Logger.d(tag, "onGetTokenSuccess");
                    quickLogin?.quitActivity()
                    Log.d("一键登录成功", "");
                    // An empty token or access code is reported as ("", ""), the same as an error,
                    // so callers must check for empty strings.
                    if (TextUtils.isEmpty(YDToken) || TextUtils.isEmpty(accessCode)) {
                        callback.invoke("", "")
                    } else {
                        callback.invoke(YDToken, accessCode)
                    }
                }

                override fun onGetTokenError(YDToken: String, msg: String) {
                    Logger.d(tag,"onGetTokenError YDToken==" + YDToken + ",msg==" + msg);
                    Log.d("一键登录失败", "$YDToken  $msg");
                    quickLogin?.quitActivity()
                    callback.invoke("", "")
                }

                // Cancelling only logs, and the callback is not invoked in this case.
                override fun onCancelGetToken() {
                    Log.d("一键登录取消", "");
                }
            })
        } else { // 未预取号
            quickLogin?.quitActivity()
            callback.invoke("", "")
        }
    }

    /**
     * Signals that a prefetch attempt has finished, whether or not it succeeded.
     */
    interface PreFetchListener {
        fun onComplete()
    }
}

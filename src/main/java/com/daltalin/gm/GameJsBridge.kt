/*
 * Lets the JavaScript of a game page in a WebView call into the app. Action calls are posted to
 * the main thread through TaskExecutor, and most are then handed to the GameActionListener. The
 * go2 calls start screens against the bound activity themselves, as does the update check. Query
 * calls return at once with values read from AppConfigModel.config, SpUtils or UserUtils. The
 * bridge keeps three pieces of state: the listener, the auto-withdraw flag and a string the page
 * can store.
 */
package com.daltalin.gm

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface
import com.azhon.appupdate.helper.AppUpdateChecker
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.webview.JsBridge
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.daltalin.gm.activity.GMAboutUsWebActivity
import com.daltalin.gm.fragment.WithdrawalRecordFragment
import unnamed.SpUtils
import unnamed.TaskExecutor
import unnamed.UserUtils

/**
 * JS给Android发送消息的bridge类
 */
class GameJsBridge(val activity: Activity) : JsBridge(activity) {

    /**
     * Read inside each posted task when that task runs, not when the JavaScript call arrives. If
     * it is still null at that point, the action does nothing and no error is raised.
     */
    var listener: GameActionListener? = null

    @JavascriptInterface
    fun invokeAndroid(action: String?) {
        // Null action becomes an empty string, and the argument is always an empty string here.
        // The two-argument overload passes extra through unchanged, null included.
        TaskExecutor.postToMain { listener?.onInvokeAndroid(action ?: "", "") }
    }

    @JavascriptInterface
    fun invokeAndroid(action: String?, extra: String?) {
        TaskExecutor.postToMain { listener?.onInvokeAndroid(action ?: "", extra) }
    }

    @JavascriptInterface
    fun loginWx() {
        TaskExecutor.postToMain { listener?.onLoginWx() }
    }

    /**
     * Records whether the latest withdraw request came from startAutoWithdraw (true) or
     * startWithdraw (false), so the listener can read isAutoWithdraw when handling
     * onStartWithdraw.
     */
    private var autoWithdraw: Boolean = false
    val isAutoWithdraw: Boolean
        get() = autoWithdraw

    @JavascriptInterface
    fun startWithdraw(scene: String, extra: String?) {
        // Set on the calling thread before the task is posted, so the flag already holds false
        // when the listener's onStartWithdraw runs.
        autoWithdraw = false
        // No autoTxSwitch is given, so the interface default "0" is used.
        TaskExecutor.postToMain { listener?.onStartWithdraw(scene, extra) }
    }

    @JavascriptInterface
    fun startAutoWithdraw(scene: String, extra: String?, autoTxSwitch: String) {
        // Set before posting, so isAutoWithdraw reads true inside the resulting onStartWithdraw
        // call, which also receives the page's autoTxSwitch string.
        autoWithdraw = true
        TaskExecutor.postToMain { listener?.onStartWithdraw(scene, extra, autoTxSwitch) }
    }

    @JavascriptInterface
    fun showRewardVideo(videoScene: String) {
        TaskExecutor.postToMain { listener?.onShowRewardVideo(videoScene) }
    }

    @JavascriptInterface
    fun showSmallFeedAd() {
        TaskExecutor.postToMain { listener?.onShowSmallFeedAd() }
    }

    @JavascriptInterface
    fun preloadRewardVideo() {
        TaskExecutor.postToMain { listener?.onPreloadRewardVideo() }
    }

    @JavascriptInterface
    fun loadGameFinished() {
        TaskExecutor.postToMain { listener?.onLoadGameFinished() }
    }

    @JavascriptInterface
    fun reloadGameWhenWebglLoss() {
        TaskExecutor.postToMain { listener?.onReloadGameWhenWebglLoss() }
    }

    /**
     * A single string slot the page can write with setData and read back with getData. It exists
     * only for the life of this bridge object and is not persisted.
     */
    private var data: String? = null

    @JavascriptInterface
    fun setData(data: String) {
        this.data = data
    }

    @JavascriptInterface
    fun getData(): String {
        // Returns an empty string rather than null before any setData call.
        return data ?: ""
    }

    /**
     * 获取缓存的激励视频ecpm
     */
    @JavascriptInterface
    fun getCacheRewardEcpm(): String {
        // Reads the stored value under "reward_cache_ecpm", giving an empty string when nothing
        // was saved.
        return SpUtils.get("reward_cache_ecpm", "")
    }

    /**
     * 显示插屏广告
     */
    @JavascriptInterface
    fun showInterFullAd(adScene: String) {
        TaskExecutor.postToMain { listener?.onShowInterFullAd(adScene) }
    }

    /**
     * 前往客服反馈
     */
    @JavascriptInterface
    fun go2Kefu(url: String) {
        TaskExecutor.postToMain {
            // The task runs later on the main thread, so the activity may have started finishing
            // in the meantime; in that case no screen is opened.
            if (activity.isFinishing) return@postToMain
            WebViewActivity.start(activity, url, "客服反馈", true)
        }
    }

    /**
     * 前往用户协议
     */
    @JavascriptInterface
    fun go2Protocol(url: String) {
        TaskExecutor.postToMain {
            if (activity.isFinishing) return@postToMain
            WebViewActivity.start(activity, url, "用户协议", false)
        }
    }

    /**
     * 前往隐私政策
     */
    @JavascriptInterface
    fun go2Privacy(url: String) {
        TaskExecutor.postToMain {
            if (activity.isFinishing) return@postToMain
            WebViewActivity.start(activity, url, "隐私政策", false)
        }
    }

    /**
     * 前往关于我们
     */
    @JavascriptInterface
    fun go2AboutUs(url: String) {
        TaskExecutor.postToMain {
            if (activity.isFinishing) return@postToMain
            Log.e("jsbridge_debug", "关于我们-url:$url")
            GMAboutUsWebActivity.start(activity, url, "关于我们", false)
        }
    }

    /**
     * 前往提现记录
     */
    @JavascriptInterface
    fun go2WithdrawRecord(type: String) {
        TaskExecutor.postToMain {
            if (activity.isFinishing) return@postToMain
            // The page's type string is passed to the new WithdrawalRecordFragment under the key
            // "type", and replaceFragment shows it over the bound activity.
            val bundle = Bundle()
            bundle.putString("type", type)
            val withdrawalRecordFragment = WithdrawalRecordFragment()
            BaseReplaceFragmentActivity.replaceFragment(
                withdrawalRecordFragment,
                activity,
                bundle
            )
        }
    }

    /**
     * 获取红包次数
     */
    @JavascriptInterface
    fun getHcszNumber(): String? {
        // Returns the raw config string as stored, which may be null; this getter and the others
        // like it do no parsing.
        return AppConfigModel.config.hcsz_hbcm_reward
    }

    /**
     * 获取每次拆红包比例次数
     */
    @JavascriptInterface
    fun getMchcNumber(): String? {
        return AppConfigModel.config.mchc_hbcm_reward
    }

    /**
     * 获取未获得奖励中的广告类型
     */
    @JavascriptInterface
    fun getNotGetRewardAdType(): String? {
        return AppConfigModel.config.not_get_reward_ad_type
    }

    /**
     * 获取每多少次点击区域显示一次广告
     */
    @JavascriptInterface
    fun getXClickNumberAdSwitch(): String? {
        return AppConfigModel.config.x_click_num_show_ad
    }

    /**
     * 获取极限红包次数
     */
    @JavascriptInterface
    fun getJxhbNumber(): String? {
        return AppConfigModel.config.jxhb_hcsz_x
    }

    /**
     * 获取极限红包后获得奖励的间隔时间
     */
    @JavascriptInterface
    fun getJxhbIntervalTime(): String? {
        return AppConfigModel.config.get_jxhb_interval_time
    }

    /**
     * 获取极限红包后未获得奖励的间隔时间
     */
    @JavascriptInterface
    fun getJxhbIntervalTimeNo(): String? {
        return AppConfigModel.config.not_get_jxhb_interval_time
    }

    /**
     * 获取功能免费使用次数
     */
    @JavascriptInterface
    fun getUseFuncFreeNum(): String? {
        return AppConfigModel.config.day_x_num_func_ad
    }

    /**
     * 是否已登录微信
     */
    @JavascriptInterface
    fun getIsLoginWx(): Boolean {
        // A saved "is_login" flag wins first. Otherwise the bind state from the config's user data
        // is used. For example, is_login false and userData null gives false, while is_login false
        // and isBind_wx true gives true.
        if (SpUtils.get("is_login", false)) {
            return true
        }
        return AppConfigModel.config.userData?.isBind_wx ?: false
    }

    /**
     * 用户协议 url
     */
    @JavascriptInterface
    fun getProtocolUrl(): String {
        return AppConfigModel.config.protocol_url ?: ""
    }

    /**
     * 隐私政策url
     */
    @JavascriptInterface
    fun getConcealUrl(): String {
        return AppConfigModel.config.conceal_url ?: ""
    }

    /**
     * 配置信息是否已经获取
     */
    @JavascriptInterface
    fun getIsConfigLoadSuccess(): Boolean {
        // Returns false when the config has no success flag, so the page can wait before relying
        // on the other config getters.
        return AppConfigModel.config?.configSuccess ?: false
    }

    /**
     * 底部是否一直显示广告
     */
    @JavascriptInterface
    fun getNuserXShowBottomAd(): String {
        return AppConfigModel.config?.nuser_x_show_bottom_ad ?: ""
    }

    /**
     * 是否老用户
     */
    @JavascriptInterface
    fun getIsOldUser(): Boolean {
        return UserUtils.isOldUser()
    }

    /**
     * 是否需要播放音乐
     */
    @JavascriptInterface
    fun getIsNeedPlayMusic(): Boolean {
        return AppConfigModel.config?.needPlayMusic ?: false
    }

    /**
     * 检查更新
     */
    @JavascriptInterface
    fun checkAppUpdate(isForce: Boolean) {
        // The update check runs on the main thread with the bound activity. isForce is passed
        // through as given by the page.
        TaskExecutor.postToMain {
            // 调用更新
            AppUpdateChecker.get().checkUpdate(activity, isForce)
        }
    }

    /**
     * Implemented by the host screen and assigned to listener. Each callback is invoked on the
     * main thread from a task posted by the matching bridge method.
     */
    interface GameActionListener {
        /**
         * 调用Android端指定操作
         *
         * @param method 要执行的操作参数
         */
        fun onInvokeAndroid(method: String?, arg: String?)

        /**
         * 微信登录
         */
        fun onLoginWx()

        /**
         * 提现
         *
         * @param scene      场景值
         *
         * @param extra      额外的数据
         *
         * @param autoTxSwitch  自动提现开关，默认为0
         */
        fun onStartWithdraw(scene: String?, extra: String?, autoTxSwitch: String? = "0")

        /**
         * 展示激励视频广告
         *
         * @param videoScene 场景值
         */
        fun onShowRewardVideo(videoScene: String?)

        /**
         * 显示小信息流广告
         */
        fun onShowSmallFeedAd()

        /**
         * 预加载激励视频广告
         */
        fun onPreloadRewardVideo()

        /**
         * 游戏加载完成
         */
        fun onLoadGameFinished()

        /**
         * WebGL丢失时，重新加载游戏
         */
        fun onReloadGameWhenWebglLoss()

        /**
         * 显示插屏全屏广告
         */
        fun onShowInterFullAd(adScene: String?)
    }
}

/*
 * Hosts a game page in a WebView and passes native events into it by calling page functions
 * through javascript: URLs. The page URL comes first from a cached SpUtils value in initView and
 * later from AppConfigModel.config when the config LiveData fires, and gameLoaded keeps
 * loadGameUrl to one run. Each observer set up in createObserver hands its event to a static
 * helper in the companion object, which escapes every argument with jsEscape before building the
 * script. titleBarAlpha switches the title bar between a hidden overlay and a solid bar, and it is
 * worked out again on every page start. A back press exits only when it comes within two seconds
 * of the previous one, and finish steps back through WebView history first.
 */
package com.daltalin.gm.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.dialog.WithdrawSuccessBigDialog
import com.garrilix.common.app.App
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.app.MainNavigator
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.WechatBean
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.helper.TitleTextFormatter
import unnamed.ToastUtil
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.model.AppConfigModel
import com.garrilix.common.network.NetworkViewModel
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.daltalin.gm.R
import com.daltalin.gm.databinding.ActivityWebGmBinding
import com.daltalin.gm.dialog.AutoWithdrawSmallDialog
import com.daltalin.gm.dialog.AutoWithdrawTransitionDialog
import com.daltalin.gm.viewmodel.GameViewModel
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.BannerFeedBean
import unnamed.ConfigCallback
import unnamed.EventReporter
import unnamed.JsCallback
import unnamed.JsonUtils
import unnamed.MusicHelper
import unnamed.RewardAdHelper
import unnamed.RewardAdListener
import unnamed.SizeUtils
import unnamed.SplashAdHelper
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils

/**
 * The activity is its own DownloadListener, so download links open in an external browser instead
 * of the WebView. It is also the NetworkViewModel that bindWebListener binds into the layout,
 * which is how the layout reaches reloadPage.
 */
class GMWebActivity : WithdrawBaseDbActivity<GameViewModel, ActivityWebGmBinding>(),
    DownloadListener, NetworkViewModel {

    /**
     * Starts empty rather than null. loadGameUrl and onGameUrlReady overwrite it with the config
     * URL.
     */
    private var gameUrl: String? = ""
    /**
     * Filled from the "web_title" extra in initView, and null when that extra is missing.
     */
    private var webTitle: String? = ""

    override fun layoutId(): Int {
        return R.layout.activity_web_gm
    }

    /**
     * When true, the title bar is hidden and the content is pinned to the parent top. It starts
     * from an intent extra and is replaced in onPageStarted.
     */
    private var titleBarAlpha = false

    fun setTitleBarAlpha(alpha: Boolean) {
        titleBarAlpha = alpha
    }

    fun isTitleBarAlpha(): Boolean {
        return titleBarAlpha
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The action is built from this package's name, so it resolves only to a component that
        // declares it. With no match, startActivity throws ActivityNotFoundException. The launch
        // happens before super.onCreate.
        val intent = Intent()
        intent.setAction("com.gm.splash." + packageName)
        startActivity(intent)

        super.onCreate(savedInstanceState)
        // A stored value of 1, which is also the default, selects bg_start_background. Any other
        // value selects the feed background.
        val config = SpUtils.get("KEY_TO_MAIN_ACTIVITY", 1)
        mDatabind.coverIv.setBackgroundResource(if (config == 1) R.mipmap.bg_start_background else R.mipmap.feed_bg_start_background)

        supportActionBar?.let {
            if (it.isShowing) {
                supportActionBar?.hide()
            }
        }

        //设置状态栏透明
        StatusBarHelper.setTranslucent(this)

        //设置状态栏高度
        ViewUtils.setTopPadding(
            mDatabind.contentFrame,
            StatusBarHelper.getStatusBarHeight(this)
        )

        // Both the binding flag and applyTitleBarLayout read the current titleBarAlpha, so the two
        // stay in step.
        mDatabind.setTransparentBg(titleBarAlpha)
        applyTitleBarLayout()
        bindWebListener()

    }

    override fun onStart() {
        super.onStart()
        val config = AppConfigModel.config
        // onShow() is called and the splash check runs only after the config is loaded and
        // toolSwitch is 0.
        if (config != null) {
            if (config.toolSwitch == 0) {
                mDatabind.jlWebView.loadUrl("javascript:onShow()")
                Log.e("GMWebLog", "gm-onStart:" + App.instance.needSplash)
                // The splash needs both flags. needSplash is cleared afterwards either way, so the
                // splash is shown at most once for each time the flag is set.
                if (App.instance.needSplash && App.instance.isSplashLoading) {
                    Log.e("GMWebLog", "应该加载开屏了...")
                    SplashAdHelper.showSplash(this)
                }
                App.instance.needSplash = false
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Every observer is tied to this activity's lifecycle. The companion helpers take the
        // activity as an argument instead of capturing it.
        mViewModel.jsCallbackArgs.observe(this) { packet ->
            evalReceiveData(this, packet)
        }
        mViewModel.requestFailEvent.observe(this) {
            evalReceiveError(this, it)
        }
        mViewModel.rawEvent.observe(this) {
            evalLoginWx(this, it)
        }
        mViewModel.videoAdEvent.observe(this) {
            evalAdCallback(this, it)
        }
        mViewModel.adEvent.observe(this) {
            evalInterFullAdCallback(this, it)
        }
        mViewModel.withdrawFailLiveData.observe(this) {
            evalWithdrawInterrupt(this, it)
        }
        mViewModel.withdrawResultLiveData.observe(this) {
            handleWithdrawResult(this, it)
        }
        // preLoadFinishLive leads to onConfigLoaded, and exitData leads to onPreLoadFinished. The
        // handler names do not match their sources.
        AppStateManager.getInstance().preLoadFinishLive.observe(this) {
            onConfigLoaded(this, it)
        }
        //预加载完成
        AppStateManager.getInstance().exitData().observe(this) {
            onPreLoadFinished(this, it)
        }
        mViewModel.audioResumeEvent.observe(this) {
            ignoreResult(it)
        }
        mViewModel.refreshEvent.observe(this@GMWebActivity) {
            onGameUrlReady(this, it)
        }
        mViewModel.smallFeedEnabled.observe(this) {
            showHomeBottomFeed(this, it)
        }
    }

    /**
     * Call this after every change to titleBarAlpha. With true, the bar is gone, rootRelative's
     * top attaches to the parent, and the toolbar height is 37dp. With false, rootRelative sits
     * below include_title_bar and the toolbar is 48dp.
     */
    private fun applyTitleBarLayout() {
        if (titleBarAlpha) {
            StatusBarHelper.setTranslucent(this@GMWebActivity)
            mDatabind.includeTitleBar.root.gone()
            val layoutParams =
                mDatabind.rootRelative.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            mDatabind.rootRelative.layoutParams = layoutParams

            val titleLayoutParams =
                mDatabind.includeTitleBar.tbTitleBar.layoutParams
            titleLayoutParams.height = SizeUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = titleLayoutParams
        } else {
            StatusBarHelper.setTranslucent(this@GMWebActivity)

            val layoutParams =
                mDatabind.rootRelative.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            layoutParams.topToBottom = R.id.include_title_bar
            mDatabind.rootRelative.layoutParams = layoutParams

            val titleLayoutParams =
                mDatabind.includeTitleBar.tbTitleBar.layoutParams
            titleLayoutParams.height = SizeUtils.dp(48)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = titleLayoutParams
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.defaultPage.root.setBackgroundColor(Color.WHITE)
        ToolbarHelper.setup(this, mDatabind.includeTitleBar.tbTitleBar)

        intent?.run {
            // A missing extra leaves titleBarAlpha false. onPageStarted overwrites it anyway once
            // a page begins loading.
            webTitle = getStringExtra("web_title")
            titleBarAlpha = getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        mDatabind.includeTitleBar.title.text = webTitle
        EventReporter.getInstance().report(this, "count_into_webview")
        initWebView()
        WindowUtils.setTransparent(window)

        // A cached URL is loaded right away so the page can show before the config arrives. An
        // empty cache loads nothing here.
        val cacheUrl = SpUtils.get("game_web_url", "")
        if (!TextUtils.isEmpty(cacheUrl)) {
            Log.e("GMWebLog", "获取到了缓存：$cacheUrl")
            mDatabind.jlWebView.loadUrl(cacheUrl)
        }
    }

    private fun bindWebListener() {
        mDatabind.setViewModel(this)
    }

    /**
     * Only loadGameUrl sets this. onConfigLoaded checks it so the game is not loaded a second
     * time.
     */
    private var gameLoaded = false

    private fun loadGameUrl() {
        gameUrl = AppConfigModel.config.game_web_url
        Log.e("GMWebLog", "url：$gameUrl")
        // A null URL leaves gameLoaded false, so a later config event can try again.
        if (gameUrl != null) {
            gameLoaded = true //标记加载过
            mDatabind.jlWebView.loadUrl(gameUrl!!)
            // Queued straight after the page load. Both calls reach the WebView in this order.
            mDatabind.jlWebView.loadUrl("javascript:preLoadGame()")
        }
    }

    /**
     * initJsInteraction must run before setCallback and addJavascriptInterface, because the
     * jsInteraction!! below throws if it was never created. The page reaches the bridge under the
     * name "android".
     */
    private fun initWebView() {
        mDatabind.jlWebView.run {
            activity = this@GMWebActivity
            setDownloadListener(this@GMWebActivity)
            mViewModel.initJsInteraction(this@GMWebActivity)
            //绑定注销状态监听
            mViewModel.jsInteraction?.setCallback(object : JsCallback {
                override fun onJsEvent(eventName: String?) {
                    // Only this event name is handled. Other names are ignored.
                    if (eventName == "jumpToDestroyAccount") {
                        BaseReplaceFragmentActivity.replaceFragment(
                            LogOutFragment(),
                            this@GMWebActivity
                        )
                    }
                }
                override fun onClose() {}
            })
            addJavascriptInterface(mViewModel.jsInteraction!!, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                    // For example, ".../index?showTitle=1" gives false and a solid title bar. A
                    // null URL, or one without that marker, gives a transparent one.
                    titleBarAlpha = url != null && !url.contains("showTitle=1")
                    mDatabind.setTransparentBg(titleBarAlpha)
                    applyTitleBarLayout()
                    mDatabind.includeTitleBar.title.text =
                        webView.title?.let { TitleTextFormatter.format(it) }
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                }

                // Hides the error page and the cover image, and shows the WebView. The title is
                // the formatted page title, or null when there is no view.
                override fun onPageFinished(view: WebView?, url: String?, webTitle: String?) {
                    Log.e("GMWebLog", "onPageFinished---")
                    mDatabind.defaultPage.root.visibility = View.GONE
                    mDatabind.coverIv.gone()
                    mDatabind.jlWebView.visible()

                    mDatabind.includeTitleBar.title.text =
                        if (view != null) view.title?.let { TitleTextFormatter.format(it) } else null
                }

                override fun onReceivedHttpError(
                    view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?
                ) {
                    Log.e("GMWebLog", "onReceivedHttpError---")
                }

                override fun onReceivedError(
                    view: WebView?, request: WebResourceRequest?, error: WebResourceError?
                ) {
                    Log.e("GMWebLog", "onReceivedError---")
                    // Shows the default error page with the error's description. These error
                    // callbacks do not hide the WebView.
                    mDatabind.defaultPage.root.visibility = View.VISIBLE
                    mDatabind.setErrorText(error?.description.toString())
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {}
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded so the WebView pauses and resumes along with the activity.
        mDatabind.jlWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    /**
     * 处理 file选择回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val dataString = intent?.dataString

        val results: Array<Uri>? = if (resultCode == RESULT_OK && dataString != null) {
            arrayOf(Uri.parse(dataString))
        } else null
        mDatabind.jlWebView.setFileChooserResult(results)
    }

    override fun onDestroy() {
        // The WebView's children are removed and the WebView is destroyed before super.onDestroy
        // runs.
        mDatabind.jlWebView.apply {
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    override fun finish() {
        // The WebView steps back only when finishState is exactly false. A null value fails the
        // comparison, so the activity really finishes.
        if (mDatabind.jlWebView.canGoBack() && AppStateManager.getInstance().finishState.value == false) {
            mDatabind.jlWebView.goBack()
            return
        }
        // Before closing, this clears the view model, turns off the splash flag and resets
        // finishState to false for the next screen.
        mViewModel.clear()
        App.instance.setNeedSplash(false)
        AppStateManager.getInstance().finishState.value = false
        super.finish()
    }

    override fun reloadPage() {
        // If an earlier config load succeeded, the page is just reloaded. Otherwise the config is
        // fetched again. On success the flag is saved and the config URL is loaded, or an empty
        // string if the URL is null. On failure the flag is saved as false and the page stays as
        // it is.
        val configSuccess = SpUtils.get("is_config_success", false)
        if (configSuccess) {
            Log.e("hhaha", "配置已经加载好了--")
            mDatabind.jlWebView.reload()
        } else {
            Log.e("hhaha", "配置未加载--")
            AppConfigModel(object : ConfigCallback {
                override fun onSuccess(code: Int, msg: String?) {
                    Log.e("hhaha", "配置加载成功--")
                    SpUtils.put("is_config_success", true)
                    AppConfigModel.config.configSuccess = true
                    AppConfigModel.config.needPlayMusic = true
                    mDatabind.jlWebView.loadUrl(AppConfigModel.config.game_web_url.orEmpty())
                }

                override fun onFailure(code: Int, msg: String?) {
                    Log.e("hhaha", "配置加载失败--")
                    SpUtils.put("is_config_success", false)
                }
            }).loadAppConfig()
        }
    }

    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long
    ) {
        // Only the URL is used. A null or empty URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            openExternalBrowser(url!!)
        }
    }

    private fun openExternalBrowser(url: String) {
        // If nothing can handle this browsable VIEW intent, startActivity throws
        // ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            data = Uri.parse(url)
        }
        startActivity(intent)
    }

    private var lastBackPressTime: Long = 0
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // For example, with the last press at 0, a press at 10000 shows the toast and stores
        // 10000. A press at 11500 is only 1500 ms later, so it exits. A press after 12000 shows
        // the toast again.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            lastBackPressTime = currentTimeMillis
            ToastUtil.show("再按一次，退出到桌面")
        } else {
            // The default back handling can end in the overridden finish, which may step back in
            // history instead. exitApp still runs right after.
            super.onBackPressed()
            MainNavigator.getInstance().exitApp()
        }
    }

    companion object {

        //js交互--回调
        @JvmStatic
        private fun evalReceiveData(activity: GMWebActivity, packet: Array<String>) {
            // packet[0] is the interface name and packet[1] is the data. With fewer than two
            // elements, this throws. For example, ["login","it's"] becomes
            // receiveData('login','it\'s').
            Log.e("JsInvokeAndroid", "interfaceName:" + packet[0])
            Log.e("JsInvokeAndroid", "data:" + packet[1])
            activity.mDatabind.jlWebView.loadUrl("javascript:receiveData('" + jsEscape(packet[0]) + "','" + jsEscape(packet[1]) + "')")
        }

        @JvmStatic
        private fun jsEscape(value: Any?): String {
            val text = value.toString()
            val sb = StringBuilder(text.length + 16)
            for (c in text) {
                when (c) {
                    '\\' -> sb.append("\\\\")
                    '\'' -> sb.append("\\'")
                    '"' -> sb.append("\\\"")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '%' -> sb.append("\\x25")
                    '<' -> sb.append("\\x3c")
                    else -> if (c < ' ' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", c.code))
                    } else {
                        sb.append(c)
                    }
                }
            }
            return sb.toString()
        }

        @JvmStatic
        private fun evalReceiveError(activity: GMWebActivity, params: Array<Any>) {
            // params[1] must be a RequestFailModel, or the cast throws ClassCastException.
            val requestFailModel: RequestFailModel = params[1] as RequestFailModel
            Log.e("JsInvokeAndroid", "error0:" + params[0])
            Log.e("JsInvokeAndroid", "error1:" + requestFailModel.errCode)
            Log.e("JsInvokeAndroid", "error1:" + requestFailModel.errMsg)
            activity.mDatabind.jlWebView.loadUrl("javascript:receiveError('" + jsEscape(params[0]) + "','" + jsEscape(requestFailModel.errCode) + "','" + jsEscape(requestFailModel.errMsg) + "')")
        }

        @JvmStatic
        private fun evalLoginWx(activity: GMWebActivity, raw: Any) {
            // A WechatBean is turned into JSON for loginWxSuccess. Any other value goes to
            // loginWxFail as its string form.
            if (raw is WechatBean) {
                activity.mDatabind.jlWebView.loadUrl("javascript:loginWxSuccess('" + jsEscape(JsonUtils.toJson(raw)) + "')")
            } else {
                activity.mDatabind.jlWebView.loadUrl("javascript:loginWxFail('" + jsEscape(raw) + "')")
            }
        }

        @JvmStatic
        private fun evalAdCallback(activity: GMWebActivity, event: String) {
            // The event takes the form "name-arg1-arg2". For example, "onAdClose-3-1" calls
            // onAdClose('3','1'). An argument containing '-' is split further, too few parts throw
            // IndexOutOfBoundsException, and unknown names are ignored.
            val eventArgs = event.split("-")
            when (eventArgs[0]) {
                "onAdClose" -> activity.mDatabind.jlWebView.loadUrl("javascript:onAdClose('" + jsEscape(eventArgs[1]) + "','" + jsEscape(eventArgs[2]) + "')")
                "onAdSkip" -> activity.mDatabind.jlWebView.loadUrl("javascript:onAdSkip('" + jsEscape(eventArgs[1]) + "')")
                "onAdFail" -> activity.mDatabind.jlWebView.loadUrl("javascript:onAdFail('" + jsEscape(eventArgs[1]) + "')")
            }
        }

        @JvmStatic
        private fun evalInterFullAdCallback(activity: GMWebActivity, event: String) {
            // Same format as evalAdCallback. Skip events are not forwarded here.
            val eventArgs = event.split("-")
            when (eventArgs[0]) {
                "onAdClose" -> activity.mDatabind.jlWebView.loadUrl(
                    ("javascript:onInterFullAdClose('"
                            + jsEscape(eventArgs[1])
                            + "','"
                            + jsEscape(eventArgs[2])
                            + "')")
                )

                "onAdFail" -> activity.mDatabind.jlWebView.loadUrl("javascript:onInterFullAdFail('" + jsEscape(eventArgs[1]) + "')")
            }
        }

        @JvmStatic
        private fun evalWithdrawInterrupt(activity: GMWebActivity, interrupted: Boolean) {
            // A false value sends nothing to the page.
            if (interrupted) {
                activity.mDatabind.jlWebView.loadUrl("javascript:withdrawInterrupt()")
            }
        }

        @JvmStatic
        private fun handleWithdrawResult(activity: GMWebActivity, withdrawResult: WithdrawResult) {
            // The page is told about the withdrawal right away only when it is not automatic. For
            // an automatic withdrawal, withdrawSuccess() runs from the small or big dialog's
            // callback instead.
            val bridge = activity.mViewModel.jsInteraction
            if (bridge != null) {
                if (!bridge.isAutoWithdraw) {
                    activity.mDatabind.jlWebView.loadUrl("javascript:withdrawSuccess()")
                }
            }
            // A big result shows the big dialog. Otherwise, an automatic withdrawal shows the
            // transition dialog and then the small one. A manual withdrawal, or a missing bridge,
            // gets the plain success dialog.
            if (withdrawResult.isIs_big) {
                activity.showWithdrawBigSuccessDialog(withdrawResult)
            } else {
                val bridge = activity.mViewModel.jsInteraction
                if (bridge != null && bridge.isAutoWithdraw) AutoWithdrawTransitionDialog.show(activity, withdrawResult.money.toString()) { activity.showAutoWithdrawDialog(withdrawResult.money.toString()) }
                else activity.showWithdrawSuccessDialog(withdrawResult.money.toString())
            }
        }

        //配置加载完成
        @JvmStatic
        private fun onConfigLoaded(activity: GMWebActivity, it: Boolean) {
            // toolSwitch 1 selects bg_start_background. The same value also closes the game below.
            activity.mDatabind.coverIv.setBackgroundResource(if (AppConfigModel.config.toolSwitch == 1) R.mipmap.bg_start_background else R.mipmap.feed_bg_start_background)
            val isLogin = AppConfigModel.config?.userData?.isBind_wx ?: false
            SpUtils.get("is_login", isLogin)
            // Any other toolSwitch marks the config as loaded and loads the game only if it has
            // not been loaded yet.
            if (AppConfigModel.config.toolSwitch == 1) {
                //关闭游戏配置
                activity.finish()
            } else {
                AppConfigModel.config.configSuccess = true
                Log.e("GMWebLog", "配置加载完成：" + it + "," + activity.gameLoaded)
                if (!activity.gameLoaded) {
                    activity.loadGameUrl()
                }
            }
        }

        @JvmStatic
        private fun onPreLoadFinished(activity: GMWebActivity, it: Boolean) {
            //提前加载完成
            if (AppConfigModel.config.toolSwitch == 0) {
                if (MusicHelper.isMusicEnabled(activity)) {
                    //游戏的声音可以打开
                    AppConfigModel.config.needPlayMusic = true
                    if (activity.mViewModel.jsReady) { //yx准备就绪
                        Log.e("GameJsInteraction", "yx先加载完，回到yx恢复声音")
                        Log.e("GameJsInteraction", "调用preLoadGameFinish通知yx")
                    }
                }
            }
        }

        @JvmStatic
        private fun ignoreResult(it: Boolean) {
            Log.e("GameJsInteraction", "调用preLoadGameFinish通知yx")
        }

        //加载游戏
        @JvmStatic
        private fun onGameUrlReady(activity: GMWebActivity, it: Boolean) {
            val newUrl = AppConfigModel.config.game_web_url
            activity.gameUrl = newUrl
            if (newUrl != null) {
                activity.mDatabind.jlWebView.loadUrl(newUrl)
            }
        }

        @JvmStatic
        private fun showHomeBottomFeed(activity: GMWebActivity, it: Boolean) {
            // Only true shows the feed ad in adContainer. The first close sets pendingAd and
            // starts the refresh timer. Later closes do not start another timer while pendingAd
            // stays true.
            if (it) {
                RewardAdHelper.showFeedAd(
                    activity,
                    activity.mDatabind.adContainer,
                    BannerFeedBean(moduleType = "主界面底部信息流"),
                    object : RewardAdListener {
                        override fun onAdShow(pos: Int) {
                        }

                        override fun onAdClose(pos: Int, adType: String?) {
                            if (!activity.mViewModel.pendingAd) {
                                activity.mViewModel.pendingAd = true
                                activity.mViewModel.startAdRefreshTimer()
                            }
                        }

                        override fun onAdFail(pos: Int) {
                        }

                        override fun onAdSkip(pos: Int) {
                        }
                    })
            }
        }
    }

    private fun showAutoWithdrawDialog(money: String) {
        // The dialog cannot be dismissed by tapping outside it. Its callback is where the page is
        // told about an automatic withdrawal.
        val dialog = XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(AutoWithdrawSmallDialog(this, money) {
                mDatabind.jlWebView.loadUrl("javascript:withdrawSuccess()")
            })
        dialog.show()
    }

    private fun showWithdrawBigSuccessDialog(result: WithdrawResult) {
        // Null description and button text become empty strings. The callback notifies the page
        // only for automatic withdrawals, the case handleWithdrawResult skipped.
        XPopup.Builder(this)
            .shadowBgColor(Color.parseColor("#cc000000"))
            .asCustom(WithdrawSuccessBigDialog(this, result.money.toString(), result.isIs_big, result.big_success_desc ?: "", result.big_success_btn ?: "", result.waiter_url) {
                if (mViewModel.jsInteraction?.isAutoWithdraw == true) mDatabind.jlWebView.loadUrl("javascript:withdrawSuccess()")
            })
            .show()
    }
}

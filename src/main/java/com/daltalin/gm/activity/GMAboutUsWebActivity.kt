/*
 * Shows a full-screen WebView page whose URL and title come from Intent extras set by start, then
 * loads it and keeps the title bar in step with each page. The layout switches between a visible
 * title bar and a hidden, transparent one. initView reads a first value for that flag, and
 * onPageStarted works it out again from each URL before applyTitleBarLayout rebuilds the
 * constraints and the toolbar height. A JsBridge registered as "android" lets page script close
 * the screen or open a LogOutFragment. Downloads are handed to an external browser, and file
 * chooser results return through onActivityResult. The activity binds itself as the layout's view
 * model and answers reloadPage for NetworkViewModel.
 */
package com.daltalin.gm.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.helper.TitleTextFormatter
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.network.NetworkViewModel
import com.garrilix.common.webview.JLWebView
import com.garrilix.common.webview.JsBridge
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.daltalin.gm.R
import com.daltalin.gm.databinding.ActivityWebGmBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.EventReporter
import unnamed.JsCallback
import unnamed.SizeUtils
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.TaskExecutor
import unnamed.ViewUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils

class GMAboutUsWebActivity : BaseDbActivity<BaseViewModel, ActivityWebGmBinding>(), DownloadListener, NetworkViewModel {

    companion object {
        private const val KEY_URL = "Url"
        private const val KEY_GAME_TITLE = "Title"
        private const val KEY_SHOW_CLOSE = "isShowClose"

        /**
         * Opens a web page
         *
         * @param context    start activity context
         * @param url        display url
         * @param title      page title
         * @param isShowClose passed on as the "isShowClose" extra
         */
        fun start(context: Context?, url: String?, title: String?, isShowClose: Boolean) {
            // A null context starts nothing and returns silently.
            if (context == null) {
                return
            }

            // readIntentExtras reads these extras back under the same keys.
            val webIntent = Intent(context, GMAboutUsWebActivity::class.java)
            webIntent.putExtra(KEY_URL, url)
            webIntent.putExtra(KEY_GAME_TITLE, title)
            webIntent.putExtra(KEY_SHOW_CLOSE, isShowClose)
            context.startActivity(webIntent)
        }
    }

    /**
     * Starts empty but becomes null when the launching Intent has no Url extra, and loadUrl then
     * loads nothing.
     */
    private var url: String? = ""
    private var title: String? = ""
    private var showClose: Boolean? = false

    /**
     * True means the title bar is hidden, content is pinned to the parent top and the toolbar is
     * 37dp; false shows the bar with content below it and a 48dp toolbar.
     */
    var titleBarAlpha: Boolean = false

    override fun layoutId(): Int {
        return R.layout.activity_web_gm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //隐藏ActionBar
        if (supportActionBar?.isShowing == true) {
            supportActionBar?.hide()
        }
        StatusBarHelper.setTranslucent(this)
        // Pads the content frame by the status bar height so the translucent status bar does not
        // cover it.
        ViewUtils.setTopPadding(mDatabind.contentFrame, StatusBarHelper.getStatusBarHeight(this))

        // Uses the flag as it stands now; onPageStarted sets it again for every page load.
        mDatabind.setTransparentBg(titleBarAlpha)
        applyTitleBarLayout()
        bindRefreshListener()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 从Intent中读取显示URL和打开标题
        readIntentExtras()
        ToolbarHelper.setup(this, mDatabind.includeTitleBar.tbTitleBar)

        // A second set of extra keys: "web_title" replaces the title only when present, and
        // "web_titlebar_bg_is_alpha" defaults to false.
        if (intent != null) {
            title = intent.getStringExtra("web_title") ?: title
            titleBarAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }
        mDatabind.includeTitleBar.title.text = title
        // Listeners and the bridge are installed before loadUrl, so callbacks from the first page
        // are caught.
        setupWebView()
        loadUrl()

        WindowUtils.setTransparent(window)
    }

    private fun bindRefreshListener() {
        mDatabind.setViewModel(this)
    }

    private fun readIntentExtras() {
        try {
            val intent = intent
            if (intent != null) {
                title = intent.getStringExtra(KEY_GAME_TITLE)
                url = intent.getStringExtra(KEY_URL)
                // Turns escaped ampersands back into plain ones, for example "a?x=1&amp;y=2"
                // becomes "a?x=1&y=2".
                url = url?.replace("&amp;", "&")
                showClose = intent.getBooleanExtra(KEY_SHOW_CLOSE, true)
                EventReporter.getInstance().report(this, "count_into_webview")
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 强制刷新Title的布局
     */
    private fun applyTitleBarLayout() {
        if (titleBarAlpha) {
            StatusBarHelper.resetStatusBar(this)
            mDatabind.includeTitleBar.root.gone()
            // The white back icon is used when the stored "KEY_TO_MAIN_ACTIVITY" value is 1, which
            // is also the value when nothing is stored.
            mDatabind.includeTitleBar.tbTitleBar.setNavigationIcon(if(SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) R.mipmap.icon_common_back_white else R.mipmap.icon_flow_back)
            val layoutParams = mDatabind.rootRelative.layoutParams as ConstraintLayout.LayoutParams
            // topToBottom is unset so the content attaches only to the parent top and fills the
            // space the hidden bar would use.
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.topToBottom = ConstraintLayout.LayoutParams.UNSET
            mDatabind.rootRelative.layoutParams = layoutParams
            val toolBarLp = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            toolBarLp.height = SizeUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = toolBarLp
        } else {
            StatusBarHelper.resetStatusBar(this)
            mDatabind.includeTitleBar.root.visible()
            val layoutParams = mDatabind.rootRelative.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            // Anchors the content below include_title_bar, with topToTop cleared so the two
            // vertical constraints do not compete.
            layoutParams.topToBottom = R.id.include_title_bar
            mDatabind.rootRelative.layoutParams = layoutParams
            val toolBarLp = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            toolBarLp.height = SizeUtils.dp(48)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = toolBarLp
        }
    }

    private fun loadUrl() {
        if (url != null) {
            mDatabind.jlWebView.loadUrl(url!!)
        }
    }

    private fun setupWebView() {
        mDatabind.jlWebView.activity = this
        mDatabind.jlWebView.setDownloadListener(this)
        val jsBridge = JsBridge(this)
        jsBridge.setCallback(object : JsCallback {
            override fun onClose() {
                // finish is posted to the main thread because it touches the WebView, and it may
                // only step back in history.
                TaskExecutor.postToMain(object : Runnable {
                    override fun run() {
                        finish()
                    }
                })
            }

            override fun onJsEvent(eventId: String?) {
                // Any other event id is ignored.
                if(eventId == "jumpToDestroyAccount") {
                    BaseReplaceFragmentActivity.replaceFragment(LogOutFragment(), this@GMAboutUsWebActivity)
                }
            }
        })
        mDatabind.jlWebView.addJavascriptInterface(jsBridge, "android")
        mDatabind.jlWebView.setWebLoadingListener(object : WebLoadingListener {
            override fun onProgressChanged(view: WebView, progress: Int) {
                mDatabind.progressBar.progress = progress
                // The bar hides once progress reaches 100 and shows for any lower value.
                mDatabind.progressBar.visibility = if (progress >= 100) View.GONE else View.VISIBLE
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                mDatabind.setErrorText(error?.description.toString())
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                // For "…?showTitle=1" the flag is false and the bar shows; a URL without it gives
                // true and the bar is hidden; a null URL gives false.
                titleBarAlpha = url != null && !url.contains("showTitle=1")
                mDatabind.setTransparentBg(titleBarAlpha)
                applyTitleBarLayout()
                // Clears any error text left from an earlier load.
                mDatabind.setErrorText("")
                mDatabind.includeTitleBar.title.text =
                    view.title?.let { TitleTextFormatter.format(it) }
            }

            override fun onPageFinished(view: WebView?, url: String?, title: String?) {
                mDatabind.jlWebView.visible()
                mDatabind.includeTitleBar.title.text =
                    view?.title?.let { TitleTextFormatter.format(it) }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        mDatabind.jlWebView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.jlWebView.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Stays null on a non-OK result, missing data or a missing data string, and that null is
        // still passed to the WebView.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val dataString = data.dataString
                if (dataString != null) {
                    results = arrayOf(Uri.parse(dataString))
                }
            }
        }
        mDatabind.jlWebView.setFileChooserResult(results)
    }

    override fun onDestroy() {
        // The WebView is emptied and destroyed before super.onDestroy.
        mDatabind.jlWebView.removeAllViews()
        mDatabind.jlWebView.destroy()
        super.onDestroy()
    }

    override fun finish() {
        // With back history and a finishState value of false, the page steps back instead of
        // closing; a null value is not equal to false, so the activity closes.
        if (mDatabind.jlWebView.canGoBack() == true && AppStateManager.getInstance()
                .finishState.value == false
        ) {
            mDatabind.jlWebView.goBack()
        } else {
            super.finish()
        }
    }

    override fun reloadPage() {
        // Clears the error text first so the reload starts without the old message.
        mDatabind.setErrorText("")
        mDatabind.jlWebView.reload()
    }

    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Null or empty URLs are dropped.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    /**
     * 跳转浏览器
     * @param downloadUrl
     */
    private fun openInBrowser(downloadUrl: String) {
        val webIntent = Intent(Intent.ACTION_VIEW)
        // BROWSABLE limits the target to activities that accept links opened from a browser.
        webIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        webIntent.data = Uri.parse(downloadUrl)
        startActivity(webIntent)
    }
}

/*
 * Hosts a WebView that loads a page bundled in the app's assets, under a toolbar that is shown or
 * hidden for each page. After the intent extras are read, setupWebView installs the download
 * listener, a JS bridge named "android" and the loading callbacks, and only then is the page
 * loaded. On each page start, titleBarAlpha is worked out again from the URL and refreshTitleBar
 * applies it, so the flag, the binding's transparent value, the toolbar height and the WebView's
 * top constraint stay in step. finish first steps back through the WebView history, and a shared
 * finish state lets other screens force this screen to close.
 */
package com.daltalin.tool_gm.activity

import android.app.Activity
import android.content.ActivityNotFoundException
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
import androidx.constraintlayout.widget.ConstraintSet
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.destroy.LogOutFragment
import com.garrilix.common.helper.TitleTextFormatter
import com.garrilix.common.helper.ToolbarHelper
import com.garrilix.common.network.NetworkViewModel
import com.garrilix.common.webview.JsBridge
import com.garrilix.mvvm.base.BaseDbActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.daltalin.tool_gm.R
import com.daltalin.tool_gm.databinding.ActivityWebToolBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.SizeUtils
import unnamed.EventReporter
import unnamed.JsCallback
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.ViewUtils
import unnamed.WebLoadingListener
import unnamed.WindowUtils

/**
 * 工具页 WebView 容器
 */
class ToolWebActivity : BaseDbActivity<BaseViewModel, ActivityWebToolBinding>(), DownloadListener, NetworkViewModel {

    /**
     * Set from the "web_title" extra and shown in the toolbar until page callbacks replace it with
     * the page's own title.
     */
    private var title: String? = ""

    private var url: String? = ""

    /**
     * True hides the toolbar and lets the web content start at the top of the parent, and false
     * shows it with the content below it. The value starts from the "web_titlebar_bg_is_alpha"
     * extra and is replaced on every onPageStarted.
     */
    var titleBarAlpha: Boolean = false

    override fun layoutId(): Int = R.layout.activity_web_tool

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (supportActionBar?.isShowing == true) {
            supportActionBar?.hide()
        }

        StatusBarHelper.setTranslucent(this)
        // The status bar is translucent, so padding equal to its height keeps the container from
        // being drawn under it.
        ViewUtils.setTopPadding(mDatabind.frameContainer, StatusBarHelper.getStatusBarHeight(this))

        mDatabind.transparent = titleBarAlpha

        refreshTitleBar()

        mDatabind.setViewModel(this)

        // Another screen can set finishState to true to close this one. finish then sets it back
        // to false, so the next instance starts with back navigation enabled.
        AppStateManager.getInstance().finishState.observe(this) {
            if (it) finish()
        }
    }

    /**
     * Both branches reset the status bar. They differ in toolbar visibility, the WebView's top
     * constraint and the toolbar height (37 dp when hidden, 48 dp when shown).
     */
    private fun refreshTitleBar() {
        if (titleBarAlpha) {
            StatusBarHelper.resetStatusBar(this)
            mDatabind.includeTitleBar.root.gone()

            // With the preference missing, the default of 1 picks the white back icon.
            val back = if (SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1) == 1) {
                R.mipmap.icon_common_back_white
            } else {
                R.mipmap.icon_flow_back
            }
            mDatabind.includeTitleBar.tbTitleBar.setNavigationIcon(back)

            val bindViewLayoutParams = mDatabind.webViewLayout.layoutParams as ConstraintLayout.LayoutParams
            // topToTop and topToBottom are opposite anchors, so the one not in use is cleared.
            // Setting layoutParams again makes the view lay itself out with the new constraint.
            bindViewLayoutParams.topToTop = ConstraintSet.PARENT_ID
            bindViewLayoutParams.topToBottom = ConstraintSet.UNSET
            mDatabind.webViewLayout.layoutParams = bindViewLayoutParams

            val params = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            params.height = SizeUtils.dp(37)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = params
        } else {
            StatusBarHelper.resetStatusBar(this)
            mDatabind.includeTitleBar.root.visible()

            val bindViewLayoutParams = mDatabind.webViewLayout.layoutParams as ConstraintLayout.LayoutParams
            bindViewLayoutParams.topToTop = ConstraintSet.UNSET
            bindViewLayoutParams.topToBottom = R.id.include_title_bar
            mDatabind.webViewLayout.layoutParams = bindViewLayoutParams

            val params = mDatabind.includeTitleBar.tbTitleBar.layoutParams
            params.height = SizeUtils.dp(48)
            mDatabind.includeTitleBar.tbTitleBar.layoutParams = params
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ToolbarHelper.setup(this, mDatabind.includeTitleBar.tbTitleBar)

        // When an extra is missing, title becomes null and titleBarAlpha becomes false, which
        // shows the toolbar.
        if (intent != null) {
            title = intent.getStringExtra("web_title")

            titleBarAlpha = intent.getBooleanExtra("web_titlebar_bg_is_alpha", false)
        }

        mDatabind.includeTitleBar.title.text = title

        EventReporter.getInstance().report(this, "count_into_webview")

        setupWebView()
        WindowUtils.setTransparent(window)

        // This is called after setupWebView, so the bridge and the callbacks are in place before
        // the first page starts.
        loadHomePage()
    }

    /**
     * 加载内置首页
     */
    private fun loadHomePage() {
        url = "file:///android_asset/h5/index.html"
        if (url != null) {
            mDatabind.jlWebView.loadUrl(url!!)
        }
    }

    override fun onDownloadStart(
        url: String?, userAgent: String?, contentDisposition: String?,
        mimetype: String?, contentLength: Long
    ) {
        // Every non-empty download URL is handed to an outside app, and the user agent, MIME type
        // and length are not used.
        if (!TextUtils.isEmpty(url)) {
            openInBrowser(url!!)
        }
    }

    private fun openInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE limits the match to activities that can be opened from a link.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app opens this URL, so the download is dropped.
            e.printStackTrace()
        }
    }

    private fun setupWebView() {
        mDatabind.jlWebView.run {
            // This is set before the bridge is built, because JsBridge receives this same
            // activity.
            activity = this@ToolWebActivity
            setDownloadListener(this@ToolWebActivity)
            addJavascriptInterface(JsBridge(activity).apply {
                setCallback(object : JsCallback {
                    override fun onClose() {
                    }

                    override fun onJsEvent(message: String?) {
                        // Only this exact message is acted on. Other messages and onClose do
                        // nothing.
                        if (message == "jumpToDestroyAccount") {
                            BaseReplaceFragmentActivity.replaceFragment(LogOutFragment(), this@ToolWebActivity)
                        }
                    }
                })
            }, "android")
            setWebLoadingListener(object : WebLoadingListener {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                }

                override fun onProgressChanged(webView: WebView, newProgress: Int) {
                    mDatabind.progressBar.run {
                        progress = newProgress
                        // A progress of 99 keeps the bar visible, and 100 or more hides it.
                        visibility = if (newProgress >= 100) {
                            View.GONE
                        } else View.VISIBLE
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {

                    // The error text goes into the binding's title. onPageStarted and reloadPage
                    // clear it again.
                    mDatabind.title = error?.description.toString()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                }

                override fun onPageStarted(
                    webView: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // 链接带 showTitle=1 时显示标题栏，否则标题栏透明
                    titleBarAlpha = url != null && !url.contains("showTitle=1")
                    // For example, "…/index.html?showTitle=1" gives false and shows the toolbar,
                    // and "…/index.html" gives true and hides it. A null URL gives false.
                    mDatabind.transparent = titleBarAlpha

                    refreshTitleBar()
                    mDatabind.title = ""
                    // The title is read when the page starts. onPageFinished sets it again once
                    // loading is done.
                    mDatabind.includeTitleBar.title.text = webView.title?.let { TitleTextFormatter.format(it) }
                }

                override fun onPageFinished(view: WebView?, url: String?, extra: String?) {
                    mDatabind.run {
                        // The WebView is made visible only after a page has finished.
                        jlWebView.visible()
                        includeTitleBar.title.text = view?.title?.let { TitleTextFormatter.format(it) }
                    }
                }
            })
        }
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
        // Only the single URI in dataString is passed on. When the result is cancelled or has no
        // data, null goes to setFileChooserResult.
        var results: Array<Uri>? = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            val dataString = data.dataString
            if (dataString != null) {
                results = arrayOf(Uri.parse(dataString))
            }
        }
        mDatabind.jlWebView.setFileChooserResult(results)
    }

    override fun onDestroy() {
        mDatabind.jlWebView.run {
            // The WebView is torn down before super.onDestroy, while the binding is still usable.
            removeAllViews()
            destroy()
        }

        super.onDestroy()
    }

    override fun finish() {
        // For example, with history and finishState false, back goes to the previous page. With no
        // history, or with finishState true, the flag is reset and the activity closes.
        if (mDatabind.jlWebView.canGoBack() && AppStateManager.getInstance().finishState.value == false) {
            mDatabind.jlWebView.goBack()
        } else {
            AppStateManager.getInstance().finishState.value = false
            super.finish()
        }
    }

    /**
     * Clears any error text left by onReceivedError before reloading the current page.
     */
    override fun reloadPage() {
        mDatabind.title = ""
        mDatabind.jlWebView.reload()
    }
}

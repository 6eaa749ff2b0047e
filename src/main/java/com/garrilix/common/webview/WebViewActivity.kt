/*
 * Shows one web page below a back button and an optional close button, with a progress bar that
 * tracks loading. onCreate reads the extras written by start, creates a JLWebView in code and
 * hooks its progress events to the bar before loading the address. The back button and the back
 * key walk through the page's history before leaving, while the close button leaves at once.
 * File-upload results come back through onActivityResult and are handed on to the web view.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garrilix.common.R
import com.garrilix.common.databinding.ActivityWbLayoutBinding
import unnamed.WebLoadingListener

/**
 * A page opened from the app (agreements, customer service): the extras "Url", "Title" and
 * "isShowClose" give its address, its title and whether a close button shows beside back.
 */
class WebViewActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWbLayoutBinding
    private lateinit var webView: JLWebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wb_layout)
        // Sets the activity title, which is null when the extra is missing.
        title = intent.getStringExtra("Title")
        // The activity is handed over so that pages can open the file picker through it.
        webView = JLWebView(this).apply { activity = this@WebViewActivity }
        binding.flWebViewLayout.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A missing extra defaults to false, which hides the close button.
        binding.closeIv.visibility = if (intent.getBooleanExtra("isShowClose", false)) View.VISIBLE else View.GONE
        binding.closeIv.setOnClickListener { finish() }
        // Shares onBackPressed with the back key, so the button also goes back through the page's
        // history first.
        binding.btnBack.setOnClickListener { onBackPressed() }
        webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}
            override fun onPageFinished(view: WebView?, url: String?, extra: String?) {}
            override fun onReceivedTitle(view: WebView?, title: String?) {}
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {}
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {}
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.idProgress.progress = newProgress
                // For example, progress 45 shows the bar at 45, and 100 hides it until a later
                // value below 100 shows it again.
                binding.idProgress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        })
        // A missing Url extra falls back to an empty string.
        webView.loadUrl(intent.getStringExtra("Url") ?: "")
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Leaves the activity only when the web view has no earlier page to return to.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == JLWebView.REQUEST_FILE_CHOOSER) {
            // Only an OK result that carries a Uri gives a one-element array; a cancel or an empty
            // result gives null, which answers the page's request as cancelled.
            webView.setFileChooserResult(if (resultCode == RESULT_OK) data?.data?.let { arrayOf(it) } else null)
        }
    }

    override fun onDestroy() {
        // Destroys the web view before the activity's own teardown.
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, url: String?, title: String?, isShowClose: Boolean) {
            // The extra keys match the ones onCreate reads, so a null url there falls back to an
            // empty address.
            activity.startActivity(
                Intent(activity, WebViewActivity::class.java)
                    .putExtra("Url", url)
                    .putExtra("Title", title)
                    .putExtra("isShowClose", isShowClose)
            )
        }
    }
}

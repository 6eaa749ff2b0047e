/*
 * Sets up a WebView with JavaScript and DOM storage on, and forwards page start, finish, progress,
 * title and main-frame errors to a single WebLoadingListener that is supplied later through
 * setWebLoadingListener. When a page asks to pick files, the request becomes an activity start on
 * the host activity. The pending ValueCallback is kept until the host reports the result through
 * setFileChooserResult, so the host must route its activity result for REQUEST_FILE_CHOOSER back
 * here, as WebViewActivity does.
 */
package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.WebLoadingListener

/**
 * The app's web view: JavaScript on, each loading step reported to one listener, and file
 * uploads picked through the host activity.
 */
@SuppressLint("SetJavaScriptEnabled")
class JLWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /** The activity that opens the file picker for an upload. */
    var activity: Activity? = null

    /**
     * Null until a listener is set, and each forwarded event is dropped while it is null.
     */
    private var loadingListener: WebLoadingListener? = null
    /**
     * The upload request waiting for the picker's result; at most one is held at a time.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                loadingListener?.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // The page title at the moment loading finishes is passed as the third argument.
                loadingListener?.onPageFinished(view, url, view.title)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Errors from subresources such as images or scripts are ignored, so only a failed
                // page load reaches the listener.
                if (request.isForMainFrame) loadingListener?.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                if (request.isForMainFrame) loadingListener?.onReceivedHttpError(view, request, errorResponse)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                loadingListener?.onProgressChanged(view, newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                loadingListener?.onReceivedTitle(view, title)
            }

            override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
                // With no host activity, returning false tells the WebView that no chooser was
                // shown.
                val host = activity ?: return false
                // A still-pending earlier request is answered with null, meaning cancelled, before
                // it is replaced.
                fileCallback?.onReceiveValue(null)
                fileCallback = callback
                // createIntent builds the picker intent from the page's accepted types; the result
                // comes back to the host's onActivityResult under this request code.
                host.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER)
                return true
            }
        }
    }

    fun setWebLoadingListener(listener: WebLoadingListener?) {
        loadingListener = listener
    }

    /** The files the picker returned, or null when it was cancelled. */
    fun setFileChooserResult(uris: Array<Uri>?) {
        fileCallback?.onReceiveValue(uris)
        // Cleared so each callback is answered once; a later call with no pending request does
        // nothing.
        fileCallback = null
    }

    companion object {
        /**
         * WebViewActivity.onActivityResult matches this code to route the picker result back into
         * setFileChooserResult.
         */
        const val REQUEST_FILE_CHOOSER = 10086
    }
}

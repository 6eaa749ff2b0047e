package com.garrilix.common.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import unnamed.JsCallback
import unnamed.TaskExecutor

/**
 * The object a page reaches as window.android: close() and postMessage(event) reach the screen's
 * callback on the main thread.
 */
open class JsBridge(private val host: Activity?) {
    private var callback: JsCallback? = null

    fun setCallback(callback: JsCallback?) {
        this.callback = callback
    }

    @JavascriptInterface
    fun close() {
        // JavascriptInterface methods run on a WebView background thread, so the callback is
        // posted to the main thread. A finishing host ignores it.
        TaskExecutor.postToMain { if (host?.isFinishing != true) callback?.onClose() }
    }

    @JavascriptInterface
    fun postMessage(event: String?) {
        TaskExecutor.postToMain { if (host?.isFinishing != true) callback?.onJsEvent(event) }
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * The loading of a page in a JLWebView, step by step.
 */
public interface WebLoadingListener {
    /**
     * favicon may be null.
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /** extra: the page's title. */
    void onPageFinished(WebView view, String url, String extra);

    void onReceivedTitle(WebView view, String title);

    /**
     * Failures of the request itself; HTTP error statuses go to onReceivedHttpError.
     */
    void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error);

    void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse);

    /**
     * newProgress runs from 0 to 100.
     */
    void onProgressChanged(WebView view, int newProgress);
}

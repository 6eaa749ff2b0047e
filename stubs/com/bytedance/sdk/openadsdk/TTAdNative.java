// Stand-in for the ad mediation SDK: loads ads for a screen. Every load answers on the main
// thread: loaded, or failed while the "ads.fail" setting is true.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int ERROR_NO_FILL = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** The load of a full-screen ad (interstitial, full-screen video or reward video). */
    public interface FullScreenAdListener {
        void onError(int code, String message);

        void onAdLoad(TTNativeAd ad);
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> {
            if (TTAdSdk.loadsFail()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no ad"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenAdListener listener) {
        loadFullScreen(false, listener);
    }

    public void loadRewardVideoAd(AdSlot slot, FullScreenAdListener listener) {
        loadFullScreen(true, listener);
    }

    private void loadFullScreen(boolean rewarded, FullScreenAdListener listener) {
        handler.post(() -> {
            if (TTAdSdk.loadsFail()) {
                listener.onError(ERROR_NO_FILL, "no ad");
            } else {
                listener.onAdLoad(new TTNativeAd(rewarded));
            }
        });
    }
}

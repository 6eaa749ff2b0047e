// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk), which is not rebuilt here: init
// keeps the config and start reports success on the main thread; no real ad is ever fetched.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static Context context;
    private static TTAdConfig config;
    private static boolean started;

    public static void init(Context appContext, TTAdConfig adConfig) {
        context = appContext.getApplicationContext();
        config = adConfig;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config == null) {
                callback.fail(4000, "init was not called");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static boolean isInitSuccess() {
        return started;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager(context);
    }

    /** The "ads.fail" setting: while true, every ad load fails. */
    static boolean loadsFail() {
        return Boolean.getBoolean("ads.fail");
    }
}

// Stand-in for the ad mediation SDK: makes the loader of ads for a screen.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private final Context context;

    TTAdManager(Context context) {
        this.context = context;
    }

    public TTAdNative createAdNative(Context activityContext) {
        return new TTAdNative(activityContext == null ? context : activityContext);
    }
}

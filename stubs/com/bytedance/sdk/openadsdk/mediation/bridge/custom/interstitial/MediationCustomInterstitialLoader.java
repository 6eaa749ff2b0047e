// Stand-in for the ad mediation SDK: the base of a custom network's interstitial (and full-screen
// video) loader. Its calls reach the listener of the app's full-screen ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

public abstract class MediationCustomInterstitialLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public void callInterstitialShow() {
        listener().onAdShow();
    }

    public void callInterstitialAdClick() {
        listener().onAdVideoBarClick();
    }

    public void callInterstitialClosed() {
        listener().onAdClose();
    }
}

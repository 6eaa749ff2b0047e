// Stand-in for the ad mediation SDK: the base of a custom network's reward-video loader. Its calls
// reach the listener of the app's reward ad.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomLoader {
    public abstract void showAd(Activity activity);

    public void callRewardVideoAdShow() {
        listener().onAdShow();
    }

    public void callRewardVideoAdClick() {
        listener().onAdVideoBarClick();
    }

    public void callRewardVideoComplete() {
        listener().onVideoComplete();
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        listener().onRewardArrived(item.rewardVerify(), 0, null);
    }

    public void callRewardVideoAdClosed() {
        listener().onAdClose();
    }

    /** The video failed; before the ad has loaded, this fails the load. */
    public void callRewardVideoError() {
        if (isLoading()) callLoadFail(TTAdNative.ERROR_NO_FILL, "video error");
        else listener().onVideoError();
    }
}

// Stand-in for the ad mediation SDK: a full-screen ad (interstitial, full-screen video, reward
// video). The SDK's own ad shows in the SDK's full-screen activity, which reports it and closes
// after a few seconds, having played the video to the end; an ad served by a custom network is
// shown by that network's loader, whose calls reach the same listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class TTNativeAd {
    /** What the SDK reports of a full-screen ad. */
    public interface InteractionListener {
        default void onAdShow() {
        }

        default void onAdVideoBarClick() {
        }

        default void onAdClose() {
        }

        default void onVideoComplete() {
        }

        default void onSkippedVideo() {
        }

        /** Only reward ads call this, once the video played to the end. */
        default void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        }

        /** The video could not play. */
        default void onVideoError() {
        }
    }

    final boolean rewarded;
    private final MediationCustomLoader custom;
    private final MediationAdEcpmInfo ecpm;
    InteractionListener listener;

    TTNativeAd(boolean rewarded, MediationCustomLoader custom, MediationAdEcpmInfo ecpm) {
        this.rewarded = rewarded;
        this.custom = custom;
        this.ecpm = ecpm;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
        if (custom != null) custom.setInteractionListener(listener);
    }

    /** Shows the ad over [activity]. */
    public void show(Activity activity) {
        if (custom instanceof MediationCustomRewardVideoLoader) {
            ((MediationCustomRewardVideoLoader) custom).showAd(activity);
        } else if (custom instanceof MediationCustomInterstitialLoader) {
            ((MediationCustomInterstitialLoader) custom).showAd(activity);
        } else {
            Stub_Standard_Portrait_Activity.showing = this;
            activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class));
        }
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public InteractionListener getListener() {
        return listener;
    }

    /** The price and source of the ad. */
    public MediationAdEcpmInfo getShowEcpm() {
        return ecpm;
    }
}

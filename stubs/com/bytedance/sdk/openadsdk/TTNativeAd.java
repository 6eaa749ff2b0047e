// Stand-in for the ad mediation SDK: an ad shown in the SDK's own full-screen activity
// (interstitial, full-screen video, reward video). While it shows, the activity reports it; the
// activity closes after a few seconds, having played the video to the end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

public class TTNativeAd {
    /** What the SDK reports of a full-screen ad. */
    public interface InteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();

        /** Only reward ads call this, once the video played to the end. */
        void onRewardArrived(boolean isRewardValid, int rewardType, android.os.Bundle extraInfo);
    }

    final boolean rewarded;
    InteractionListener listener;

    TTNativeAd(boolean rewarded) {
        this.rewarded = rewarded;
    }

    public void setInteractionListener(InteractionListener listener) {
        this.listener = listener;
    }

    /** Opens the SDK's ad activity over [activity]. */
    public void show(Activity activity) {
        Stub_Standard_Portrait_Activity.showing = this;
        activity.startActivity(new Intent(activity, Stub_Standard_Portrait_Activity.class));
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public InteractionListener getListener() {
        return listener;
    }
}

/*
 * Loads one interstitial through the full-screen video call on the interstitial slot and shows it
 * a single time. A show that arrives before the load finishes saves the target activity, and
 * onAdLoad then replays it. A load error drops that saved target. Each show uses up the ad, so
 * showing again needs a new load.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeAd
import unnamed.Logger
import unnamed.isActivityAlive

/**
 * An interstitial: loaded, then shown over the activity; a show asked for before the load
 * finished happens once it has.
 */
class InterstitialAdPresenter(private val activity: Activity) {
    private var ad: TTNativeAd? = null
    private var pendingShow: Activity? = null
    private var listener: TTNativeAd.InteractionListener? = null

    fun load(listener: TTNativeAd.InteractionListener?) {
        this.listener = listener
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(
            AdSlot.Builder().setCodeId("interstitial").build(),
            object : TTAdNative.FullScreenAdListener {
                override fun onError(code: Int, message: String?) {
                    Logger.e("InterstitialAdPresenter", "load failed: $code $message")
                    // Forgetting the saved target keeps a later successful load from popping up
                    // unasked.
                    pendingShow = null
                }

                override fun onAdLoad(loaded: TTNativeAd) {
                    ad = loaded
                    // A replayed show passes position 0, because the position of the original call
                    // is not kept.
                    pendingShow?.let { show(it, 0) }
                }
            })
    }

    /** Shows the loaded ad over [target]; the position is where the app shows it from. */
    fun show(target: Activity, position: Int) {
        val loaded = ad
        if (loaded == null) {
            pendingShow = target
            return
        }
        // Cleared before the alive check, so an ad meant for a finished activity is discarded
        // rather than kept for later.
        ad = null
        pendingShow = null
        if (!target.isActivityAlive) return
        // When load got no listener, a logging-only one is set so the shown ad still reports its
        // display.
        loaded.setInteractionListener(listener ?: object : TTNativeAd.InteractionListener {
            override fun onAdShow() = Logger.d("InterstitialAdPresenter", "shown at $position")
            override fun onAdVideoBarClick() {}
            override fun onAdClose() {}
            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {}
        })
        loaded.show(target)
    }
}

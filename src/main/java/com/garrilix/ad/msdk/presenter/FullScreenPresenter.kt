package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.garrilix.ad.AdReportModel

/**
 * One full-screen slot kind of the mediation SDK (interstitial, full-screen video or reward
 * video): an ad loaded ahead is kept for the next show of its slot; a show without one loads it
 * first.
 */
class FullScreenPresenter(private val rewarded: Boolean) {
    /**
     * At most one ad is kept, tagged with the code id of its slot; a later successful preload
     * replaces it, and a failed one leaves it.
     */
    private var kept: TTNativeAd? = null
    private var keptSlot = ""
    private val report = AdReportModel()

    /** The ad shown last. */
    var showing: TTNativeAd? = null
        private set

    /** Loads an ad of the slot to keep; [done] gets it, or null when none loaded. */
    fun preload(activity: Activity, slot: AdSlot, done: (TTNativeAd?) -> Unit = {}) {
        load(activity, slot) { ad, _ ->
            if (ad != null) {
                kept = ad
                keptSlot = slot.codeId
            }
            done(ad)
        }
    }

    /** Shows the kept ad of the slot, or loads one and shows it; a failed load goes to [fail]. */
    fun show(activity: Activity, slot: AdSlot, listener: TTNativeAd.InteractionListener, fail: (String) -> Unit) {
        // A kept ad of another slot is not used here and stays kept for its own slot.
        val ad = kept?.takeIf { keptSlot == slot.codeId }
        if (ad != null) {
            // Cleared first, so a kept ad is shown once and the next show of the slot loads anew.
            kept = null
            play(activity, ad, listener)
            return
        }
        load(activity, slot) { loaded, error -> if (loaded == null) fail(error) else play(activity, loaded, listener) }
    }

    /** Reports the price of the ad shown to the server; returns its network. */
    fun reportShown(smallType: String, moduleType: String): String? {
        val ecpm = showing?.showEcpm
        report.reportEcpm(ecpm, smallType, "展示", moduleType)
        // The custom network name wins over the SDK name; null when nothing was shown yet.
        return ecpm?.let { it.customSdkName ?: it.sdkName }
    }

    private fun play(activity: Activity, ad: TTNativeAd, listener: TTNativeAd.InteractionListener) {
        showing = ad
        ad.setInteractionListener(listener)
        ad.show(activity)
    }

    private fun load(activity: Activity, slot: AdSlot, done: (TTNativeAd?, String) -> Unit) {
        val listener = object : TTAdNative.FullScreenAdListener {
            // The error text is code then message, e.g. code 5 with no message gives "5 null".
            override fun onError(code: Int, message: String?) = done(null, "$code $message")

            override fun onAdLoad(ad: TTNativeAd) = done(ad, "")
        }
        val native = TTAdSdk.getAdManager().createAdNative(activity)
        if (rewarded) native.loadRewardVideoAd(slot, listener) else native.loadFullScreenVideoAd(slot, listener)
    }
}

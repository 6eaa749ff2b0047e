/*
 * Races two full-screen presenters, one on the interstitial slot and one on the shared full-screen
 * slot, and shows whichever reports the higher eCPM. show preloads both, and each preload callback
 * records its price in a map. The callback that completes the map picks the winner and shows it
 * through that presenter, which takes its kept ad. A missing or unparsable price counts as no ad,
 * and if neither has one the callback hears onAdFail.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeAd

/**
 * A module's splash-time full-screen ad: an interstitial and a full-screen video are loaded side
 * by side, and the better-paying one is shown; the other stays kept for its slot.
 */
class BestInterFullSplashAdPresenter private constructor() {
    /** What becomes of the ad. */
    interface Callback {
        fun onAdClose()

        fun onAdFail()
    }

    private val interstitial = FullScreenPresenter(false)
    private val fullScreen = FullScreenPresenter(false)

    fun show(activity: Activity, moduleType: String, callback: Callback?) {
        val slots = mapOf(interstitial to INTERSTITIAL_SLOT, fullScreen to AdPresenterB.fullScreenSlot())
        // Keyed by presenter, so each preload adds one entry; the size check below relies on that
        // to know both have answered.
        val loaded = HashMap<FullScreenPresenter, Double?>()
        for ((presenter, slot) in slots) {
            presenter.preload(activity, slot) { ad ->
                loaded[presenter] = ad?.showEcpm?.ecpm?.toDoubleOrNull()
                if (loaded.size == slots.size) {
                    // Prices compared as doubles: "12.5" and "8.0" pick the first; "12.5" and null
                    // pick it too; null and null leave no winner.
                    val best = loaded.filterValues { it != null }.maxByOrNull { it.value!! }?.key
                    if (best == null) callback?.onAdFail()
                    else best.show(activity, slots.getValue(best), object : TTNativeAd.InteractionListener {
                        override fun onAdShow() {
                            best.reportShown("开屏", moduleType)
                        }

                        override fun onAdClose() {
                            callback?.onAdClose()
                        }
                    }) { callback?.onAdFail() }
                }
            }
        }
    }

    companion object {
        private val INTERSTITIAL_SLOT: AdSlot = AdSlot.Builder().setCodeId("interstitial").build()
        private val instance by lazy { BestInterFullSplashAdPresenter() }

        @JvmStatic
        fun getInstance(activity: Activity): BestInterFullSplashAdPresenter = instance
    }
}

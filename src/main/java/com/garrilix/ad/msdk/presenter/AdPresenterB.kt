package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeAd
import unnamed.AdEventListener

/**
 * The full-screen (插全屏) presenter of the page: shows a full-screen ad (kept from a preload, or
 * loaded for the show) and tells the listener shown, failed, or done once it closed.
 */
class AdPresenterB private constructor() {
    private val slot = FullScreenPresenter(false)

    fun loadAd(position: Int, listener: AdEventListener, activity: Activity) {
        slot.show(activity, fullScreenSlot(), object : TTNativeAd.InteractionListener {
            override fun onAdShow() {
                // The position is reported as the module type.
                slot.reportShown("插全屏", position.toString())
                listener.onAdShow()
            }

            // Closing counts as done: the listener hears onAdReward and has no separate close
            // event.
            override fun onAdClose() = listener.onAdReward()

            override fun onVideoError() = listener.onAdError("video error")
        }) { listener.onAdError(it) }
    }

    companion object {
        private const val CODE_ID = "full_screen"
        private val instance by lazy { AdPresenterB() }

        /**
         * The activity is ignored; every caller shares one instance.
         */
        @JvmStatic
        fun getInstance(activity: Activity): AdPresenterB = instance

        /**
         * Warms the same slot that loadAd shows from.
         */
        @JvmStatic
        fun preload(activity: Activity) = instance.slot.preload(activity, fullScreenSlot())

        @JvmStatic
        fun fullScreenSlot(): AdSlot = AdSlot.Builder().setCodeId(CODE_ID).build()
    }
}

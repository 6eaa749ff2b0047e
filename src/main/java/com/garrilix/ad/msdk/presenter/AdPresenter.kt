package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTNativeAd
import unnamed.DefaultRewardAdCallback
import unnamed.SpUtils

/**
 * The reward-video presenter: shows a reward video (kept from a preload, or loaded for the show)
 * and tells the callback shown, rewarded, closed or failed, at its handler's position. The shown
 * ad's price goes to the server; a preload keeps the kept ad's price as reward_cache_ecpm.
 */
class AdPresenter private constructor() {
    /**
     * The one slot behind show, load and preload, so an ad kept by preload is the one the next
     * show uses.
     */
    private val slot = FullScreenPresenter(true)

    fun show(activity: Activity, moduleType: String, callback: DefaultRewardAdCallback) =
        play(activity, rewardSlot(), moduleType, callback)

    /**
     * Uses the caller's slot in place of rewardSlot(), and takes the module type from the
     * callback's handler.
     */
    fun load(activity: Activity, adSlot: AdSlot, callback: DefaultRewardAdCallback) =
        play(activity, adSlot, callback.handler.moduleType, callback)

    private fun play(activity: Activity, adSlot: AdSlot, moduleType: String, callback: DefaultRewardAdCallback) {
        // Read once here, so every callback reports the position the handler had when the show
        // began.
        val position = callback.handler.position
        slot.show(activity, adSlot, object : TTNativeAd.InteractionListener {
            override fun onAdShow() {
                // The shown event is reported first; what reportShown returns becomes the
                // callback's adType before onAdShow runs.
                callback.adType = slot.reportShown("激励视频", moduleType)
                callback.onAdShow(position)
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                // Only a valid reward reaches the callback; an invalid one is dropped and the
                // close follows as usual.
                if (isRewardValid) callback.onAdReward(position)
            }

            override fun onAdClose() = callback.onAdClose(position)

            // The trailing lambda receives the message of any load or show failure.
            override fun onVideoError() = callback.onAdError(position, "video error")
        }) { callback.onAdError(position, it) }
    }

    companion object {
        private const val CODE_ID = "reward"
        private val instance by lazy { AdPresenter() }

        /**
         * The activity is ignored; every caller shares one instance.
         */
        @JvmStatic
        fun getInstance(activity: Activity): AdPresenter = instance

        /**
         * No ad, or an ad with no price, stores an empty reward_cache_ecpm.
         */
        @JvmStatic
        fun preload(activity: Activity) = instance.slot.preload(activity, rewardSlot()) { ad ->
            SpUtils.putString("reward_cache_ecpm", ad?.showEcpm?.ecpm ?: "")
        }

        @JvmStatic
        fun rewardSlot(): AdSlot = AdSlot.Builder().setCodeId(CODE_ID).build()
    }
}

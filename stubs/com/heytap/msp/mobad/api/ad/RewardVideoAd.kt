// Stand-in for the OPPO ad SDK: a reward video. A load reports success at the "oppo.ecpm" price, or
// fails while "oppo.fail" is true; a show reports the video started, then complete, the reward and
// close. Bidding notices are kept in standin.AdNetwork.notices.
package com.heytap.msp.mobad.api.ad

import android.content.Context
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener
import com.heytap.msp.mobad.api.params.RewardVideoAdParams
import standin.AdNetwork

class RewardVideoAd(context: Context?, posId: String?, private val listener: IRewardVideoAdListener) {
    val eCPM: Int
        get() = AdNetwork.price("oppo")

    /** The price the ad was won at. */
    var bidECPM = 0

    fun loadAd(params: RewardVideoAdParams) {
        AdNetwork.load("oppo", listener::onAdSuccess) { listener.onAdFailed(AdNetwork.ERROR_NO_FILL, "oppo: no ad") }
    }

    fun showAd() {
        AdNetwork.play(listener::onVideoPlayStart) {
            listener.onVideoPlayComplete()
            listener.onReward()
            listener.onVideoPlayClose(AdNetwork.PLAY_MS)
        }
    }

    fun notifyRankWin(price: Int) = AdNetwork.notice("oppo", "win $price")

    fun notifyRankLoss(reason: Int, winner: String, price: Int) = AdNetwork.notice("oppo", "loss $price $reason")
}

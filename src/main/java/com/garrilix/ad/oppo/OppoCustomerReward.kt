/*
 * Adapts the OPPO reward video SDK to the mediation custom reward loader. load stores the slot,
 * creates a RewardVideoAd bound to the shared listener and starts fetching. The listener's
 * callbacks then forward load, show, click, completion, close, error and reward events to the
 * mediation callXxx methods. With client bidding, load success also reports the SDK's eCPM as the
 * price, and receiveBidResult later sends the auction outcome back to the ad object. showAd and
 * receiveBidResult act only on the ad created by the latest load; before a load they do nothing,
 * because every call on it is a safe call.
 */
package com.garrilix.ad.oppo

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem
import com.heytap.msp.mobad.api.ad.RewardVideoAd
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener
import com.heytap.msp.mobad.api.params.RewardVideoAdParams
import unnamed.BidConfig
import unnamed.TaskExecutor

class OppoCustomerReward : MediationCustomRewardVideoLoader() {

    private val TAG = "OppoCustomReward"

    /**
     * Replaced on each load that passes the Activity check; a rejected load leaves any earlier
     * instance in place.
     */
    private var mRewardVideoAd: RewardVideoAd? = null

    /**
     * Read when the reward fires, so amount and name come from the slot of the most recent load; a
     * null slot gives amount 0 and an empty name.
     */
    var mAdSlot: AdSlot? = null

    /**
     * A single listener instance serves every RewardVideoAd this loader creates.
     */
    private val mListener: IRewardVideoAdListener =
        object : IRewardVideoAdListener {


            override fun onAdSuccess() {
                // 广告加载完毕
                Log.e("BestInter", "oppo-loadSuccess-")

                if (isClientBidding) {
                    // A missing ad or eCPM reports a price of 0.0.
                    callLoadSuccess(mRewardVideoAd?.eCPM?.toDouble() ?: 0.0)
                } else {
                    callLoadSuccess()
                }
            }

            override fun onAdFailed(code: Int, msg: String?) {
                // 广告报错
                Log.d(TAG, "onAdFailed:code:$code,msg:$msg")

                callLoadFail(code, msg)
            }

            override fun onAdClick(time: Long) {
                // 广告被点击
                callRewardVideoAdClick()
            }

            override fun onVideoPlayStart() {
                // 播放开始
                Log.e("BestInter", "oppo-show-")

                callRewardVideoAdShow()
            }

            override fun onVideoPlayComplete() {
                // 广告播放完毕
                callRewardVideoComplete()
            }

            override fun onVideoPlayError(msg: String?) {
                // 视频播放出错
                callRewardVideoError()
            }

            override fun onVideoPlayClose(time: Long) {
                // 视频播放中止
                callRewardVideoAdClosed()
            }

            override fun onLandingPageOpen() {
                // 广告落地页打开了
            }

            override fun onLandingPageClose() {
                // 广告落地页关闭了
            }

            override fun onReward(vararg objects: Any?) {
                // 广告发放奖励
                callRewardVideoRewardVerify(object : MediationRewardItem {
                    // The reward is reported as verified whatever arguments onReward receives.
                    override fun rewardVerify(): Boolean {
                        return true
                    }

                    override fun getAmount(): Float {
                        return mAdSlot?.rewardAmount?.toFloat() ?: 0f
                    }

                    override fun getRewardName(): String {
                        return mAdSlot?.rewardName ?: ""
                    }

                    override fun getCustomData(): Map<String, Any> {
                        return LinkedHashMap()
                    }
                })
            }

            override fun onAdFailed(msg: String?) {

            }
        }

    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        // 非 Activity 的 context 直接回调加载失败
        if (context == null || context !is Activity) {
            // No ad object is created on this path, so no listener callbacks follow.
            TaskExecutor.postToMain { callLoadFail(-1, "context 必须是 Activity") }
            return
        }

        mAdSlot = adSlot
        // A null serviceConfig passes a null slot id to the SDK.
        mRewardVideoAd = RewardVideoAd(context, serviceConfig?.adnNetworkSlotId, mListener)

        val params: RewardVideoAdParams = RewardVideoAdParams.Builder().setFetchTimeout(3000).build()
        mRewardVideoAd?.loadAd(params)
    }

    override fun showAd(activity: Activity?) {
        // 展示激励视频广告
        mRewardVideoAd?.showAd()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun receiveBidResult(
        winResult: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(winResult, winnerPrice, loseReason, extra)
        // 把竞价结果通知给 oppo 广告，胜出价格至少为 1
        if (winResult) {
            // The win notice subtracts the offset and keeps at least 1: winnerPrice 250.9
            // truncates to 250, and an offset of 10 gives 240; an offset of 300 gives 1. bidECPM
            // gets the truncated price with no offset.
            mRewardVideoAd?.notifyRankWin((winnerPrice.toInt() - BidConfig.getWinPriceOffset()).coerceAtLeast(1))
            mRewardVideoAd?.bidECPM = winnerPrice.toInt()
        } else {
            // A loss reports this ad's own eCPM plus the loss offset, with a missing eCPM counted
            // as 0.
            mRewardVideoAd?.notifyRankLoss(
                getOppoLoseReason(loseReason),
                "other",
                (mRewardVideoAd?.eCPM ?: 0) + BidConfig.getLossPriceOffset()
            )
        }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        return super.isReadyCondition()
    }

    val isClientBidding: Boolean
        /**
         * 是否是客户端竞价
         */
        get() = biddingType == 1

    /**
     * Codes 1 and 2 pass through unchanged, and every other value, such as 0 or 3, becomes 4.
     */
    private fun getOppoLoseReason(loseReason: Int): Int {
        // 把聚合竞价的失败原因转换为 oppo 的失败原因码
        return when (loseReason) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            else -> {
                4
            }
        }
    }
}

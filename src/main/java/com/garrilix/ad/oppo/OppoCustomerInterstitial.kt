/*
 * Wraps the network's InterstitialAd as a mediation interstitial loader and follows the same flow
 * as OppoCustomerFullVideo, with extra logging on show and failure events. load needs an Activity:
 * it creates the ad from serviceConfig's slot ID, attaches mListener and starts loading. Otherwise
 * it posts a -1 failure to the main thread. mListener turns SDK events into call* notifications,
 * reporting eCPM with success when client bidding applies. showAd and receiveBidResult work on the
 * ad stored by the most recent load, so they have no effect until one has run.
 */
package com.garrilix.ad.oppo

import android.app.Activity
import android.content.Context
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.heytap.msp.mobad.api.ad.InterstitialAd
import com.heytap.msp.mobad.api.listener.IInterstitialAdListener
import unnamed.BidConfig
import unnamed.TaskExecutor

class OppoCustomerInterstitial : MediationCustomInterstitialLoader() {
    private val TAG = "OppoCustomInterstitial"

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        serviceConfig: MediationCustomServiceConfig?
    ) {

        // trimIndent has no effect on this one-line string; the message is logged as is.
        Log.d(
            TAG,
            """load() called with: context = $context, adSlot = $adSlot, serviceConfig = $serviceConfig""".trimIndent()
        )
        // A null or non-Activity context goes to the failure branch.
        if (context != null && context is Activity) {
            // A new ad is created on every load, replacing whatever the field held.
            interstitialAd = InterstitialAd(
                context,
                serviceConfig?.getADNNetworkSlotId()
            )

            // The listener must be set before loadAd, or ready and failure events from this load
            // would be lost.
            interstitialAd?.setAdListener(mListener)
            interstitialAd?.loadAd()
        } else {
            // The -1 failure is delivered on the main thread through TaskExecutor.postToMain.
            TaskExecutor.postToMain {
                callLoadFail(-1, "context 必须是 Activity")
            }
            return
        }
    }

    override fun showAd(activity: Activity?) {
        Log.d(
            TAG,
            """${Thread.currentThread().name} showAd() called with: Activity = $activity""".trimIndent()
        )
        // The activity parameter is unused; the stored ad shows itself, and nothing happens if it
        // is null.
        interstitialAd?.showAd()
    }

    private var interstitialAd: InterstitialAd? = null


    private val mListener: IInterstitialAdListener = object : IInterstitialAdListener {
        override fun onAdReady() {
            // When getBiddingType() is 1, the SDK's eCPM becomes the reported price, or 0.0 if the
            // ad is gone.
            if (isClientBidding()) {
                callLoadSuccess(interstitialAd?.getECPM()?.toDouble() ?: 0.0)
            } else {
                callLoadSuccess()
            }
        }

        override fun onAdShow() {
            Log.d(TAG, """onAdShow:""".trimIndent())
            callInterstitialShow()
        }

        override fun onAdClose() {
            callInterstitialClosed()

        }

        override fun onAdFailed(code: Int, msg: String?) {
            Log.d(
                TAG,
                """onAdFailed:code:$code,msg:$msg""".trimIndent()
            )
            // The failure is passed through with the SDK's code and message after logging.
            callLoadFail(code, msg)
        }

        override fun onAdFailed(msg: String?) {

        }

        override fun onAdClick() {
            callInterstitialAdClick()
        }

    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        return super.isReadyCondition()
    }


    override fun receiveBidResult(
        winResult: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: Map<String?, Any?>?
    ) {
        // The base class gets the result before the SDK is told.
        super.receiveBidResult(winResult, winnerPrice, loseReason, extra)

        if (winResult) {
            // Example: a winnerPrice of 99.9 truncates to 99; with a win offset of 120 the result
            // is -21, so 1 is sent to notifyRankWin.
            var realWinPrice = winnerPrice.toInt() - BidConfig.getWinPriceOffset()
            realWinPrice = if (realWinPrice > 0) realWinPrice else 1
            interstitialAd?.notifyRankWin(realWinPrice)
            //实际获得的竞得方价格
            interstitialAd?.setBidECPM(winnerPrice.toInt())
        } else {
            val reason = getOppoLoseReason(loseReason)
            // With no ad, getECPM falls back to 0, so only the loss offset is reported.
            val lossPrice = (interstitialAd?.getECPM() ?: 0) + BidConfig.getLossPriceOffset()
            interstitialAd?.notifyRankLoss(
                reason,
                "other",
                lossPrice
            )
        }
    }

    // 将聚合平台的竞价失败原因映射为 OPPO 的失败原因
    private fun getOppoLoseReason(loseReason: Int): Int {
        val oppoLoseReason: Int
        // Example: loseReason 2 stays 2, and loseReason 7 maps to 4.
        when (loseReason) {
            1 -> oppoLoseReason = 1
            2 -> oppoLoseReason = 2
            else -> {
                oppoLoseReason = 4
            }
        }
        return oppoLoseReason
    }

    fun isClientBidding(): Boolean {
        return getBiddingType() == 1
    }


}

package com.garrilix.ad.msdk.presenter

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import unnamed.Logger
import unnamed.SplashAdListener
import unnamed.isActivityAlive

/**
 * Loads a splash ad and shows it in the ad container (or the container when there is none). When
 * the ad closes, it is first reported dismissed, then skipped, which lets the screen go on; a
 * failed load is reported skipped at once.
 */
class SplashAdPresenter(
    private val activity: FragmentActivity,
    private val container: FrameLayout,
    private val listener: SplashAdListener,
    private val adContainer: FrameLayout?,
    private val type: Int
) {
    fun show() {
        // The image size is read from the container now, so it needs to be laid out; before layout
        // both are 0.
        val slot = AdSlot.Builder().setCodeId("splash_$type")
            .setImageAcceptedSize(container.width, container.height).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            // Nothing to do yet; the ad shows only once rendered.
            override fun onSplashLoadSuccess(ad: CSJSplashAd) {}

            override fun onSplashLoadFail(error: CSJAdError) {
                Logger.e("SplashAdPresenter", "load failed: ${error.code} ${error.msg}")
                listener.onSkip()
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                // An ad rendered after the activity closed is not shown.
                if (!activity.isActivityAlive) return
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) = listener.onAdShown()

                    override fun onSplashAdClick(ad: CSJSplashAd) {}

                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        // Dismissed goes first; onSkip moves the screen on, so it comes last.
                        listener.onAdDismissed()
                        listener.onSkip()
                    }
                })
                ad.showSplashView(adContainer ?: container)
            }

            // A render failure is handled as a load failure: logged, then skipped.
            override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) = onSplashLoadFail(error)
        }, TIMEOUT_MS)
    }

    companion object {
        /**
         * Load timeout in milliseconds, 3.5 s, given to loadSplashAd.
         */
        const val TIMEOUT_MS = 3500
    }
}

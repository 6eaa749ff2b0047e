/*
 * Loads a feed ad from the mediation SDK and puts it into a FrameLayout, with render triggered by
 * whichever of the load and showAd happens second. requestAd keeps the loaded ad and renders at
 * once if a container is already waiting. showAd keeps the container and renders at once if an ad
 * is waiting. render drops the waiting container, attaches show and render callbacks, then lets an
 * express ad render itself or builds a vertical text layout and registers it. getInstance shares
 * one presenter and points it at the latest activity.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder
import com.garrilix.ad.AdReportModel
import com.garrilix.common.reference.ReadWriteRef
import unnamed.AdEventListener

/**
 * A feed (native) ad: requested for a slot, then shown in a container, whichever comes first. A
 * self-rendered ad is laid out here (title, description, source, the network's logo and a close
 * mark); an express ad brings its own view. The listener hears shown, failed, and done once the
 * user closed it; the shown ad's price goes to the server.
 */
open class FeedAdPresenter(activity: Activity) {
    /**
     * Read as nullable, and every use returns early when it reads null.
     */
    private var activity by ReadWriteRef<Activity>()
    private var ad: TTFeedAd? = null
    private var container: FrameLayout? = null
    private var moduleType = ""
    private val report = AdReportModel()
    var listener: AdEventListener? = null
    var darkStyle = false

    init {
        this.activity = activity
    }

    fun requestAd(isExpress: Boolean, uuid: String, media: String) {
        val context = activity ?: return
        moduleType = media
        // Dropping the previous ad first stops a showAd made during this request from rendering
        // the old one.
        ad = null
        val slot = AdSlot.Builder().setCodeId(uuid)
        if (isExpress) slot.setExpressViewAcceptedSize(EXPRESS_WIDTH_DP, 0f)
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(slot.build(), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) {
                listener?.onAdError("$code $message")
            }

            override fun onFeedAdLoad(ads: List<TTFeedAd>) {
                // Only the first returned ad is kept; any others are dropped.
                ad = ads[0]
                // Renders now only if showAd already supplied a container; otherwise the next
                // showAd will render it.
                container?.let { render(ads[0], it) }
            }
        })
    }

    fun showAd(activity: Activity, container: FrameLayout) {
        this.activity = activity
        // Kept so a load finishing afterwards can render into it.
        this.container = container
        ad?.let { render(it, container) }
    }

    private fun render(ad: TTFeedAd, container: FrameLayout) {
        val activity = activity ?: return
        // Clearing the waiting container means a later load will not render here again unless
        // showAd is called anew.
        this.container = null
        ad.setFeedAdListener(object : TTFeedAd.FeedAdListener {
            override fun onAdShow() {
                report.reportEcpm(ad.showEcpm, "信息流", "展示", moduleType)
                listener?.onAdShow()
            }

            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                // The express view replaces whatever the container held, including an earlier ad.
                container.removeAllViews()
                container.addView(view)
            }

            override fun onRenderFail(code: Int, message: String) {
                listener?.onAdError("$code $message")
            }
        })
        if (ad.isExpressAd) {
            ad.render()
            return
        }
        // Dark style gets white text, otherwise dark grey.
        val color = if (darkStyle) Color.WHITE else Color.parseColor("#333333")
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        for (text in listOf(ad.title, ad.description, ad.source)) {
            layout.addView(TextView(activity).apply { this.text = text; setTextColor(color) })
        }
        // The generated id lets MediationViewBinder locate this frame for the network's logo.
        val logo = FrameLayout(activity).apply { id = View.generateViewId() }
        layout.addView(logo)
        layout.addView(TextView(activity).apply {
            text = "×"
            setTextColor(color)
            setOnClickListener {
                // Closing removes the views, destroys the ad and reports done through onAdReward,
                // the callback that the full-screen presenters also use for close.
                container.removeAllViews()
                ad.destroy()
                listener?.onAdReward()
            }
        })
        container.removeAllViews()
        container.addView(layout)
        // The whole layout is the clickable view; no creative views are registered.
        ad.registerViewForInteraction(activity, container, arrayListOf<View>(layout), arrayListOf(), MediationViewBinder(logo.id))
    }

    companion object {
        private const val EXPRESS_WIDTH_DP = 360f
        /**
         * A single presenter shared by every getInstance caller, which overwrites its activity
         * each time, so a pending render uses the newest one.
         */
        private var instance: FeedAdPresenter? = null

        /** The shared presenter, now for [activity]. */
        @JvmStatic
        fun getInstance(activity: Activity): FeedAdPresenter =
            (instance ?: FeedAdPresenter(activity).also { instance = it }).also { it.activity = activity }
    }
}

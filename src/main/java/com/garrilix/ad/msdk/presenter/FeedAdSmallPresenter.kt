package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.widget.FrameLayout
import unnamed.AdEventListener

/**
 * The small feed ad of a page: a self-rendered feed ad of the small slot of its type, light or
 * dark, set up in a chain and shown in a layout.
 */
class FeedAdSmallPresenter(activity: Activity) : FeedAdPresenter(activity) {
    private var adType = 1
    private var module: String? = null

    /**
     * Must be called before show: the slot code id is built from adType at show time, e.g. 2 gives
     * "feed_small_2".
     */
    fun setAdType(adType: Int, moduleType: String?): FeedAdSmallPresenter {
        this.adType = adType
        module = moduleType
        return this
    }

    fun setDarkStyle(dark: Boolean): FeedAdSmallPresenter {
        darkStyle = dark
        return this
    }

    fun setListener(listener: AdEventListener): FeedAdSmallPresenter {
        this.listener = listener
        return this
    }

    fun show(layout: FrameLayout, activity: Activity) {
        // A missing module is sent as an empty string.
        requestAd(false, "feed_small_$adType", module ?: "")
        showAd(activity, layout)
    }
}

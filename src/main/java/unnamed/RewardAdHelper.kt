/*
 * Shows ads through presenters held in a singleton. Each presenter is created on first use and
 * reused by later calls. Every entry point returns at once when its activity, or the layout, is
 * null. Presenter events are translated into RewardAdListener calls keyed by a reward type or a
 * position, so callers handle one listener interface for every kind of ad.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.AdPresenterB
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.RewardSingleSkip5Presenter
import com.garrilix.ad.msdk.presenter.RewardSingleSkipPresenter
import com.garrilix.common.app.App
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.reference.ReadWriteRef

object RewardAdHelper {
    /**
     * Each presenter is stored through a ReadWriteRef delegate with a nullable type. Every use
     * therefore checks for null, creates the presenter when it is missing, and calls it with a
     * safe call.
     */
    private var mRewardVideoPresenter by ReadWriteRef<AdPresenter?>()

    private var mRewardVideoSkipPresenter by ReadWriteRef<RewardSingleSkipPresenter?>()

    private var mRewardVideoSkip5Presenter by ReadWriteRef<RewardSingleSkip5Presenter?>()

    private var mInteractionAdPresenter by ReadWriteRef<AdPresenterB?>()

    private var mFullScreenPresenter by ReadWriteRef<FullScreenPresenter?>()

    private var mFeedAdSmallPresenter by ReadWriteRef<FeedAdSmallPresenter?>()

    private var mFeedAdNativeSinglePresenter by ReadWriteRef<FeedAdNativeSinglePresenter?>()

    private var mBestInterFullSplashAdPresenter by ReadWriteRef<BestInterFullSplashAdPresenter?>()

    /**
     * Shows a rewarded video for the task described by param and reports the outcome to listener.
     * successCallback receives param.position when the task handler reports success.
     */
    @JvmStatic
    fun showRewardVideo(
        activity: Activity?,
        param: RewardVideoParam,
        listener: RewardAdListener? = null,
        positionCallback: Function1<Int, Unit>? = null,
        successCallback: Function1<Int, Unit>? = null
    ) {
        if (null == activity) {
            return
        }
        if (null == mRewardVideoPresenter) {
            mRewardVideoPresenter = AdPresenter.getInstance(activity)
        }
        // A null or empty taskId or did becomes an empty string before it reaches the handler.
        val taskId = if (TextUtils.isEmpty(param.taskId)) "" else param.taskId
        val did = if (TextUtils.isEmpty(param.did)) "" else param.did
        // A fresh handler is built on each call and carries the type, position and ids. Its
        // moduleType is what the presenter is asked to show.
        val helper = RewardTaskHandler(activity, param.type)
        helper.setPositionAndTask(param.position, taskId, did)
        helper.setListener { successCallback?.invoke(param.position) }
        // The app-wide reward state goes back to 0 on every call, before the ad is requested.
        App.instance.rewardState = 0
        mRewardVideoPresenter?.show(
            activity, helper.moduleType,
            object : DefaultRewardAdCallback(helper) {
                override fun onAdError(position: Int, message: String) {
                    super.onAdError(position, message)
                    listener?.onAdFail(param.type)
                }


                override fun onAdClose(position: Int) {
                    super.onAdClose(position)
                    // A close counts as finished only if the reward was granted. A close without
                    // the reward is reported as a skip.
                    if (isRewarded) listener?.onAdClose(param.type, adType) else listener?.onAdSkip(param.type)
                }


                override fun onAdShow(position: Int) {
                    super.onAdShow(position)
                    listener?.onAdShow(param.type)
                }
            }
        )
    }

    /**
     * Loads an interaction ad for position. The ad's reward event reaches listener as a close with
     * a null ad type.
     */
    @JvmStatic
    fun loadInteractionAd(activity: Activity?, position: Int, listener: RewardAdListener?) {
        if (null == activity) {
            return
        }
        if (null == mInteractionAdPresenter) {
            mInteractionAdPresenter = AdPresenterB.getInstance(activity)
        }
        mInteractionAdPresenter?.loadAd(position, object : AdEventListener {
            override fun onAdShow() {
                listener?.onAdShow(position)
            }

            override fun onAdError(msg: String) {
                listener?.onAdFail(position)
            }

            override fun onAdReward() {
                listener?.onAdClose(position, null)
            }
        }, activity)

    }

    /**
     * 信息流广告
     */
    @JvmStatic
    fun showFeedAd(
        activity: Activity?,
        layout: FrameLayout?,
        bean: BannerFeedBean?,
        listener: RewardAdListener?
    ) {
        // The feed presenter is built with its constructor instead of getInstance, but it is still
        // kept for later calls.
        if (null == activity || null == layout) {
            return
        }
        if (null == mFeedAdSmallPresenter) {
            mFeedAdSmallPresenter = FeedAdSmallPresenter(activity)
        }
        // With no bean, the call uses ad type 1, no module type and the non-dark style. Every
        // listener call below passes 0 as the position.
        mFeedAdSmallPresenter?.setAdType(bean?.smallAdType ?: 1,bean?.moduleType)
            ?.setDarkStyle(bean?.isDarkStyle ?: false)
            ?.setListener(object : AdEventListener {
                override fun onAdShow() {
                    listener?.onAdShow(0)
                }

                override fun onAdError(msg: String) {
                    listener?.onAdFail(0)
                }


                override fun onAdReward() {
                    listener?.onAdClose(0, null)
                }
            })?.show(layout, activity)
    }


    /**
     * Forwards moduleType and the optional callback to the lazily created presenter. Unlike the
     * other methods, no RewardAdListener mapping happens here.
     */
    @JvmStatic
    fun showModuleAd(
        activity: Activity?,
        moduleType: String,
        callback: BestInterFullSplashAdPresenter.Callback? = null
    ) {
        if (null == activity) {
            return
        }
        if (null == mBestInterFullSplashAdPresenter) {
            mBestInterFullSplashAdPresenter = BestInterFullSplashAdPresenter.getInstance(activity)
        }
        mBestInterFullSplashAdPresenter?.show(activity, moduleType, callback)
    }
}

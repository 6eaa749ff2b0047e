/*
 * Drives the splash screen: a handler loop moves a timed progress value that is not tied to any
 * loading step, the app config is read or fetched with retries, and a splash ad is shown once the
 * presenter exists and the sticky ad-init event reports success. Results reach the screen only
 * through the LiveData fields, such as jumpToMain, showSplashAd and adDismissed. Call loadSplashAd
 * before loadSplash, because the ad branches of loadSplash do nothing while splashPresenter is
 * null; onResume calls loadSplash again until a load has started. clear undoes init's EventBus
 * registration and stops the handler.
 */
package com.gm.home.viewmodel

import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.SplashAdPresenter
import com.garrilix.common.app.App
import com.garrilix.common.app.MainNavigator
import com.garrilix.common.helper.CommonHelper
import com.garrilix.common.model.AppConfigModel
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdInitEvent
import unnamed.ConfigCallback
import unnamed.EventReporter
import unnamed.Logger
import unnamed.SpUtils
import unnamed.SplashAdListener
import unnamed.SessionManager
import unnamed.ToastUtil

class HomeSplashViewModel : BaseViewModel() {
    private val tag = this::class.java.simpleName

    /**
     * Receives each value from advanceProgress, from 5 up to 100.
     */
    val progressLiveData = MutableLiveData<Int>()
    /**
     * Holds the latest ad-init outcome from onAdInitEvent; it stays null until the event arrives,
     * and loadSplash treats null as not ready.
     */
    private val adInitResult = MutableLiveData<Boolean>()
    public val jumpToMain = MutableLiveData<Boolean>()
    private var splashPresenter: SplashAdPresenter? = null

    val showSplashAd = MutableLiveData<Boolean>()

    val adDismissed = MutableLiveData<Boolean>()

    val realNameAuthNeeded = MutableLiveData<Boolean>()

    /**
     * Held weakly and set only on the first loadSplashAd call; it is read only for logging and is
     * cleared in clear.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    val configLoaded = MutableLiveData<Boolean>()
    var paused = false
    var accountCancelled = false
    private var retryCount = 0

    /**
     * Becomes true once loadSplash reaches an ad branch with a presenter; onResume and the config
     * failure path call loadSplash only while it is false, and onAdInitEvent shows the ad only
     * when it is true.
     */
    var splashLoadStarted = false
        private set  // 只允许类内部修改，外部只读

    private var remoteConfig: AppConfigModel? = null

    /**
     * Wait before the next tick; advanceProgress changes it according to the value just reached.
     */
    private var delayMillis = 100L
    private var progress = 0

    /**
     * Built without a Looper argument, so it posts to the thread that creates the view model; it
     * carries the progress tick and the delayed navigation.
     */
    val handler = Handler()
    /**
     * Reads progress when it runs, not when it is created, so each tick continues from the last
     * value.
     */
    private val tick = Runnable { advanceProgress(progress) }

    /**
     * Registration comes first so the sticky AdInitEvent can be delivered; EventBus hands over the
     * last sticky event at register, so an init that finished earlier is not missed. The first
     * tick is queued here, 100 ms out.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        scheduleProgress()
        retryCount = 0
    }

    /**
     * Whichever step comes second shows the ad: if loadSplash has already started, the ad is shown
     * here; if not, loadSplash reads adInitResult later and shows it there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onAdInitEvent(event: AdInitEvent) {
        adInitResult.setValue(event.isSuccess)
        if (event.isSuccess) {
            if (splashLoadStarted) {
                splashPresenter?.show()
            }

            logActivityCache()

            Logger.d(tag, "初始化成功11---")
        } else {
            Logger.d(tag, "初始化失败11---")
        }
    }

    fun loadSplashAd(activity: FragmentActivity, splashContainer: FrameLayout) {
        // 只在空时用 Activity 初始化一次
        if (activityRef == null) {
            activityRef = WeakReference(activity)
        }
        // Each call replaces any earlier presenter, while activityRef keeps the first activity. A
        // skip goes straight to main; a dismiss is only reported through adDismissed.
        splashPresenter = SplashAdPresenter(activity, splashContainer, object : SplashAdListener {
            override fun onAdShown() {
            }

            override fun onAdDismissed() {
                adDismissed.value = true
            }

            override fun onSkip() {
                jumpToMain.value = true
            }
        }, null, 0)
    }

    /**
     * The splash launch count is reported on every call.
     */
    fun initData() {
        Logger.d(tag, "initData---")
        loadConfig()
        CommonHelper.init()
        // 上报启动次数 每次都上报
        EventReporter.getInstance().report(
            App.instance.applicationContext,
            "count_splash"
        )
    }

    /**
     * A config already marked new skips the request and goes straight to loadSplash. On success
     * only the stored flag and configLoaded change; this path does not call loadSplash.
     */
    private fun loadConfig() {
        if (AppConfigModel.config.isNewConfig) {
            loadSplash()
        } else {
            remoteConfig = AppConfigModel(object : ConfigCallback {
                override fun onSuccess(appId: Int, appKey: String?) {
                    SpUtils.put("is_config_success", true)
                    configLoaded.value = true
                }

                override fun onFailure(errCode: Int, errMsg: String?) {
                    SpUtils.put("is_config_success", false)
                    Logger.d(tag, "获取配置失败-errCode :$errCode errMsg $errMsg")
                    // Counts every failure, whatever its code, but only the default branch checks
                    // the count: it retries while the count is 1 or 2, so three failures in total
                    // stop its retries.
                    retryCount++
                    when (errCode) {
                        // Clears the uid and retries without checking the count, then falls
                        // through to the loadSplash check below.
                        11003 -> {
                            SessionManager.getInstance().clearUid()
                            loadConfig()
                        }
                        11005 -> { //账号注销回调
                            accountCancelled = true
                            //不为空就是需要提示
                            if (!TextUtils.isEmpty(errMsg)) {
                                ToastUtil.show(errMsg)
                                // The one-second delay keeps the toast on screen before
                                // navigating; showRealNameAuthIfNeeded and clear both cancel this
                                // pending post.
                                handler.postDelayed(
                                    Runnable { MainNavigator.getInstance().navigateToMain() },
                                    1000
                                )
                            } else {
                                ToastUtil.show("\u60a8\u5df2\u6210\u529f\u6ce8\u9500\u8d26\u53f7\uff0c\u611f\u8c22\u60a8\u7684\u4f7f\u7528\uff01")
                                showSplashAd.value = true
                                System.exit(0)
                            }
                            // The 11005, 11006 and 11007 branches all return early, so they never
                            // reach the loadSplash fallback.
                            return
                        }
                        11006 -> {
                            if (!TextUtils.isEmpty(errMsg)) {
                                ToastUtil.show(errMsg)
                            }
                            MainNavigator.getInstance().navigateToMain()
                            return
                        }
                        11007 -> {
                            if (!TextUtils.isEmpty(errMsg)) {
                                ToastUtil.show(errMsg)
                            }
                            MainNavigator.getInstance().navigateToMain()
                            return
                        }

                        else -> if (retryCount < 3) {
                            // A retry and the loadSplash fallback below can both run in the same
                            // callback.
                            loadConfig()
                        }
                    }

                    // Every code that did not return reaches this, so the splash can start while a
                    // retry is still in flight.
                    if (!splashLoadStarted) {
                        loadSplash()
                    }
                }
            })
            remoteConfig?.loadAppConfig()
        }
    }

    /**
     * The mode comes from a stored preference and defaults to 1. Trace: mode 1 with
     * isStoreKpSwitch off goes straight to main; mode 0 with isXxlKpSwitch off caches the activity
     * and goes to main; mode 0 with a cached splash only signals showSplashAd; every remaining
     * case, including modes other than 0 or 1, tries the presenter.
     */
    fun loadSplash() {
        Logger.d(tag, "loadSplash-initMSdkModule start ")
        val mainActivityMode =
            SpUtils.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        if (App.instance.isSplashSkipped()) {
            jumpToMain.value = true
        } else if (mainActivityMode == 1
            && !AppConfigModel.config.isStoreKpSwitch
        ) {
            jumpToMain.value = true
        } else if (mainActivityMode == 0
            && !AppConfigModel.config.isXxlKpSwitch
        ) {
            App.instance.cacheActivity()
            jumpToMain.value = true
        } else if (mainActivityMode == 0) {
            if (App.instance.hasCachedSplash()) {
                showSplashAd.value = true
            } else {
                // Without a presenter nothing happens and splashLoadStarted stays false, so
                // onResume tries again.
                if (splashPresenter != null) {
                    splashLoadStarted = true
                    App.instance.setSplashLoading(true)
                    Logger.d(tag, "loadSplash-initMSdkModule--")
                    // If ad init has not reported success yet, the activity is cached instead;
                    // onAdInitEvent then shows the ad, because splashLoadStarted is now true.
                    if (adInitResult.value == true) {
                        splashPresenter?.show()
                    } else {
                        App.instance.cacheActivity()
                    }
                    EventReporter.getInstance().report(
                        App.instance.applicationContext,
                        "count_splash_load"
                    )
                }
            }
        } else {
            // Same steps as the mode 0 branch above.
            if (splashPresenter != null) {
                splashLoadStarted = true
                App.instance.setSplashLoading(true)
                Logger.d(tag, "loadSplash-initMSdkModule--")
                if (adInitResult.value == true) {
                    splashPresenter?.show()
                } else {
                    App.instance.cacheActivity()
                }
                EventReporter.getInstance().report(
                    App.instance.applicationContext,
                    "count_splash_load"
                )
            }
        }
    }

    /**
     * Only logs whether the weakly held activity is still alive; it changes no state.
     */
    private fun logActivityCache() {
        if (!App.instance.isSplashSkipped()) {
            Log.e("BestInter", "weakActivity:" + activityRef?.get())
            if (activityRef != null && activityRef!!.get() != null) {
                Log.e("BestInter", "应该缓存了---")
            }
        }
    }

    /**
     * Clearing all handler work halts the progress bar and drops any delayed navigation queued by
     * the config failure path. The method returns true when the auth prompt was requested.
     */
    fun showRealNameAuthIfNeeded(): Boolean {
        if (AppConfigModel.config
                .is_show_real == 1
        ) {
            realNameAuthNeeded.value = true
            handler.removeCallbacksAndMessages(null)
            return true
        }
        return false
    }


    /**
     * Undoes init's registration and cancels every pending tick or post; until it runs, EventBus
     * keeps a reference to this view model.
     */
    fun clear() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        handler.removeCallbacksAndMessages(null)
        activityRef?.clear()
    }

    // 私有方法，封装进度推进逻辑
    private fun scheduleProgress() {
        handler.postDelayed(tick, delayMillis)
    }

    /**
     * Trace from 0: 0 is even, so the step is 5 and gives 5. Every later value up to 81 is odd, so
     * steps of 4 give 9, 13 and on to 81. Past 80 the step is 1, so 82 to 100 follow one at a
     * time.
     */
    private fun advanceProgress(before: Int) {
        // 80 以内每次跳 4~5，之后每次跳 1
        var step = 1

        if (before <= 80) {
            if (before % 2 == 0) {
                step += 4
            } else {
                step += 3
            }
        }

        var nextProgress = before + step
        progressLiveData.setValue(nextProgress)
        progress = nextProgress

        // The delay set for the value just reached is the wait before the next step: 86 and 87
        // wait 500 ms, and 97 to 99 wait 10 s each. At 100 nothing is scheduled and the chain
        // ends.
        if (nextProgress < 100) {
            //进入第 1 段（0~10）
            if (nextProgress in 0..10) {
                delayMillis = 80L
            }
            //进入第 2 段（11~85）
            else if (nextProgress in 11..85) {
                delayMillis = 100L
            }
            //进入第 3 段（86~87）只跳 2 次
            else if (nextProgress in 86..87) {
                delayMillis = 500L
            }
            //进入第 4 段（88~90） 只跳 3 次
            else if (nextProgress in 88..90) {
                delayMillis = 1000L
            }
            //进入第 5 段（91~93） 只跳 3 次
            else if (nextProgress in 91..93) {
                delayMillis = 3000L
            }
            //进入第 6 段（94~96）只跳 3 次
            else if (nextProgress in 94..96) {
                delayMillis = 3000L
            }
            //进入第 7 段（97~99）只跳 3 次
            else if (nextProgress in 97..99) {
                delayMillis = 10000L
            }
            scheduleProgress()
        }
    }

    /**
     * Resets paused and accountCancelled on every resume, and runs loadSplash again if no splash
     * load has started yet.
     */
    fun onResume() {
        paused = false

        if (!splashLoadStarted) {
            loadSplash()
            logActivityCache()
        }

        accountCancelled = false

        // The pending tick is replaced, so only one tick chain runs, and none once the bar is full.
        handler.removeCallbacks(tick)
        if (progress < 100) scheduleProgress()
    }
}

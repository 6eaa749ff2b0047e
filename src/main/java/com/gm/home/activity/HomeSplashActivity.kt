/*
 * Runs the full-screen launch screen: it loads a splash ad, holds entry behind a real-name check
 * and an anti-addiction tip, and then opens the agreement screen or the web tool screen. initView
 * makes the first decision. If neither check stops it and it does not navigate at once, it calls
 * the view model's initData. From then on, the view model's LiveData outputs (progress, config
 * loaded, auth needed, ad dismissed, jump) drive the screen through createObserver. The two checks
 * run again when config arrives, but only if the splash load has not started yet.
 */
package com.gm.home.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.gm.home.dialog.RealNameAuthCloseDialog
import com.gm.home.dialog.RealNameAuthDialog
import com.gm.home.helper.PreventAddictionHelper
import com.gm.home.viewmodel.HomeSplashViewModel
import com.gm.home.viewmodel.RealNameAuthViewModel
import com.home.activity.R
import com.home.activity.databinding.HomeSplashActivityBinding
import com.garrilix.common.app.App
import com.garrilix.common.app.AppStateManager
import com.garrilix.common.app.MainNavigator
import com.garrilix.common.bean.RealNameAuthResultBean
import com.garrilix.common.model.AppConfigModel
import com.garrilix.mvvm.base.BaseDbActivity
import com.daltalin.tool_gm.activity.ToolWebActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.LoadingTextProvider
import unnamed.SessionManager
import unnamed.SpUtils

/**
 * 开屏页
 */
class HomeSplashActivity : BaseDbActivity<HomeSplashViewModel, HomeSplashActivityBinding>() {
    /**
     * 是否需要展示引导页
     */
    private var showGuide = false

    private var realNameAuthViewModel: RealNameAuthViewModel? = null

    //实名认证窗口
    private var realNameAuthPopupView: BasePopupView? = null


    override fun layoutId(): Int {
        return R.layout.home_splash_activity
    }

    /**
     * requestWindowFeature throws once content has been added, so both window calls come before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //不显示程序的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //设置全屏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The background depends on the stored KEY_TO_MAIN_ACTIVITY value, which defaults to 1;
        // applyBackground makes the same choice.
        mDatabind.imageBg.setBackgroundResource(if (SpUtils.get("KEY_TO_MAIN_ACTIVITY", 1) == 1) R.mipmap.bg_start_background else R.mipmap.feed_bg_start_background)
        mDatabind.progressBar.progress = 0
        mDatabind.progressBar.max = 100
        // showGuide is read only once here, while goToMain reads the stored flag again, so a value
        // changed later still takes effect there.
        showGuide = SpUtils.get("KEY_SHOW_GUIDE", true)

        // 加载开屏广告
        mViewModel.loadSplashAd(this, mDatabind.adSplashContent)

        // Each check returns early, so nothing after it runs while its dialog is pending. The auth
        // check comes first, so the anti-addiction tip is only checked when no auth dialog is
        // shown.
        if (mViewModel.showRealNameAuthIfNeeded()) return
        if (PreventAddictionHelper.get().showTipIfNeeded(true)) {
            // 防沉迷提示已弹出，暂停页面初始化
            mViewModel.paused = true
            return
        }

        // If the guide flag is still true or the user has agreed, navigation happens now and
        // initData is never called; otherwise the background is reapplied and loading starts.
        if (showGuide || App.instance.isAgreed()) {
            goToMain()
        } else {
            applyBackground()
            mViewModel.initData()
        }
    }

    override fun createObserver() {
        // Below 100, the bar and the loading text update; any value of 100 or more, e.g. 100,
        // hides the progress layout and navigates.
        mViewModel.progressLiveData.observe(this) { progress ->
            if (progress >= 100) {
                hideProgress()
                goToMain()
            } else {
                mDatabind.desTv.text = LoadingTextProvider.getLoadingText(this)
                mDatabind.progressBar.progress = progress
            }
        }

        mViewModel.configLoaded.observe(this) {
            // Returns without storing, reporting or scheduling anything once the activity is
            // destroyed.
            if (isDestroyedCompat()) return@observe
            //获取配置信息成功
            if (AppConfigModel.config.toolSwitch == 0)
                SpUtils.put("game_web_url", AppConfigModel.config.game_web_url ?: "")
            AppStateManager.getInstance().preLoadFinishLive.value = true
            Log.e("HomeSplashViewModel", "获取配置成功-mIsLoadSplash:" + mViewModel.splashLoadStarted)

            PreventAddictionHelper.get().reportAppTime()

            // If the splash load has already started, the checks are skipped and only the tip
            // reveal is scheduled.
            if (!mViewModel.splashLoadStarted) {
                if (mViewModel.showRealNameAuthIfNeeded()) return@observe
                if (PreventAddictionHelper.get().showTipIfNeeded(true)) {
                    // 防沉迷提示已弹出，暂停页面初始化
                    mViewModel.paused = true
                    return@observe
                }
                mViewModel.loadSplash()
            }
            scheduleTipReveal()
        }

        // The emitted value is ignored; each emission builds a new dialog.
        mViewModel.realNameAuthNeeded.observe(this) { isShow ->
            showRealNameAuthDialog()
        }

        mViewModel.adDismissed.observe(this) {
            //广告消失
            hideProgress()
        }
        mViewModel.jumpToMain.observe(this) {
            goToMain()
        }
        // Any emission of showSplashAd finishes this activity.
        mViewModel.showSplashAd.observe(this) {
            finish()
        }
    }

    /**
     * 应用背景
     */
    private fun applyBackground() {
        if (SpUtils.get("KEY_TO_MAIN_ACTIVITY", 1) != 1)
            mDatabind.imageBg.setBackgroundResource(R.mipmap.feed_bg_start_background)
        else
            mDatabind.imageBg.setBackgroundResource(R.mipmap.bg_start_background)
    }

    /**
     * The display text appears 1000 ms after scheduling and hides 450 ms later, so it is visible
     * from 1000 ms to 1450 ms. Both runnables sit on the view model handler, so hideProgress
     * cancels them if it runs first.
     */
    private fun scheduleTipReveal() {
        mViewModel.handler.postDelayed({
            // 延迟显示提示文字，450ms 后隐藏
            mDatabind.uidTv.visibility = View.VISIBLE
            mDatabind.uidTv.text = SessionManager.getInstance().getDisplayText()
            mViewModel.handler?.postDelayed({
                mDatabind.uidTv.visibility = View.GONE
            }, 450)
        }, 1000)
    }

    /**
     * 隐藏进度条
     */
    private fun hideProgress() {
        if (isDestroyedCompat()) return
        mDatabind.progressBar.progress = 100
        mDatabind.progressLay.visibility = View.GONE
        // Clearing every callback and message also drops any pending tip runnables from
        // scheduleTipReveal.
        mViewModel.handler.removeCallbacksAndMessages(null)
    }

    /**
     * 进入首页
     */
    private fun goToMain() {
        // Does not navigate after destruction or when the view model reports the account as
        // cancelled.
        if (isDestroyedCompat() || mViewModel.accountCancelled) return
        Log.e("splash_debug", "isTaskRoot:" + isTaskRoot)
        Log.e(
            "splash_debug",
            "KEY_SHOW_GUIDE:" + SpUtils.get("KEY_SHOW_GUIDE", true)
        )
        // The stored flag is read fresh here; true opens AgreementActivity with no transition
        // animation.
        if (SpUtils.get("KEY_SHOW_GUIDE", true)) {
            startActivity(Intent(this, AgreementActivity::class.java))
            overridePendingTransition(0, 0)
            finish()
        } else {
            // ToolWebActivity starts only when the stored value is 1; in both cases the activity
            // finishes with a fade.
            if (SpUtils.get(
                    "KEY_TO_MAIN_ACTIVITY",
                    1
                ) == 1
            )
                startActivity(Intent(this, ToolWebActivity::class.java))
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            finish()
        }
    }

    /**
     * Every finish path, including the exit dialog, clears the view model and sets exitData on the
     * shared state manager to true.
     */
    override fun finish() {
        super.finish()
        mViewModel.clear()
        AppStateManager.getInstance().exitData().value = true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The shared navigator's handleBack runs after the default back handling.
        MainNavigator.getInstance().handleBack()
    }

    /**
     * 实名认证Dialog
     */
    private fun showRealNameAuthDialog() {
        // Setting paused before the dialog marks startup as stopped by the auth check.
        mViewModel.paused = true
        // 第一步：关闭旧弹窗
        if (realNameAuthPopupView != null && realNameAuthPopupView!!.isShow) {
            realNameAuthPopupView?.dismiss()
        }
        // 第二步：创建新弹窗
        realNameAuthPopupView = XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                RealNameAuthDialog(this) { click, name, idCard ->
                    when (click) {
                        // Code 1 submits the form. The auth view model is created on the first
                        // submit and then reused. A null name or ID card is sent as an empty
                        // string, and the third argument is "1" only when
                        // is_show_prevent_addiction is 1.
                        1 -> {
                            //实名认证请求
                            if (realNameAuthViewModel == null) {
                                realNameAuthViewModel = RealNameAuthViewModel()
                            }
                            realNameAuthViewModel?.requestRealNameAuth(
                                name ?: "",
                                idCard ?: "",
                                if (AppConfigModel.config.is_show_prevent_addiction == 1) "1" else "",
                                object : RealNameAuthViewModel.Listener {
                                    // On failure the dialog stays open and nothing else happens.
                                    override fun onFailure() {}
                                    override fun onSuccess(bean: RealNameAuthResultBean?) {
                                        // On success, is_show_real is set to 0 in the shared
                                        // config. The adult flag changes only when anti-addiction
                                        // is on and the result bean is non-null.
                                        AppConfigModel.config.is_show_real = 0
                                        realNameAuthPopupView?.dismiss()
                                        if (AppConfigModel.config.is_show_prevent_addiction == 1 && bean != null) {
                                            AppConfigModel.config.isIs_adult = bean.is_adult == true
                                        }
                                        // If checkShowNoAdultDialog returns true, resuming waits
                                        // for its callback; otherwise the view model resumes at
                                        // once.
                                        if (PreventAddictionHelper.get().checkShowNoAdultDialog(this@HomeSplashActivity, bean) {
                                                mViewModel.onResume()
                                            }) return
                                        mViewModel.onResume()
                                    }
                                })

                        }
                        0 -> {
                            // Code 0 opens the exit confirmation instead of submitting.
                            showExitDialog()
                        }
                    }
                }
            ).show()
    }

    private fun showExitDialog() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                RealNameAuthCloseDialog(this) {
                    // Only code 0 acts: it finishes the activity and then ends the process with
                    // System.exit(0).
                    when (it) {
                        0 -> {
                            finish()
                            System.exit(0)
                        }
                    }
                }
            )
            .show()
    }

}

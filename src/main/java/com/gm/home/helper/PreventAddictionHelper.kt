/*
 * Tracks app usage time for the anti-addiction check and shows a blocking dialog when a limit tip
 * arrives. reportAppTime starts a main-thread loop that counts seconds, adds them to a stored
 * total every 120 seconds, and asks the view model to report that total. Results come back through
 * two LiveData observers registered at construction: a report result subtracts the reported
 * seconds from the stored total, and a result carrying a tip shows a type 2 dialog whose button
 * exits the app. checkShowNoAdultDialog stores the enter-app callback, which a later limit result
 * without a tip invokes.
 */
package com.gm.home.helper

import android.app.Activity
import android.text.TextUtils
import com.gm.home.dialog.PreventAddictionDialog
import com.gm.home.viewmodel.PreventAddictionViewModel
import com.garrilix.common.app.App
import com.garrilix.common.app.MainNavigator
import com.garrilix.common.bean.PreventAddictionBean
import com.garrilix.common.bean.RealNameAuthResultBean
import com.garrilix.common.model.AppConfigModel
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.Logger
import unnamed.SafeLazy
import unnamed.SpUtils

class PreventAddictionHelper private constructor() {

    companion object : SafeLazy<PreventAddictionHelper>({ PreventAddictionHelper() }) {
        // Created on first use; the helper's init block touches it, so constructing the helper
        // also creates it.
        private val viewModel by lazy { PreventAddictionViewModel() }
    }

    // 已使用时长，单位：秒
    @Volatile
    private var useTime = 0
    /**
     * Holds the dialog most recently shown; onUseDurationChanged and onTipChanged dismiss it
     * before replacing it.
     */
    private var popupView: BasePopupView? = null
    /**
     * Invoked only when a limit result arrives without a tip.
     */
    private var enterAppListener: Function0<Unit>? = null
    @Volatile
    private var isReporting = false
    @Volatile
    private var isActive = true
    /**
     * Content of the last tip shown by showTipIfNeeded; the same content is not shown again until
     * that dialog's button clears it.
     */
    private var lastTipContent = ""

    init {
        // Observers are registered forever, so both result streams are handled for as long as this
        // instance exists.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.reportLiveData.observeForever {
            onUseDurationChanged(it)
        }
        viewModel.limitLiveData.observeForever {
            onTipChanged(it)
        }
    }

    // 上报使用时长后回调，扣除已上报的时长
    private fun onUseDurationChanged(bean: PreventAddictionBean?) {
        if (bean == null) return
        val useDuration = SpUtils.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0)
        // A null success time counts as 0, and the total never goes negative: stored 300 with 240
        // reported leaves 60, while 400 reported against 300 leaves 0.
        SpUtils.put(
            "KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION",
            if ((bean.reportSuccessTime ?: 0) <= useDuration) useDuration - (bean.reportSuccessTime ?: 0) else 0
        )
        popupView?.dismiss()
        bean.tip?.let {
            popupView = PreventAddictionDialog.show(MainNavigator.getInstance().getTopActivity(), 2, it) {
                popupView?.dismiss()
                finishApp()
            }
        }
    }

    // 请求防沉迷限制后回调
    private fun onTipChanged(bean: PreventAddictionBean?) {
        if (bean == null) return
        popupView?.dismiss()
        if (bean.tip != null) {
            popupView =
                PreventAddictionDialog.show(MainNavigator.getInstance().getTopActivity(), 2, bean.tip) {
                    popupView?.dismiss()
                    finishApp()
                }
        } else {
            // With no tip, the stored callback runs; if none was stored, nothing happens.
            enterAppListener?.invoke()
        }
    }

    // 上报应用使用时长
    @Synchronized
    private fun reportUseDuration() {
        // Outside the foreground, nothing is sent and the stored total keeps growing for a later
        // pass.
        if (!AppUtils.isAppForeground(App.instance)) return
        val useDuration = SpUtils.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0)
        if (useDuration > 0) {
            viewModel.requestPreventAddictionReport(useDuration)
        }
    }

    // 检测非成年人实名认证后的处理
    fun checkShowNoAdultDialog(
        mActivity: Activity,
        bean: RealNameAuthResultBean?,
        enterAppListener: Function0<Unit>
    ):Boolean {
        Logger.d("PreventAddictionHelper", "checkShowNoAdultDialog  is_adult=${bean?.is_adult}  is_show_prevent_addiction=${AppConfigModel.config?.is_show_prevent_addiction}")
        this.enterAppListener = enterAppListener
        // Only an explicit false counts; a null bean or a null is_adult returns false with no
        // dialog.
        if (bean?.is_adult == false) {
            if (AppConfigModel.config?.is_show_prevent_addiction == 1 && bean.tip != null) {
                // The button of this type 1 dialog requests the limit, whose result reaches
                // onTipChanged.
                popupView = PreventAddictionDialog.show(mActivity, 1, bean.tip) {
                    viewModel.requestPreventAddictionLimit()
                }
                return true
            }
        }

        return false
    }

    /**
     * 检测是否有提示语，有提示语且内容变化时显示提示弹窗
     * @return true=有提示语，false=没有提示语
     */
    @Synchronized
    fun showTipIfNeeded(active: Boolean?): Boolean {
        val config = AppConfigModel.config
        // A null config passes this check and then returns false at the tip check below.
        if (config?.is_show_prevent_addiction == 0 || config?.isIs_adult == true) {
            return false
        }
        config?.tip?.let { tip ->
            if (active == true && !TextUtils.equals(AppConfigModel.config?.tip?.content, lastTipContent)) {
                lastTipContent = AppConfigModel.config?.tip?.content ?: ""
                popupView =
                    PreventAddictionDialog.show(MainNavigator.getInstance().getTopActivity(), 2, AppConfigModel.config?.tip) {
                        popupView?.dismiss()
                        lastTipContent = ""
                        finishApp()
                    }
            }

            return true
        }

        return false
    }

    // 开始上报应用使用时长
    @Synchronized
    fun reportAppTime() {
        // Requires a loaded config, because a null config throws here.
        if (AppConfigModel.config!!.is_show_prevent_addiction == 0 || AppConfigModel.config?.isIs_adult == true) {
            return
        }
        // 不要重复调用
        if (isReporting) return
        Logger.d("PreventAddictionHelper", "realReportAppTime")
        isReporting = true
        GlobalScope.launch(Dispatchers.Main) {
            while (true) {
                // Each tick adds one second. At 120, the count moves into the stored total and the
                // counter resets to 0.
                delay(1000L)
                useTime++
                withContext(Dispatchers.IO) {
                    // 每120秒上报一次
                    if (useTime >= 120) {
                        // The seconds counted here are added to the stored total that is reported.
                        SpUtils.put("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", SpUtils.getInt("KEY_APP_USE_DURATION_AT_PREVENT_ADDICTION", 0) + useTime)
                        // 置0
                        useTime = 0
                        // Only runs when is_adult is an explicit false.
                        if (AppConfigModel.config?.isIs_adult == false) {
                            reportUseDuration()
                        }
                    }
                }
            }
        }
    }

    private fun finishApp() {
        // On the main thread, where the screens are closed.
        GlobalScope.launch(Dispatchers.Main) {
            // Waits 150 ms on the main thread after the dialog's dismiss call, then exits.
            delay(150)
            MainNavigator.getInstance().exitApp()
        }
    }
}

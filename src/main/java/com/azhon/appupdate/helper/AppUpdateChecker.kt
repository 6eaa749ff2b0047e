/*
 * Shows a checking popup, asks the shared view model for version info, and handles the answer in
 * one forever observer. A version differing from the device's launches the updater, and otherwise
 * a manual check shows a latest-version toast.
 */
package com.azhon.appupdate.helper

import android.app.Activity
import com.azhon.appupdate.viewmodel.UpdateAppViewModel
import unnamed.ToastUtil
import com.garrilix.common.reference.ReadWriteRef
import unnamed.DeviceInfoProvider
import unnamed.PopupHelper
import unnamed.SafeLazy
import unnamed.UpdateLauncher

class AppUpdateChecker private constructor() {

    private val TAG = javaClass.simpleName
    private var versionCheckMode = ""
    private var activity: Activity? by ReadWriteRef<Activity>()

    fun checkUpdate(mActivity: Activity, isHandCheck: Boolean) {
        // The observer is re-attached only on a new activity, and observeUpdateInfo returns early
        // if one already exists, so at most one observer is registered.
        if (mActivity != activity) {
            activity = mActivity
            observeUpdateInfo()
        }
        PopupHelper.showMessage(mActivity, "正在检测版本中")
        // "3" 表示手动检查，已是最新版本时给出提示
        versionCheckMode = if (isHandCheck) "3" else ""
        viewModel.requestNewVersion(versionCheckMode)
    }

    private fun observeUpdateInfo(){
        if (viewModel.updateInfo.hasObservers()){
            return
        }
        // Reads activity and versionCheckMode when the value arrives, so it acts on the latest
        // checkUpdate call.
        viewModel.updateInfo.observeForever { info ->
            if (activity != null && !activity!!.isDestroyed){
                if (info != null && info.version != DeviceInfoProvider.versionCode()){
                    UpdateLauncher().launch(activity, info)
                }else if (versionCheckMode == "3"){
                    ToastUtil.show("当前已是最新版本")
                }
            }
        }
    }

    companion object SingletonHolder : SafeLazy<AppUpdateChecker>(::AppUpdateChecker) {

        /**
         * One instance, held in the companion, is shared by every checkUpdate call.
         */
        private val viewModel: UpdateAppViewModel by lazy { UpdateAppViewModel() }

    }

}

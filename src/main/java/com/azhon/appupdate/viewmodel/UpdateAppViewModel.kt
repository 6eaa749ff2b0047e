/*
 * Allows one version check at a time: isChecking rejects overlapping calls, and a 4-second job
 * clears the flag if no callback arrives. Either callback dismisses the popup, cancels that job
 * and clears the flag, and success publishes the result to updateInfo.
 */
package com.azhon.appupdate.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.UpdateInfoBean
import unnamed.ToastUtil
import com.garrilix.common.network.RequestHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DeviceInfoProvider
import unnamed.PopupHelper
import unnamed.RequestCallback

/**
 * 更新版本
 */
class UpdateAppViewModel : BaseViewModel() {

    private var requestJob: Job? = null
    private var isChecking = false
    val updateInfo = MutableLiveData<UpdateInfoBean>()
    fun setChecking(boolean: Boolean) {
        isChecking = boolean
    }

    /**
     * 检查更新
     */

    fun requestNewVersion(updateType: String) {
        if (isChecking) {
            ToastUtil.show("正在检测版本中，请耐心等待!")
            return
        }
        // After 4000 ms the flag resets even if the request never answers.
        requestJob = viewModelScope.launch {
            delay(4000L)
            setChecking(false)
        }
        isChecking = true
        RequestHelper
            .request(this)
            .checkVersion(
                DeviceInfoProvider.versionCode().toString(),
                updateType,
                RequestCallback(
                    {
                        cancelRequest()
                        // Published after cancelRequest, so the flag is already clear when
                        // observers run.
                        updateInfo.value = it
                    },
                    { cancelRequest() }
                )
            )
    }

    private fun cancelRequest() {
        PopupHelper.dismiss()
        // isCancelled is false for both a running job and one that finished normally.
        if (requestJob?.isCancelled == false) {
            requestJob?.cancel()
        }
        isChecking = false
    }

}

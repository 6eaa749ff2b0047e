/*
 * Sends usage-time requests through RequestHelper and publishes the results on two LiveData
 * fields: one for a usage-time report and one for the allowed limit. Neither method returns
 * anything, so callers observe the fields to get results.
 */
package com.gm.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.PreventAddictionBean
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.RequestCallback
import unnamed.SuccessCallback

/**
 *防沉迷ViewModel
 */
class PreventAddictionViewModel : BaseViewModel() {

    val reportLiveData =
        MutableLiveData<PreventAddictionBean>()
    val limitLiveData =
        MutableLiveData<PreventAddictionBean>()

    /**
     * 上报使用时间
     */
    fun requestPreventAddictionReport(curr_use_time: Int) {
        RequestHelper.request(this).postReportUseTime(
            curr_use_time.toString(),
            SuccessCallback { bean ->
                bean?.reportSuccessTime = curr_use_time
                reportLiveData.value = bean
            }
        )
    }

    /**
     * 获取使用时间限制
     */
    fun requestPreventAddictionLimit() {
        RequestHelper.request(this).getPreventAddictionLimit(
            RequestCallback(
                success = { bean -> limitLiveData.value = bean },
                failure = {
                }
            ))
    }
}

/*
 * Holds this screen's UI state as LiveData and sends the clear-user request. A successful response
 * is posted to clearUserResult, which the fragment observes.
 */
package com.garrilix.common.destroy

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.RequestHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SuccessCallback
import com.garrilix.common.bean.BaseRequestModel

/**
 * 注销登录页面ViewModel
 */
class LogOutViewModel : BaseViewModel() {

    // 同意协议复选框状态
    val agreeChecked = MutableLiveData<Boolean>()

    // H5页面加载完成标志
    val webLoaded = MutableLiveData<Boolean>()

    // 注销用户结果
    var clearUserResult = MutableLiveData<BaseRequestModel>()

    /**
     * 请求清除用户信息
     */
    fun requestClearUser() {
        // Only the success callback is supplied, so a failed request never updates
        // clearUserResult.
        RequestHelper.request(this)
            .clearUser(
                SuccessCallback { response: BaseRequestModel ->
                    clearUserResult.value = response
                }
            )
    }
}

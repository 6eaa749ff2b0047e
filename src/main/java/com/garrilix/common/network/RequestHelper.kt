package com.garrilix.common.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.PreventAddictionBean
import com.garrilix.common.bean.RealNameAuthResultBean
import com.garrilix.common.bean.UpdateInfoBean
import com.zzxy.httplibrary.QdResponse
import kotlinx.coroutines.isActive
import retrofit2.Call
import unnamed.JsonUtils
import unnamed.PostDataBuilder
import unnamed.ToastUtil

/**
 * The account requests of a view model; answers reach it only while it is alive, and a refused
 * request shows the server's reason.
 */
class RequestHelper private constructor(private val viewModel: ViewModel) {

    /** Deletes the user's account. */
    fun <T> clearUser(callback: ApiClient.ApiCallback<T>) =
        send(ApiClient.api.clearUser("", PostDataBuilder.buildParams()), callback)

    /**
     * Both values are sent as form fields alongside the common signed ones.
     */
    fun checkVersion(versionCode: String, updateType: String, callback: ApiClient.ApiCallback<UpdateInfoBean>) =
        send(ApiClient.api.checkAppUpdate("", fields("version_code" to versionCode, "update_type" to updateType)), callback)

    fun realNameAuth(name: String, idCard: String, isFcm: String, callback: ApiClient.ApiCallback<RealNameAuthResultBean>) =
        send(ApiClient.api.realNameAuth("", fields("name" to name, "id_card" to idCard, "is_fcm" to isFcm)), callback)

    /**
     * The answer's data may be null, so the callback takes a nullable bean.
     */
    fun postReportUseTime(useTime: String, callback: ApiClient.ApiCallback<PreventAddictionBean?>) =
        send(ApiClient.api.reportUseTime("", fields("curr_use_time" to useTime)), callback)

    fun getPreventAddictionLimit(callback: ApiClient.ApiCallback<PreventAddictionBean>) =
        send(ApiClient.api.preventAddictionLimit("", PostDataBuilder.buildParams()), callback)

    /**
     * Every request of this helper goes through the companion's send, bound to this helper's view
     * model.
     */
    private fun <T> send(call: Call<out QdResponse<*>>, callback: ApiClient.ApiCallback<T>) = send(viewModel, call, callback)

    companion object {
        // Makes a new helper on each call. It holds nothing but the view model.
        @JvmStatic
        fun request(viewModel: ViewModel) = RequestHelper(viewModel)

        /** The signed form fields of a request: the common ones and [pairs]. */
        @JvmStatic
        fun fields(vararg pairs: Pair<String, String?>): Map<String, String> =
            PostDataBuilder.buildParamsFromJson(JsonUtils.toJson(mapOf(*pairs).filterValues { it != null }))

        /** Sends [call]; its answer reaches [callback] only while [viewModel] is alive. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> send(viewModel: ViewModel, call: Call<out QdResponse<*>>, callback: ApiClient.ApiCallback<T>) {
            // The cast only fixes the generic type. The callback decides what T is, and nothing
            // checks the data against it at runtime.
            ApiClient.enqueue(call as Call<QdResponse<T>>, object : ApiClient.ApiCallback<T> {
                override fun onSuccess(data: T, status: Int, msg: String?) {
                    // viewModelScope is cancelled when the view model is cleared, so an answer
                    // that arrives later is dropped.
                    if (viewModel.viewModelScope.isActive) callback.onSuccess(data, status, msg)
                }

                override fun onFailure(isServerError: Boolean, status: Int, msg: String?) {
                    // A cleared view model gets neither the toast nor the failure.
                    if (!viewModel.viewModelScope.isActive) return
                    // A request the server refused shows the server's reason.
                    if (isServerError) ToastUtil.show(msg)
                    // The callback still hears of a refused request after the toast, with the same
                    // status and message.
                    callback.onFailure(isServerError, status, msg)
                }
            })
        }
    }
}

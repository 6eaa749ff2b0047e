package com.garrilix.common.network

import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AdReportBean
import com.garrilix.common.bean.AppConfigBean
import com.zzxy.httplibrary.QdResponse
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ForceCacheInterceptor
import com.garrilix.common.network.RequestHelper.Companion.fields
import unnamed.PostDataBuilder
import unnamed.TaskExecutor
import unnamed.UserApi
import java.util.TreeMap

/**
 * The app's server: each call posts signed form fields and answers on the main thread.
 */
class ApiClient {

    /**
     * Each request ends in exactly one of the two methods.
     */
    interface ApiCallback<T> {
        /**
         * status is always 200 here; any other code goes to onFailure.
         */
        fun onSuccess(data: T, status: Int, msg: String?)

        /** isServerError: the server answered with a failure code; status -1: it was not reached. */
        fun onFailure(isServerError: Boolean, status: Int, msg: String?)
    }

    fun loadAppConfig(callback: ApiCallback<AppConfigBean>) =
        enqueue(api.appConfig("", PostDataBuilder.buildParams()), callback)

    fun loadAdIdConfig(callback: ApiCallback<AdIdConfigBean>) =
        enqueue(api.adIdConfig("", PostDataBuilder.buildParams()), callback)

    /** Reports an ad event of the user, with the price of the ad (adsourcePrice) and its network (bigType). */
    fun report(uid: String?, aid: String?, bigType: String?, smallType: String?, eventType: String?, adSource: String?,
               moduleType: String?, requestId: String?, callback: ApiCallback<AdReportBean>, adsourcePrice: String?) =
        enqueue(api.adReport("", PostDataBuilder.buildSignedParams(TreeMap(mapOf("uid" to uid, "aid" to aid,
            "big_type" to bigType, "small_type" to smallType, "event_type" to eventType, "ad_source" to adSource,
            "module_type" to moduleType, "request_id" to requestId, "adsource_price" to adsourcePrice)
            .mapValues { it.value.orEmpty() }))), callback)

    /**
     * Goes through send, so the callback gets the answer's data untyped.
     */
    fun bindWechat(uid: String?, unionid: String?, openid: String?, nickname: String?, headimgurl: String?, sex: String?,
                   province: String?, city: String?, callback: ApiCallback<*>) =
        send(api.bindWechat("", fields("uid" to uid, "unionid" to unionid, "openid" to openid, "nickname" to nickname,
            "headimgurl" to headimgurl, "sex" to sex, "province" to province, "city" to city)), callback)

    /** Binds the account that [loginToken] logs in to (of the kind [loginType]) to the user. */
    fun bindAccount(loginType: String?, loginToken: String?, callback: ApiCallback<*>) =
        send(api.bindAccount("", fields("login_type" to loginType, "login_token" to loginToken)), callback)

    /** Unbinds the user's account on [platform]. */
    fun unbindAccount(platform: String?, loginType: String?, loginToken: String?, callback: ApiCallback<*>) =
        send(api.unbindAccount("", fields("platform" to platform, "login_type" to loginType, "login_token" to loginToken)), callback)

    /** The auth info Alipay's auth is opened with. */
    fun fetchAuthInfo(callback: ApiCallback<*>) = send(api.fetchAliPayAuthStr("", PostDataBuilder.buildParams()), callback)

    fun bindAlipay(authCode: String?, sign: String?, timestamp: String?, callback: ApiCallback<*>) =
        send(api.aliPayUserAuth("", fields("auth_code" to authCode, "sign" to sign, "timestamp" to timestamp)), callback)

    /**
     * These are unchecked casts: the body's data reaches the callback as Any?, whatever its real
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun send(call: Call<out QdResponse<*>>, callback: ApiCallback<*>) =
        enqueue(call as Call<QdResponse<Any?>>, callback as ApiCallback<Any?>)

    companion object {
        /** The server's code for success. */
        const val SUCCESS = 200

        /** The server's address: the "app.api" setting, else the production server. */
        @JvmField
        val BASE_URL: String = System.getProperty("app.api", "https://api.szzhs.example/")

        // Built once, on first use, and thread-safe through lazy. BASE_URL is read at that point.
        @JvmStatic
        val api: UserApi by lazy {
            // Retrofit rejects a base URL that does not end in "/", so an app.api value needs one.
            Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(OkHttpClient.Builder().addInterceptor(ForceCacheInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { TaskExecutor.postToMain(it) }
                .build()
                .create(UserApi::class.java)
        }

        /** Sends [call]; code 200 gives the data, any other code or no answer a failure. */
        @JvmStatic
        fun <T> enqueue(call: Call<QdResponse<T>>, callback: ApiCallback<T>) {
            // For calls made by api, both methods run on the main thread through its callback
            // executor.
            call.enqueue(object : Callback<QdResponse<T>> {
                override fun onResponse(call: Call<QdResponse<T>>, response: Response<QdResponse<T>>) {
                    val body = response.body()
                    when {
                        // An HTTP error or empty answer has no body. The HTTP status, such as 500,
                        // is reported as a server error.
                        body == null -> callback.onFailure(true, response.code(), response.message())
                        // Example: code 200 and msg "ok" give onSuccess(data, 200, "ok").
                        body.code == SUCCESS -> callback.onSuccess(body.data, body.code, body.msg)
                        else -> callback.onFailure(true, body.code, body.msg)
                    }
                }

                override fun onFailure(call: Call<QdResponse<T>>, t: Throwable) {
                    // No answer, a timeout, a cancel, or a body Gson cannot parse all land here as
                    // status -1, and the message may be null.
                    callback.onFailure(false, -1, t.message)
                }
            })
        }
    }
}

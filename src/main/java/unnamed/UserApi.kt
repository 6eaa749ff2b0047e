/*
 * Declares Retrofit endpoints for account, configuration, ad, captcha and withdraw requests. Every
 * method is a form-encoded POST that takes the same HEADER header value and a map of form fields.
 * Each returns a Call that wraps a QdResponse with a typed body. Nothing is sent until the caller
 * executes or enqueues the Call, and callers build both the header value and the field contents.
 */
package unnamed

import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.bean.YiDunVerifyErrorBean
import com.common.withdraw.bean.YiDunVerifyModel
import com.garrilix.common.bean.AdIdConfigBean
import com.garrilix.common.bean.AdReportBean
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.PreventAddictionBean
import com.garrilix.common.bean.RealNameAuthResultBean
import com.garrilix.common.bean.UpdateInfoBean
import com.daltalin.gm.bean.WithdrawRecordBean
import com.google.gson.JsonElement
import com.garrilix.common.bean.ZfbAuthBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    /**
     * The response body is the generic BaseRequestModel, as it is for the Alipay auth, binding,
     * phone and SMS calls.
     */
    @FormUrlEncoded
    @POST("Users/clearUser")
    fun clearUser(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>


    @FormUrlEncoded
    @POST("AliPay/userAuth")
    fun aliPayUserAuth(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<BaseRequestModel>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path on
     * the base URL. Every other endpoint here is resolved relative to the base URL.
     */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<UpdateInfoBean>>

    /**
     * The body is parsed into ZfbAuthBean, not into the generic BaseRequestModel used by the
     * aliPayUserAuth call above.
     */
    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun fetchAliPayAuthStr(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>

    @FormUrlEncoded
    @POST("Index/appConfig")
    fun appConfig(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<AppConfigBean>>

    /**
     * The ad id configuration comes from its own endpoint, separate from the app configuration,
     * and is parsed into a different bean.
     */
    @FormUrlEncoded
    @POST("Index/adIdConfig")
    fun adIdConfig(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<AdIdConfigBean>>

    @FormUrlEncoded
    @POST("Users/realNameAuth")
    fun realNameAuth(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<RealNameAuthResultBean>>

    /**
     * This use-time report and the limit query below both answer with PreventAddictionBean, so one
     * body type serves both calls.
     */
    @FormUrlEncoded
    @POST("Users/reportUseTime")
    fun reportUseTime(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<PreventAddictionBean>>

    @FormUrlEncoded
    @POST("Users/preventAddictionLimit")
    fun preventAddictionLimit(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<PreventAddictionBean>>

    /** One of the game page's data actions (personalCenter, txIndex, updateGameInfo ...). */
    @FormUrlEncoded
    @POST("Game/{action}")
    fun game(@Path("action") action: String, @Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<JsonElement>>

    /**
     * The records body is WithdrawRecordBean, a different type from the WithdrawResult returned by
     * the two apply calls.
     */
    @FormUrlEncoded
    @POST("Withdraw/record")
    fun withdrawRecord(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<WithdrawRecordBean>>

    /** An ad event of the user, with the shown ad's price. */
    @FormUrlEncoded
    @POST("Ad/report")
    fun adReport(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<AdReportBean>>

    /**
     * Binding and unbinding share the BaseRequestModel body. Which account is meant is carried
     * only in the field map.
     */
    @FormUrlEncoded
    @POST("Users/bindWechat")
    fun bindWechat(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    @FormUrlEncoded
    @POST("Users/bindAccount")
    fun bindAccount(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    @FormUrlEncoded
    @POST("Users/unbindAccount")
    fun unbindAccount(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * The captcha verify call and the error report each parse into the nested Result type of their
     * own bean.
     */
    @FormUrlEncoded
    @POST("Captcha/verify")
    fun verifyCaptcha(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<YiDunVerifyModel.Result>>

    @FormUrlEncoded
    @POST("Captcha/reportError")
    fun reportCaptchaError(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<YiDunVerifyErrorBean.Result>>

    @FormUrlEncoded
    @POST("Users/verifyPhone")
    fun verifyPhone(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /**
     * This call and withdrawOld send the same kind of form and return WithdrawResult. They differ
     * only in the endpoint path, so the caller decides which one to use.
     */
    @FormUrlEncoded
    @POST("Withdraw/apply")
    fun withdraw(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<WithdrawResult>>

    @FormUrlEncoded
    @POST("Withdraw/applyOld")
    fun withdrawOld(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<WithdrawResult>>

    /** Sends an SMS code to the phone. */
    @FormUrlEncoded
    @POST("Users/sendCode")
    fun sendCode(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>

    /** Checks the phone's SMS code and binds the phone to the user. */
    @FormUrlEncoded
    @POST("Users/mobileLogin")
    fun mobileLogin(@Header("HEADER") header: String, @FieldMap map: Map<String, String>): Call<QdResponse<BaseRequestModel>>
}

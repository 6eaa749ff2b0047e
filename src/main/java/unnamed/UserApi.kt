package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.bean.ZfbAuthBean
import com.zzxy.httplibrary.QdResponse
import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Every call is a form-encoded POST, with the header value sent under the name "HEADER" and the
 * map sent as form fields.
 */
interface UserApi {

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
     * The leading slash makes Retrofit resolve this path from the host root and ignore any path in
     * the base URL, while the other endpoints stay relative to it.
     */
    @FormUrlEncoded
    @POST("/Index/appUpdate")
    fun checkAppUpdate(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<UpdateInfoBean>>

    @FormUrlEncoded
    @POST("AliPay/authStr")
    fun fetchAliPayAuthStr(
        @Header("HEADER") header: String,
        @FieldMap map: Map<String, String>
    ): Call<QdResponse<ZfbAuthBean>>


}

/*
 * Sends the withdraw flow's requests through RequestHelper, tied to the view model the provider
 * was made for. Each method builds its fields with ApiParamBuilder, makes its ApiClient call with
 * an empty first argument and passes the caller's callback straight on.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.common.withdraw.bean.WithdrawResult
import com.common.withdraw.bean.YiDunVerifyErrorBean
import com.common.withdraw.bean.YiDunVerifyModel
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestHelper

/**
 * The withdraw requests of a view model: the captcha and phone checks and the withdraw itself.
 */
class RequestProvider private constructor(private val viewModel: ViewModel) {

    /**
     * The captcha's validate string and its id go to the server's captcha check.
     */
    fun verifyCaptchaLogin(validate: String, captchaId: String, callback: ApiClient.ApiCallback<YiDunVerifyModel.Result>) =
        RequestHelper.send(viewModel, ApiClient.api.verifyCaptcha("", ApiParamBuilder.buildCaptchaParams(validate, captchaId)), callback)

    fun reportYiDunVerifyError(callback: ApiClient.ApiCallback<YiDunVerifyErrorBean.Result>) =
        RequestHelper.send(viewModel, ApiClient.api.reportCaptchaError("", ApiParamBuilder.buildBaseParams()), callback)

    /**
     * The uid, token and access token form the fields of the one-key phone check, whose answer is
     * typed only as Any.
     */
    fun verifyPhoneOneKey(uid: String, token: String, accessToken: String, callback: ApiClient.ApiCallback<Any>) =
        RequestHelper.send(viewModel, ApiClient.api.verifyPhone("", ApiParamBuilder.buildUserParams(uid, token, accessToken)), callback)

    /**
     * withdrawOldMode builds the same fields; only the ApiClient call differs between the two.
     */
    fun withdraw(withdrawId: String?, money: String, prepay: String, type: String, payType: String, callback: ApiClient.ApiCallback<WithdrawResult?>) =
        RequestHelper.send(viewModel, ApiClient.api.withdraw("", ApiParamBuilder.buildWithdrawParams(withdrawId, money, prepay, type, payType)), callback)

    /** The same withdraw, on the route of the old questionnaire. */
    fun withdrawOldMode(withdrawId: String?, money: String, prepay: String, type: String, payType: String, callback: ApiClient.ApiCallback<WithdrawResult?>) =
        RequestHelper.send(viewModel, ApiClient.api.withdrawOld("", ApiParamBuilder.buildWithdrawParams(withdrawId, money, prepay, type, payType)), callback)

    /**
     * getRequest makes a new provider on every call, so nothing is shared between view models.
     */
    companion object {
        @JvmStatic
        fun getRequest(viewModel: ViewModel) = RequestProvider(viewModel)
    }
}

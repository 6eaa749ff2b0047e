package unnamed

import android.app.Activity
import com.garrilix.common.auth.MessageAuthFragment
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.ApiClient
import com.garrilix.common.network.RequestHelper

/**
 * The SMS phone check of [MessageAuthFragment]: the server sends a code to the phone, and the
 * phone with that code signs the user in. A refused request shows the server's reason.
 */
class AuthPresenter(activity: Activity, private val view: MessageAuthFragment) {

    fun sendCode(phone: String) {
        // The loading cannot be cancelled by the user.
        view.showLoading("发送中...", false)
        // The countdown starts only once the server confirms the code was sent.
        ApiClient.enqueue(ApiClient.api.sendCode("", RequestHelper.fields("phone" to phone)), answer { view.startCountdown() })
    }

    /** Needs the agreement accepted on the screen. */
    fun login(phone: String, code: String) {
        // The flag is read from storage, so the screen must save the user's consent before login.
        if (!SpUtils.getBoolean("KEY_MOBILE_AUTH_AGREE", false)) {
            view.showToast("请先阅读并同意用户协议和隐私政策")
            return
        }
        view.showLoading("认证中...", false)
        ApiClient.enqueue(ApiClient.api.mobileLogin("", RequestHelper.fields("phone" to phone, "code" to code)), answer { view.onAuthSuccess() })
    }

    private fun answer(onSuccess: () -> Unit) = object : ApiClient.ApiCallback<BaseRequestModel> {
        override fun onSuccess(data: BaseRequestModel, status: Int, msg: String?) = onSuccess()

        // Every failure, refused or not, goes to onAuthError with its message, which may be null.
        override fun onFailure(isServerError: Boolean, status: Int, msg: String?) = view.onAuthError(msg)
    }
}

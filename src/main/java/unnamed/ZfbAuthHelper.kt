package unnamed

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.AuthTask
import com.garrilix.common.bean.ZfbAuthBean
import com.garrilix.common.model.BindZfbModel

/**
 * Binds the user's Alipay account: the server's auth info opens Alipay's auth, whose auth code the
 * server binds.
 */
class ZfbAuthHelper(private val activity: FragmentActivity, private val listener: ZfbAuthListener) : ZfbCallback {
    /**
     * Gets this helper as its callback, so the server's answers come back to the overrides below.
     */
    private val model = BindZfbModel(this)

    fun startAuth() = model.fetchAuthInfo()

    override fun onAuthInfo(bean: ZfbAuthBean) {
        // Alipay's auth waits for the user, so it runs on its own thread (TaskExecutor's single
        // thread would hold up the ad loads behind it).
        Thread {
            val answer = AuthTask(activity).authV2(bean.auth_str, true)
            // "auth_code=A1&result_code=200" gives auth_code "A1"; a value keeps any later "=".
            val fields = answer["result"].orEmpty().split('&').associate { it.substringBefore('=') to it.substringAfter('=') }
            val authCode = fields["auth_code"]
            // The bind and the failure report run on main, not on this thread.
            TaskExecutor.postToMain {
                // Only status "9000" with a non-empty auth code goes on to the bind; anything else
                // reports Alipay's memo.
                if (answer["resultStatus"] == "9000" && !authCode.isNullOrEmpty()) {
                    // Seconds: 5999 ms becomes "5".
                    model.bindAlipay(authCode, fields["sign"].orEmpty(), (System.currentTimeMillis() / 1000).toString())
                } else {
                    listener.onZfbBindFail(answer["memo"])
                }
            }
        }.start()
    }

    override fun onBindSuccess() = listener.onZfbBindSuccess()

    override fun onBindFailure(msg: String?) = listener.onZfbBindFail(msg)
}

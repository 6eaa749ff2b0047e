package unnamed

import com.garrilix.common.bean.ZfbAuthBean

/**
 * The steps of an Alipay binding at the server: the auth info to open Alipay with, then the bind.
 */
interface ZfbCallback {
    /**
     * Comes first; ZfbAuthHelper opens Alipay's auth with its auth_str.
     */
    fun onAuthInfo(bean: ZfbAuthBean)

    fun onBindSuccess()

    fun onBindFailure(msg: String?)
}

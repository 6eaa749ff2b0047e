package com.garrilix.common.bean

/**
 * A WeChat user, as WeChat's userinfo answers it.
 */
class WechatBean {
    var unionid: String? = null
    var openid: String? = null
    var nickname: String? = null
    var headimgurl: String? = null
    /**
     * sex stays 0 when the answer omits it; strings stay null.
     */
    var sex = 0
    var province: String? = null
    var city: String? = null
}

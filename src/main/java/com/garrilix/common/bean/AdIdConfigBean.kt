package com.garrilix.common.bean

/**
 * The ad ids the server sends: the ad SDK's app id, the WeChat keys and the ad-network ids.
 */
class AdIdConfigBean {
    var tt_app_id: String? = null
    /**
     * Starts non-null, but a null from the server replaces it; tt_app_id also comes at the top
     * level.
     */
    var aid_list: AidList? = AidList()
    var wechat_app_id: String? = null
    var wechat_app_secret: String? = null
    var adn_id: AdnId? = null

    class AidList {
        var tt_app_id: String? = null
    }

    class AdnId {
        var bd: String? = null
        var ks: String? = null
        var ylh: String? = null
        var oppo: String? = null
        var vivo: String? = null
    }
}

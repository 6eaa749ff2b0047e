package com.garrilix.common.bean

/**
 * One slot of ad-network ids, as the decrypted config carries it.
 */
class AppTencentBaiduBean {
    /**
     * Every field stays null when the config leaves it out.
     */
    var baidu_qweasdzxcrfv: String? = null
    var tencent_poiulkjhmnb: String? = null
    var tyuighjkbnm: String? = null
    var poiuytrewqasdf: String? = null
    var lkjhgfdsasdf: String? = null
    var mnbvzxcasd: String? = null
}

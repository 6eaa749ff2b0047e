package com.garrilix.common.bean

/**
 * The two slots of ad-network ids in the decrypted config.
 */
class AppTencentBaiduListBean {
    /**
     * A slot missing from the config stays null, so readers must check it.
     */
    var qwertypoiu: AppTencentBaiduBean? = null
    var asdfglkjh: AppTencentBaiduBean? = null
}

package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The app config the server sends, with the flags the client keeps beside it.
 */
class AppConfigBean {
    /**
     * Gson reads field names, and Kotlin keeps the is prefix on the field, so each isX boolean
     * names its JSON key here.
     */
    @SerializedName("nhtyujm")
    var isNhtyujm = false
    var poiuythm: String? = null
    var zxcvbgrew: String? = null
    var mnbvhuiop: String? = null
    var userData: UserDataBean? = null
    /**
     * Missing keys keep these defaults: 0, false or null.
     */
    var toolSwitch = 0
    var ad_switch_list: Any? = null
    var adSwitch = 0
    var adHeGui = 0
    var splashScreenPicUrl: String? = null
    var yiDunOneClickBusinessId: String? = null
    var liuliang_group_key: String? = null
    var liuliang_group_value: String? = null
    var app_cp_cd_time = 0
    var videoTextTipsSwitch = 0
    @SerializedName("useTestAd")
    var isUseTestAd = false
    var app_open_screen_switch = false
    var yzsm: String? = null
    var game_web_url: String? = null
    var is_show_prevent_addiction = 0
    @SerializedName("is_adult")
    var isIs_adult: Boolean? = null
    var is_show_real = 0
    var tip: PreventAddictionTipBean? = null
    var notify_withdraw_status: String? = null
    var hcsz_hbcm_reward: String? = null
    var mchc_hbcm_reward: String? = null
    var not_get_reward_ad_type: String? = null
    var x_click_num_show_ad: String? = null
    var jxhb_hcsz_x: String? = null
    var get_jxhb_interval_time: String? = null
    var not_get_jxhb_interval_time: String? = null
    var day_x_num_func_ad: String? = null
    var protocol_url: String? = null
    var conceal_url: String? = null
    var nuser_x_show_bottom_ad: String? = null
    var ad_refresh_time = 0
    @SerializedName("dialog_bottom_ad_switch")
    var isDialog_bottom_ad_switch = false
    @SerializedName("storeKpSwitch")
    var isStoreKpSwitch = false
    @SerializedName("xxlKpSwitch")
    var isXxlKpSwitch = false

    /** Set by the client once this config came from the server in this run. */
    @Transient
    var isNewConfig = false

    /** Set by the client once the main page has the config. */
    @Transient
    var configSuccess = false

    /** Set by the client when the game may play its music. */
    @Transient
    var needPlayMusic = false

    class UserDataBean {
        var uid: String? = null
        var wxOpenId: String? = null
        /**
         * The JSON key is "old".
         */
        @SerializedName("old")
        var isOld = false
        var gold: String? = null
        /**
         * Java sees the getter as getIsNew rather than isNew.
         */
        @get:JvmName("getIsNew")
        var isNew = 0
        var uname: String? = null
        var pic: String? = null
        @SerializedName("bind_wx")
        var isBind_wx = false
    }
}

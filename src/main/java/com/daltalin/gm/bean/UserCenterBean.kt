/*
 * Carries a user's profile figures and page links, decoded by Gson from snake_case JSON keys.
 */
package com.daltalin.gm.bean

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key the response omits reads as null and
 * must be checked before use.
 */
data class UserCenterBean(
    @SerializedName("about_url")
    var aboutUrl: String? = null,
    @SerializedName("concea_url")
    var conceaUrl: String? = null,
    @SerializedName("protocol_url")
    var protocolUrl: String? = null,
    @SerializedName("user_chip")
    var userChip: Int? = null,
    @SerializedName("user_level")
    var userLevel: String? = null,
    @SerializedName("user_money")
    var userMoney: String? = null,
    @SerializedName("user_name")
    var userName: String? = null,
    @SerializedName("user_pic")
    var userPic: String? = null,
    @SerializedName("waiter_url")
    var waiterUrl: String? = null
)

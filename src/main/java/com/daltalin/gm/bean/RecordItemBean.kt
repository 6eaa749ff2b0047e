/*
 * Holds one money record decoded by Gson, which maps each snake_case JSON key onto its property
 * through @SerializedName.
 */
package com.daltalin.gm.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves payStatus at 0 and is_phb at false.
 * payTime is Any and takes whatever JSON type arrives.
 */
data class RecordItemBean(
    @SerializedName("create_time")
    var createTime: String? = null,
    @SerializedName("money")
    var money: String? = null,
    @SerializedName("pay_time")
    var payTime: Any? = null,
    @SerializedName("pay_type")
    var payType: Int? = null,
    @SerializedName("pay_status")
    var payStatus: Int? = 0,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("is_phb")
    var is_phb: Boolean? = false,
    @SerializedName("withdraw_scene")
    var withdrawScene: String? = null
)

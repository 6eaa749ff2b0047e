/*
 * Groups RecordItemBean entries with the user's uname and uid; list stays null when the key is
 * absent.
 */
package com.daltalin.gm.bean

import com.google.gson.annotations.SerializedName

data class WithdrawRecordBean(
    @SerializedName("list")
    var list: List<RecordItemBean>? = null,
    @SerializedName("uname")
    var uname: String? = null,
    @SerializedName("uid")
    var uid: String? = null
)

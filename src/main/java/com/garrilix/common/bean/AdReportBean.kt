package com.garrilix.common.bean

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an ad report: whether the splash ad may show again on a return.
 */
class AdReportBean {
    /**
     * Gson sets this from the kpRepeatSwitch key; false when the key is missing.
     */
    @SerializedName("kpRepeatSwitch")
    var isKpRepeatSwitch = false
}

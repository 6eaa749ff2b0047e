/*
 * Holds a tip, use_time and reportSuccessTime, all nullable.
 */
package com.garrilix.common.bean

data class PreventAddictionBean(
    var tip: PreventAddictionTipBean?=null,
    var use_time: Int?=0,
    var reportSuccessTime:Int?=0
)

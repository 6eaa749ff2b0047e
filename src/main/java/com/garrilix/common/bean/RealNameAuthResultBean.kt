/*
 * Nullable adult flag defaulting to false, plus an optional tip.
 */
package com.garrilix.common.bean

data class RealNameAuthResultBean(
    var is_adult:Boolean?=false,
    var tip:PreventAddictionTipBean?=null
)

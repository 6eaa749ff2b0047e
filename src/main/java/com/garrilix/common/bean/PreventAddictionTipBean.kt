/*
 * Title, desc and content tip strings, each nullable, defaulting empty.
 */
package com.garrilix.common.bean

data class PreventAddictionTipBean(
    var title: String?="",
    var desc: String?="",
    var content: String?="",
)

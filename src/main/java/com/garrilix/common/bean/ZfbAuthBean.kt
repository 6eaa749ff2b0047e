/*
 * Holds a single non-null auth_str, empty by default.
 */
package com.garrilix.common.bean

data class ZfbAuthBean(
    var auth_str: String = "",
)

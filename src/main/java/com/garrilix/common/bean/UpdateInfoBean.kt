package com.garrilix.common.bean

/**
 * The newest version the server holds: its code, name, notes and download link.
 */
class UpdateInfoBean {
    /**
     * A missing version reads as 0, and missing strings as null.
     */
    var version = 0
    var version_name: String? = null
    var content: String? = null
    var url: String? = null
}

/*
 * Read-only summary holder with getters only; no code here assigns the fields, so the defaults
 * come back unless they are set externally.
 */
package com.garrilix.mvvm.room.entity

class EventSummary {

    private var timestamp: Long = 0L
    private var count: Int = 0
    private var label: String = ""

    fun getTimestamp(): Long { return timestamp }
    fun getCount(): Int { return count }
    fun getLabel(): String { return label }

}

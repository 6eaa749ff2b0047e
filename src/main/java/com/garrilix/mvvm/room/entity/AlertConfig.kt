/*
 * Read-only holder of alert settings: nothing in the class assigns its private fields, so each
 * getter returns its initial value (false, 0, 0L or empty) unless the field is written from
 * outside.
 */
package com.garrilix.mvvm.room.entity

class AlertConfig {

    private var enabled: Boolean = false
    private var interval: Int = 0
    private var mode: Int = 0
    private var vibrate: Boolean = false
    private var startMillis: Long = 0L
    private var type: String = ""

    fun getEnabled(): Boolean { return enabled }
    fun getInterval(): Int { return interval }
    fun getMode(): Int { return mode }
    fun getVibrate(): Boolean { return vibrate }
    fun getStartMillis(): Long { return startMillis }
    fun getType(): String { return type }

}

/*
 * Read-only repeat rule with getters only; the class never assigns its fields, so each getter
 * returns the declared default unless the field is set externally.
 */
package com.garrilix.mvvm.room.entity

class RepeatRule {

    private var frequency: Int = 0
    /**
     * Long here, unlike the Int interval in AlertConfig.
     */
    private var interval: Long = 0L
    private var weekStart: Int = 0
    private var pattern: String = ""
    private var description: String = ""

    fun getFrequency(): Int  { return frequency }
    fun getInterval(): Long { return interval }
    fun getWeekStart(): Int { return weekStart }
    fun getPattern(): String  { return pattern }
    fun getDescription(): String  { return description }

}

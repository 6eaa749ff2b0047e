/*
 * Read-only schedule detail with getters only: nothing here assigns the fields, and the class
 * applies no range check to hour or minute and no ordering check between startTime and endTime.
 */
package com.garrilix.mvvm.room.entity

class ScheduleDetail {

    private var hour: Int = 0
    private var minute: Int = 0
    private var startTime: Long = 0L
    private var endTime: Long = 0L
    private var location: String = ""
    private var note: String = ""
    private var title: String = ""

    fun getHour(): Int { return hour }
    fun getMinute(): Int { return minute }
    fun getStartTime(): Long { return startTime }
    fun getEndTime(): Long { return endTime }
    fun getLocation(): String { return location }
    fun getNote(): String { return note }
    fun getTitle(): String { return title }

}

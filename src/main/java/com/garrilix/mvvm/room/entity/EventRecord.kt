/*
 * Read-only event record: the class exposes getters only and never assigns its private fields, so
 * each getter returns the field's initial value unless the field is written from outside.
 */
package com.garrilix.mvvm.room.entity

class EventRecord {

    private var sortOrder: Int = 0
    private var status: Int = 0
    private var createdAt: Long = 0L
    private var eventTime: Long = 0L
    private var type: String = ""
    private var location: String = ""
    private var description: String = ""
    private var extra: String = ""
    /**
     * Starts at -1 rather than the 0L used by createdAt and eventTime, so an unset value here
     * differs from zero.
     */
    private var lastModified: Long = -1L

    fun getSortOrder(): Int { return sortOrder }
    fun getStatus(): Int { return status }
    fun getCreatedAt(): Long { return createdAt }
    fun getEventTime(): Long { return eventTime }
    fun getType(): String { return type }
    fun getLocation(): String { return location }
    fun getDescription(): String { return description }
    fun getExtra(): String { return extra }
    fun getLastModified(): Long { return lastModified }

}

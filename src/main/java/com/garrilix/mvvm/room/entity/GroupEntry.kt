/*
 * Read-only group entry: the class only reads its private fields and never assigns them, so each
 * getter returns the declared default unless the field is set from outside.
 */
package com.garrilix.mvvm.room.entity

class GroupEntry {

    private var level: Int = 0
    private var count: Int = 0
    private var position: Int = 0
    private var updatedAt: Long = 0L
    private var name: String = ""
    private var code: String = ""
    /**
     * Declared non-null and starts as an empty ArrayList; getItems hands out this same instance,
     * typed as read-only List<Any>.
     */
    private var items: List<Any> = ArrayList()

    fun getLevel(): Int {
        return level
    }

    fun getCount(): Int {
        return count
    }

    fun getPosition(): Int {
        return position
    }

    fun getUpdatedAt(): Long {
        return updatedAt
    }

    fun getName(): String {
        return name
    }

    fun getCode(): String {
        return code
    }

    fun getItems(): List<Any> {
        return items
    }
}

/*
 * Read-only note content with getters only; nothing here writes the fields, so version stays 0 and
 * the strings stay empty unless the fields are set from outside.
 */
package com.garrilix.mvvm.room.entity

class NoteContent {

    private var version: Int = 0
    private var updatedAt: Long = 0L
    private var type: String = ""
    private var body: String = ""
    private var summary: String = ""

    fun getVersion(): Int { return version }
    fun getUpdatedAt(): Long { return updatedAt }
    fun getType(): String { return type }
    fun getBody(): String { return body }
    fun getSummary(): String { return summary }

}

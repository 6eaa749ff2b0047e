/*
 * Read-only typed entry with getters only; no code here assigns rank, priority, createdAt or type,
 * so their defaults are returned unless they are set externally.
 */
package com.garrilix.mvvm.room.entity

class TypedEntry {

    private var rank: Int = 0
    private var priority: Int = 0
    private var createdAt: Long = 0L
    private var type: String = ""

    fun getRank(): Int { return rank }
    fun getPriority(): Int { return priority }
    fun getCreatedAt(): Long { return createdAt }
    fun getType(): String { return type }

}

/*
 * Read-only progress holder; the class never assigns percent, ratio, duration or status, and
 * nothing links percent to ratio.
 */
package com.garrilix.mvvm.room.entity

class ProgressInfo {

    private var percent: Int = 0
    private var ratio: Float = 0f
    private var duration: Long = 0L
    private var status: String = ""

    fun getPercent(): Int { return percent }
    fun getRatio(): Float { return ratio }
    fun getDuration(): Long { return duration }
    fun getStatus(): String { return status }

}

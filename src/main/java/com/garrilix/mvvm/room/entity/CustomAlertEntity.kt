/*
 * Room table row for a custom alert, Serializable for Java serialization; every property has a
 * default, so Kotlin also generates a no-argument constructor.
 */
package com.garrilix.mvvm.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class CustomAlertEntity(
    //id
    @PrimaryKey
    var id : Int = -1,
    //主题
    var title:String = "",
    //alert time
    var alertTime:String = "",
    //秒值
    var convertSecond:Long = 0L,
    //提醒配置
    var alertSwitch:Int = 0,
    //提醒日
    var repeatDays:String = "永不",
    var repeatDayNumbers:String = "",

    //数据关联
    var eventId:Long = -1

) : Serializable

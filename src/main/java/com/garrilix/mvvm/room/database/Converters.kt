package com.garrilix.mvvm.room.database

import androidx.room.TypeConverter
import java.util.Date

/** Lets Room store a time as its epoch milliseconds. */
class TimeConvert {
    /**
     * A null date is stored as NULL and read back as null.
     */
    @TypeConverter
    fun toMillis(date: Date?): Long? = date?.time

    /**
     * The column holds a Long, e.g. 0 reads back as the epoch start.
     */
    @TypeConverter
    fun toDate(millis: Long?): Date? = millis?.let { Date(it) }
}

/*
 * The converters the other databases list for fields that their entities do not carry in this
 * build (CustomAlertEntity has no weight-type field, TaskEntity no list or date-object field):
 * registered, with nothing to convert.
 */

class WeightTypeConvert

class finishedTaskTypeConverter

class MedicationRegimenConverter

class RemindDateConverter

class PackageDateConverter

class TaskDateConverter

class SharedObjectListConverter

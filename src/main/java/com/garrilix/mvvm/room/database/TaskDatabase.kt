/*
 * Room database at schema version 1 holding TaskEntity rows. Seven type converters map its fields
 * to columns, from TimeConvert through SharedObjectListConverter. Room generates getTaskDao and
 * writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.TaskDao

@Database(
    entities = [TaskEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class, finishedTaskTypeConverter::class, MedicationRegimenConverter::class, RemindDateConverter::class, PackageDateConverter::class, TaskDateConverter::class, SharedObjectListConverter::class
)
abstract class TaskDatabase : RoomDatabase() {

    abstract  fun getTaskDao():TaskDao

    private val taskDaoLazy = lazy {
        getTaskDao()
    }

}

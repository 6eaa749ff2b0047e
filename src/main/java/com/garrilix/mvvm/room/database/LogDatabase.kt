/*
 * Room database at schema version 1 holding LogEntity rows, with TimeConvert for column types;
 * Room generates getLogDao and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.LogDao

@Database(
    entities = [LogEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class LogDatabase : RoomDatabase() {

    abstract fun getLogDao(): LogDao

    private val logDaoLazy = lazy {
        getLogDao()
    }
}

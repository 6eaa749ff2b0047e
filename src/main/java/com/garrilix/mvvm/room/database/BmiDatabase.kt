/*
 * Room database at schema version 1 holding BmiEntity rows, with TimeConvert for column types;
 * Room generates getBmiDao and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.BmiDao

@Database(
    entities = [BmiEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class BmiDatabase : RoomDatabase() {
    abstract fun  getBmiDao(): BmiDao

    private val bmiDaoLazy = lazy {
        getBmiDao()
    }
}

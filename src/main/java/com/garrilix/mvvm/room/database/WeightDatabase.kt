/*
 * Room database at schema version 1 holding WeightEntity rows, with TimeConvert for column types;
 * Room generates getWeightDao and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.WeightDao

@Database(
    entities = [WeightEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class WeightDatabase : RoomDatabase() {
    abstract fun getWeightDao(): WeightDao

    private val weightDaoLazy = lazy {
        getWeightDao()
    }
}

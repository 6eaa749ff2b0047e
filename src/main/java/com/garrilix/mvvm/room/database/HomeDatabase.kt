/*
 * Room database at schema version 1 holding HomeEntity rows, with TimeConvert for column types;
 * Room generates getHomeDao and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.HomeDao

@Database(
    entities = [HomeEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun getHomeDao(): HomeDao

    private val homeDaoLazy = lazy {
        getHomeDao()
    }
}

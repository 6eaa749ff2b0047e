/*
 * Room database at schema version 1 whose single table holds EventRecord rows, with TimeConvert
 * for column types; Room generates getWaterDao, which returns an EntityBatchUpdater, and writes no
 * schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garrilix.mvvm.room.entity.EventRecord

import unnamed.EntityBatchUpdater

@Database(
    entities = [EventRecord::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class WaterDatabase : RoomDatabase() {

    abstract fun getWaterDao(): EntityBatchUpdater

    private val waterDaoLazy = lazy {
        getWaterDao()
    }

}

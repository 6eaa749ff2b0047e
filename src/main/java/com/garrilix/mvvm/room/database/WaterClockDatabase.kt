/*
 * Room database at schema version 1 whose single table holds NoteContent rows, with TimeConvert
 * for column types; Room generates getWaterClockDao, which returns an EntityUpdater, and writes no
 * schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garrilix.mvvm.room.entity.NoteContent

import unnamed.EntityUpdater

@Database(
    entities = [NoteContent::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(TimeConvert::class)
abstract class WaterClockDatabase : RoomDatabase() {

    abstract fun getWaterClockDao(): EntityUpdater

    private val waterClockDaoLazy = lazy {
        getWaterClockDao()
    }
}

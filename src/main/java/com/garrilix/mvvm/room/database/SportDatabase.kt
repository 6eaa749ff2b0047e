/*
 * Room database at schema version 1 whose single table holds ScheduleDetail rows, with TimeConvert
 * for column types; Room generates getSportDao, a SportDao, and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garrilix.mvvm.room.entity.ScheduleDetail

import unnamed.SportDao

@Database(
    entities = [ScheduleDetail::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)
abstract class SportDatabase : RoomDatabase() {

    abstract fun getSportDao(): SportDao

    private val sportDaoLazy = lazy {
        getSportDao()
    }
}

/*
 * Room database at schema version 1 holding DrugEntity rows, with TimeConvert for column types;
 * Room generates getDrugDao and writes no schema file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import unnamed.DrugDao

@Database(
    entities = [DrugEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(
    TimeConvert::class
)

abstract class DrugDatabase : RoomDatabase() {
    abstract fun getDrugDao(): DrugDao

    private val drugDaoLazy = lazy {
        getDrugDao()
    }
}

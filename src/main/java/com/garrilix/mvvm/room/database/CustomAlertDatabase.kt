/*
 * Room database at schema version 1 holding CustomAlertEntity rows; TimeConvert and
 * WeightTypeConvert map column types, and Room generates getCustomAlertDao and writes no schema
 * file.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.garrilix.mvvm.room.entity.CustomAlertEntity

import unnamed.CustomAlertDao

@Database(
    entities = [CustomAlertEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(TimeConvert::class, WeightTypeConvert::class)
abstract class CustomAlertDatabase :RoomDatabase() {
    abstract fun getCustomAlertDao(): CustomAlertDao

    private val customAlertDaoLazy = lazy {
        getCustomAlertDao()
    }
}

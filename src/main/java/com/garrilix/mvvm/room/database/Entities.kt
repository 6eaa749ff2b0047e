package com.garrilix.mvvm.room.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/*
 * The rows of the databases whose entity class is not in the tree under another name (the water
 * clock's is NoteContent, water's EventRecord, sport's ScheduleDetail): an id and the record's
 * time, as the water clock's table keeps them.
 */

@Entity(tableName = "bmi")
data class BmiEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

/**
 * With autoGenerate, an id left at 0 is replaced by a new one on insert.
 */
@Entity(tableName = "drug")
data class DrugEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

/**
 * time is a plain Long, so it needs no type converter.
 */
@Entity(tableName = "home")
data class HomeEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

@Entity(tableName = "log")
data class LogEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

/**
 * These tables share the same two columns. Only the table name tells them apart.
 */
@Entity(tableName = "task")
data class TaskEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

@Entity(tableName = "weight")
data class WeightEntity(@PrimaryKey(autoGenerate = true) var id: Int = 0, var time: Long = 0L)

package unnamed

import androidx.room.Dao

/*
 * The DAOs of the databases that have no DAO in the tree under another name (the water clock's
 * is EntityUpdater, water's EntityBatchUpdater, sport's SportDao). Nothing queries them yet.
 */

@Dao
interface BmiDao

@Dao
interface CustomAlertDao

@Dao
interface DrugDao

@Dao
interface HomeDao

@Dao
interface LogDao

@Dao
interface TaskDao

@Dao
interface WeightDao

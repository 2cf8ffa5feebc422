package com.zennomex.medicinetracker.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.BloodPressureDao
import dao.DoctorDao
import dao.MedicineDao
import dao.TaskDao

/**
 * Changing the entities needs a higher version and a migration, or Room fails when opening an
 * existing database.
 */
@Database(
    entities = [
        Doctor:: class,
        BloodPressure:: class,
        Medicine:: class,
        Task:: class
    ],
    version = 1
)
abstract class AppDatabase : RoomDatabase()
{
    abstract fun doctorDao(): DoctorDao
    abstract fun bloodPressureDao(): BloodPressureDao
    abstract fun medicineDao(): MedicineDao
    abstract fun taskDao(): TaskDao

    companion object {
        private lateinit var INSTANCE: AppDatabase

        /**
         * The first caller's context builds the instance. Later contexts are ignored and the same
         * database is returned. Synchronized, so callers on several threads get one instance.
         */
        @Synchronized
        fun getDatabase(context: Context): AppDatabase {
            if (!::INSTANCE.isInitialized) {
                INSTANCE = Room.databaseBuilder(
                    context,
                    AppDatabase::class.java,
                    "healthy_database"
                ).build()
            }
            return INSTANCE
        }
    }
}

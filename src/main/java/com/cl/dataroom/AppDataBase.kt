package com.cl.dataroom

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [DeviceBean::class], version = 1, exportSchema = false)
abstract class AppDataBase : RoomDatabase() {

    abstract val deviceDao: DeviceBeanDao

    companion object {
        @Volatile
        private var instance: AppDataBase? = null

        /**
         * One database for the app. Main-thread queries are allowed: the screens and the web
         * bridge read it directly.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDataBase =
            instance ?: synchronized(this) {
                // Checked again inside the lock so two threads cannot build two databases. The
                // application context keeps no activity alive.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDataBase::class.java, "app_data.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}

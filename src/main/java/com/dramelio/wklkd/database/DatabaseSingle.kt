/*
 * Holds one Room database named video.db, built from the application context so that no activity
 * is kept alive.
 */
package com.dramelio.wklkd.database

import android.content.Context
import androidx.room.Room

/** The app's one database; init runs at the app's start. */
class DatabaseSingle private constructor(context: Context) {
    @JvmField
    val db: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "video.db").build()

    companion object {
        private var instance: DatabaseSingle? = null

        @JvmStatic
        fun init(context: Context) {
            instance = DatabaseSingle(context.applicationContext)
        }

        @JvmStatic
        fun getInstance(): DatabaseSingle = instance!!
    }
}

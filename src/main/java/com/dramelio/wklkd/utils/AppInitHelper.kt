package com.dramelio.wklkd.utils

import android.app.Application
import com.dramelio.wklkd.database.DatabaseSingle

/** What the app needs before any screen. */
object AppInitHelper {
    @JvmStatic
    fun init(app: Application) {
        DatabaseSingle.init(app)
    }
}

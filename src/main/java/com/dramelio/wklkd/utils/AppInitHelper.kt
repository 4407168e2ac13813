package com.dramelio.wklkd.utils

import android.app.Application
import android.content.pm.PackageManager
import com.alibaba.dashscope.utils.Constants
import com.dramelio.wklkd.database.DatabaseSingle

/** What the app needs before any screen: the database and the video service's address. */
object AppInitHelper {
    @JvmStatic
    fun init(app: Application) {
        DatabaseSingle.init(app)
        val metaData = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
        Constants.baseHttpApiUrl = metaData.getString("DASHSCOPE_URL")
    }
}

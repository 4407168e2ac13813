/*
 * Reads facts about the app from the package manager, and the privacy links from ConfigUtil,
 * through the application context in ModuleInitializer.app.
 */
package com.ly.tool.util

import android.content.Context
import android.content.pm.PackageManager
import com.ly.tool.base.ModuleInitializer

object PublicUtil {
    /** A meta-data value of the application in the manifest, "" when it has none. */
    @JvmStatic
    fun metadata(name: String): String {
        val app = ModuleInitializer.app
        val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the manifest declares none; a value is turned into text, so an
        // integer 5 gives "5".
        return info.metaData?.get(name)?.toString() ?: ""
    }

    @JvmStatic
    fun getAppName(): String = ModuleInitializer.app.applicationInfo.loadLabel(ModuleInitializer.app.packageManager).toString()

    @JvmStatic
    fun checkApkExist(packageName: String): Boolean = try {
        ModuleInitializer.app.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun getPrivacyPolicyUser(context: Context): String = ConfigUtil.getString("protocol_url_1", "")

    @JvmStatic
    fun getPrivacyPolicy(context: Context): String = ConfigUtil.getString("protocol_url_2", "")
}

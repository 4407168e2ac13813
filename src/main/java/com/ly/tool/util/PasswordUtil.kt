package com.ly.tool.util

object PasswordUtil {
    /** True for a user who logged in without a password, by one-click login. */
    @JvmStatic
    fun isNoPassword(): Boolean = (SpUtils.get("PASSWORD", "") as String).isEmpty()
}

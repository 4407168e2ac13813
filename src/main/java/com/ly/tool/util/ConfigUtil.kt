/*
 * Keeps the logged-in user's data and the backend config map as JSON strings in SpUtils and
 * decodes them again on every read. Login state, VIP status and user ID all derive from the stored
 * LoginVO. The typed getters parse config values from strings, so SpUtils must be initialized
 * before any call.
 */
package com.ly.tool.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.SysConfigEnum
import com.ly.tool.net.common.vo.LoginVO

/**
 * The logged-in user and the backend configs, kept in SpUtils.
 */
object ConfigUtil {
    private const val LOGIN_DATA = "LOGIN_DATA"
    private const val CONFIGS = "CONFIGS"
    private val gson = Gson()

    @JvmStatic
    fun getInstance() = this

    @JvmStatic
    fun isLogin(): Boolean = !getLoginData().token.isNullOrEmpty()

    /**
     * Each call returns a fresh object, and changing it has no effect until it is passed to
     * saveLoginData. When nothing is saved, the result is a default LoginVO with no token.
     */
    @JvmStatic
    fun getLoginData(): LoginVO {
        val json = SpUtils.get(LOGIN_DATA, "") as String
        return if (json.isEmpty()) LoginVO() else gson.fromJson(json, LoginVO::class.java)
    }

    @JvmStatic
    fun saveLoginData(loginVO: LoginVO) {
        SpUtils.put(LOGIN_DATA, gson.toJson(loginVO))
    }

    @JvmStatic
    fun saveAccount(userName: String, password: String, remember: Boolean) {
        SpUtils.put("ACCOUNT", userName)
        SpUtils.put("PASSWORD", password)
        SpUtils.put("REMEMBER", remember)
    }

    @JvmStatic
    fun getUserId(): String = getLoginData().userId

    @JvmStatic
    fun isVip(): Boolean = getLoginData().vip

    /**
     * Only the login data and the password are removed. The saved user name and the remember flag
     * stay stored.
     */
    @JvmStatic
    fun logout() {
        SpUtils.remove(LOGIN_DATA)
        SpUtils.remove("PASSWORD")
    }

    @JvmStatic
    fun onLoginFailed() = logout()

    @JvmStatic
    fun saveConfigs(configs: Map<String, String>?) {
        SpUtils.put(CONFIGS, gson.toJson(configs ?: emptyMap<String, String>()))
    }

    private fun configs(): Map<String, String> {
        val json = SpUtils.get(CONFIGS, "") as String
        return if (json.isEmpty()) emptyMap() else gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getConfig(key: String, def: T): T = (configs()[key] as T?) ?: def

    @JvmStatic
    fun getString(key: String, def: String): String = configs()[key] ?: def

    /**
     * Only "true", in any letter case, reads as true. Any other stored value reads as false, and
     * def applies only when the key is absent.
     */
    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = configs()[key]?.toBoolean() ?: def

    /**
     * Missing or non-numeric values give 0. For example, "5" gives 5 and "abc" gives 0.
     */
    @JvmStatic
    fun getInt(config: SysConfigEnum): Int = configs()[config.keyName]?.toIntOrNull() ?: 0

    /** The config's value as a number of points, such as the cost of one use. */
    @JvmStatic
    fun getSysConfigValue(config: SysConfigEnum): Int = getInt(config)

    @JvmStatic
    fun getAmountPerUse(config: SysConfigEnum): Int = getInt(config)

    /** A feature is charged when one use costs points. */
    @JvmStatic
    fun isFeatureCharged(feature: FeatureEnum, config: SysConfigEnum): Boolean = getAmountPerUse(config) > 0

    @JvmStatic
    fun isPayHidden(): Boolean = getBoolean(SysConfigEnum.HIDE_PAY.keyName, false)
}

/*
 * Wraps one SharedPreferences file, app_sp, which init must open before any other call touches the
 * lateinit field.
 */
package com.ly.tool.util

import android.content.Context
import android.content.SharedPreferences

/** Key-value store; a value is read back in the type of its default. */
object SpUtils {
    private lateinit var sp: SharedPreferences

    @JvmStatic
    fun init(context: Context) {
        sp = context.getSharedPreferences("app_sp", Context.MODE_PRIVATE)
    }

    /**
     * A type other than Int, Long, Boolean or Float is stored and read as text, so put(k, 1.5)
     * followed by get(k, 0.0) returns the String "1.5".
     */
    @JvmStatic
    fun get(key: String, default: Any): Any = when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Boolean -> sp.getBoolean(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }

    @JvmStatic
    fun put(key: String, value: Any) {
        val e = sp.edit()
        when (value) {
            is Int -> e.putInt(key, value)
            is Long -> e.putLong(key, value)
            is Boolean -> e.putBoolean(key, value)
            is Float -> e.putFloat(key, value)
            else -> e.putString(key, value.toString())
        }
        // apply updates the in-memory values at once and writes the file in the background.
        e.apply()
    }

    @JvmStatic
    fun remove(key: String) {
        sp.edit().remove(key).apply()
    }
}

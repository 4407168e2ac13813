/*
 * Reads the screen width in pixels and converts dp to pixels rounded to nearest: 10 dp at density
 * 2.75 gives 28.
 */
package com.ly.tool.util

import android.content.Context

object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

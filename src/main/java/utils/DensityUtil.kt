/*
 * Converts dp to pixels rounded to nearest, and assumes density 1 when there is no context, so 3.4
 * dp gives 3.
 */
package utils

import android.content.Context

object DensityUtil {
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}

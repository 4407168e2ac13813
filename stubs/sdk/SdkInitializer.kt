/*
 * Stand-in for the ad service's SDK start, which can't be had here: it only records that it ran.
 */
package sdk

import android.content.Context

object SdkInitializer {
    @JvmStatic
    var initialized = false
        private set

    @JvmStatic
    fun init(context: Context) {
        initialized = true
    }
}

/*
 * Stand-in for the ad service's SDK start, which can't be had here: there is nothing to start.
 */
package sdk

import android.content.Context

object SdkInitializer {
    @JvmStatic
    fun init(context: Context) {
    }
}

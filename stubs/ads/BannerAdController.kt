/*
 * Stand-in for the ad service's banner, which can't be had here: it shows no ad, only keeps the
 * container it was given until release.
 */
package ads

import android.app.Activity
import android.widget.LinearLayout

class BannerAdController {
    private var container: LinearLayout? = null

    fun showBanner(container: LinearLayout, activity: Activity) {
        this.container = container
    }

    fun release() {
        container?.removeAllViews()
        container = null
    }
}

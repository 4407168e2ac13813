package statusbar

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Draws screens under a coloured status bar.
 */
object StatusBarHelper {

    /** Colours the status bar and pads view by its height, so the view's content stays below it. */
    @JvmStatic
    fun setStatusBarPadding(activity: Activity, color: Int, view: View?) {
        activity.window.statusBarColor = color
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        view?.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight(activity), view.paddingRight, view.paddingBottom)
    }

    @JvmStatic
    fun setTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark icons on a light status bar. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    /** Light icons on a dark status bar. */
    @JvmStatic
    fun setDarkStatusBar(activity: Activity) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
    }

    private fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0 && Build.VERSION.SDK_INT >= 21) activity.resources.getDimensionPixelSize(id) else 0
    }
}

/*
 * Shows short toasts through the application context and posts them to the UI thread, so any
 * thread may call it; a null or empty message shows nothing.
 */
package com.ly.tool.util

import android.widget.Toast
import com.ly.tool.base.ModuleInitializer
import com.ly.tool.net.AppExecutors

object ToastUtil {
    @JvmStatic
    fun show(message: String?) {
        if (message.isNullOrEmpty()) return
        AppExecutors.runOnUi { Toast.makeText(ModuleInitializer.app, message, Toast.LENGTH_SHORT).show() }
    }
}

package com.ly.tool.dialog

import android.app.AlertDialog
import android.content.Context
import login.ui.LoginLauncher

/** Tells a user who is not logged in, and opens the login when they agree. */
class NotLoginTip private constructor() {

    fun show(context: Context, login: () -> Unit, cancel: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage("还未登录，是否立即登录？")
            .setPositiveButton("去登录") { _, _ ->
                LoginLauncher.launch(context, null)
                login()
            }
            .setNegativeButton("返回") { _, _ -> cancel() }
            .setCancelable(false)
            .show()
    }

    companion object {
        private val instance = NotLoginTip()

        @JvmStatic
        fun getInstance() = instance
    }
}

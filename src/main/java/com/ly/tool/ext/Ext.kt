package com.ly.tool.ext

import android.content.Context
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.ToastUtil

fun Context.toast(message: CharSequence?) = ToastUtil.show(message?.toString())

/** Applies block when condition holds, and returns the receiver either way. */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    if (condition) block()
    return this
}

/** Runs block for a logged-in user; otherwise offers the login, and cancel runs when declined. */
fun Context.ensureLogin(block: () -> Unit, cancel: () -> Unit = {}) {
    if (ConfigUtil.isLogin()) block() else NotLoginTip.getInstance().show(this, {}, cancel)
}

package com.ly.tool.dialog

import android.app.AlertDialog
import android.content.Context

/** Tells the user the free uses and points have run out, and offers the purchase. */
class PayDialog(private val context: Context) {
    private var callback: OnPayCallback? = null

    interface OnPayCallback {
        fun onPay()
    }

    fun setListener(callback: OnPayCallback): PayDialog {
        this.callback = callback
        return this
    }

    fun show() {
        AlertDialog.Builder(context)
            .setTitle("积分不足")
            .setMessage("免费次数已用完，积分不足，是否购买积分？")
            .setPositiveButton("去购买") { _, _ -> callback?.onPay() }
            .setNegativeButton("取消", null)
            .show()
    }
}

/*
 * Builds and shows a platform AlertDialog with a title, a message and two buttons. The positive
 * button runs the optional ClickCallback, and the negative one only dismisses the dialog.
 */
package com.ly.tool.dialog

import android.app.AlertDialog
import android.content.Context

/** A question with a confirm and a cancel button. */
class ConfirmDialog {

    abstract class ClickCallback {
        abstract fun oneClick()
    }

    /**
     * By default the negative label is preset, there is no callback, and the dialog is cancelable
     * until setCancelable(false) is called. Each setter returns the builder so calls chain.
     */
    class Builder(private val context: Context, private val title: String, private val content: String, private val confirmText: String) {
        private var subText = "取消"
        private var callback: ClickCallback? = null
        private var cancelable = true

        fun setSubText(text: String) = apply { subText = text }

        fun setOnConfirm(callback: ClickCallback) = apply { this.callback = callback }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        fun show(): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(confirmText) { _, _ -> callback?.oneClick() }
            .setNegativeButton(subText, null)
            .setCancelable(cancelable)
            .show()
    }
}

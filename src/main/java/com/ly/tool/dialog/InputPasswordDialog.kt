/*
 * Shows a titled dialog with a password field and a confirm button. On confirm it hands the typed
 * text and the dialog itself to the callback set by setOnConfirm. The field is left out when
 * PasswordUtil reports that the account has no password.
 */
package com.ly.tool.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.ly.tool.util.PasswordUtil

/** Asks the account's password (none for an account without one) before a confirm. */
class InputPasswordDialog(context: Context) : Dialog(context) {
    val passwordText = EditText(context)
    val confirmButton = Button(context)
    private var onConfirm: ((String?, InputPasswordDialog) -> Unit)? = null

    init {
        passwordText.hint = "请输入登录密码"
        passwordText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        confirmButton.text = "确定"
        // The button does not dismiss the dialog. The callback receives the dialog so that it can
        // close it, and it gets the field's text even when the field is not shown.
        confirmButton.setOnClickListener { onConfirm?.invoke(passwordText.text.toString(), this) }
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        if (!PasswordUtil.isNoPassword()) root.addView(passwordText)
        root.addView(confirmButton)
        setContentView(root)
        setTitle("注销账号")
    }

    fun setOnConfirm(onConfirm: (String?, InputPasswordDialog) -> Unit): InputPasswordDialog {
        this.onConfirm = onConfirm
        return this
    }
}

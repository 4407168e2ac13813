/*
 * Runs ensure when the user is logged in. Otherwise it closes the progress dialog, restores the
 * button label, clears the global loading flag, and shows the login tip, whose cancel action calls
 * cancel.
 */
package com.dramelio.wklkd.dialog

import android.content.Context
import android.widget.TextView
import com.ly.tool.dialog.NotLoginTip
import com.ly.tool.util.ConfigUtil
import com.dramelio.wklkd.base.BaseApplication

fun Context.ensureLoginDialog(
    ensure: () -> Unit,
    cancel: () -> Unit = {},
    dialog: PublicDialogSingleProgress,
    tv: TextView,
) {
    if (!ConfigUtil.isLogin()) {
        // Not logged in: reset the generation state and show the login tip
        dialog.dismiss()
        tv.text = "生成视频"
        BaseApplication.mFlagIsLoading = false
        NotLoginTip.getInstance().show(this, {}, { cancel() })
    } else {
        ensure()
    }
}

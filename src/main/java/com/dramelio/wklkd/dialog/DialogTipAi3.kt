/*
 * A non-cancelable notice dialog inflates dialog_single_text and fills in message and a fixed
 * button label. The button and the close icon both run the same confirm path, so either one
 * reports to the listener and then dismisses.
 */
package com.dramelio.wklkd.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import callback.ResultCallback
import com.mylhyl.circledialog.AbsBaseCircleDialog
import com.xinguasp.shipingzhizu.R

/** Tells the user the prompt was rejected by the content audit; confirm reports "1". */
open class DialogTipAi3 : AbsBaseCircleDialog() {
    /**
     * Optional; with none set, confirm just dismisses.
     */
    var listener: ResultCallback? = null
    /**
     * Open so that subclasses change only the text, as DialogTipAi2 does; it is read when the view
     * is built.
     */
    open val message = "输入内容包含违规信息，请修改后重试"

    init {
        // With cancelling off, back presses and outside taps do nothing, so the user can close the
        // dialog only through confirm.
        isCancelable = false
        q(0.8f)
        k(Gravity.CENTER)
    }

    fun setListener(listener: ResultCallback): DialogTipAi3 {
        this.listener = listener
        return this
    }

    override fun b(context: Context, layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.dialog_single_text, viewGroup, false)
        view.findViewById<TextView>(R.id.tvContext)!!.text = message
        view.findViewById<TextView>(R.id.tvClickYes)!!.text = "知道了"
        view.findViewById<View>(R.id.tvClickYes)!!.setOnClickListener { confirm() }
        view.findViewById<View>(R.id.closeImg)!!.setOnClickListener { confirm() }
        return view
    }

    private fun confirm() {
        listener?.ok("1")
        dismiss()
    }

    companion object {
        @JvmStatic
        fun create(): DialogTipAi3 = DialogTipAi3()
    }
}

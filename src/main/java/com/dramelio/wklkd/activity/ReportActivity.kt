/*
 * Collects a report or feedback message plus a contact and posts it through the shared feedback
 * service. Tapping either tab calls setMenu, which stores the choice in mTag and restyles both
 * tabs. Submit checks login, validates both fields, then runs requestInterface in lifecycleScope,
 * where mTag picks the type label that is sent. A live counter under the content field tracks its
 * length.
 */
package com.dramelio.wklkd.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.ly.tool.ext.ensureLogin
import com.ly.tool.ext.toast
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.ServiceApiKotlin
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityReportBinding
import com.xinguasp.shipingzhizu.R
import statusbar.StatusBarHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ReportActivity : BaseAdActivity<ActivityReportBinding>() {
    /**
     * Selected tab: 0 means report and any other value means feedback. requestInterface reads it
     * only at send time, so switching tabs after typing still changes the type that is sent.
     */
    var mTag = 0
    override fun createObserver() {

    }

    /**
     * 报告请求接口
     */
    protected suspend fun requestInterface(information: String, content: String): ApiResponse {
        // Builds the body as (type, content, contact), so the caller's contact argument lands in
        // the last slot. Example: mTag = 1 sends the feedback label with whatever content and
        // contact were entered.
        val service = HttpUtils.getService(ServiceApiKotlin::class.java)
        val body = AddFeedbackDto((if (mTag == 0) "举报" else "反馈"), content, information)
        return service.addFeedback(body)

    }

    /**
     * Keeps the selected value and the tab styling in step. For i = 0 the report tab gets the
     * white text and the select1 background while the feedback tab gets the plain color and
     * background; i = 1 swaps them, and the content hint follows.
     */
    private fun setMenu(i: Int) {
        mTag = i
        binding.etContent.hint = "请输入你要" + (if (i == 0) "举报的内容" else "反馈的内容")
        binding.tvReport.setTextColor(Color.parseColor(if (i == 0) "#FFFFFF" else "#9CB591"))
        binding.tvFeedback.setTextColor(Color.parseColor(if (i == 1) "#FFFFFF" else "#9CB591"))
        binding.llReport.setBackgroundResource(if (i == 0) {R.drawable.oval_report_select1} else {
            R.drawable.oval_report_select
        })
        binding.llFeedback.setBackgroundResource(if (i == 1) {
            R.drawable.oval_report_select1
        } else {
            R.drawable.oval_report_select
        })
    }

    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, Color.TRANSPARENT, binding.llTop)
        StatusBarHelper.setLightStatusBar(this)

        title = "举报投诉"
        binding.llReport.setOnClickListener {
            setMenu(0)
        }
        binding.llFeedback.setOnClickListener {
            setMenu(1)
        }
        binding.llSubmit.setOnClickListener {
            // All validation and sending sit in the block passed to ensureLogin, and the early
            // returns leave only that block.
            ensureLogin({
                val number = binding.etContact.text.toString().trim()
                val content = binding.etContent.text.toString().trim()
                // Content is checked before the contact, so when both are blank only the content
                // toast shows. Both values are trimmed first, so input made only of whitespace
                // counts as blank.
                if ("" == content) {
                    toast("请输入你的内容")
                    return@ensureLogin
                }
                if ("" == number) {
                    toast("请留下任意一个联系方式")
                    return@ensureLogin
                }
                // requestInterface suspends inside lifecycleScope, so the request is cancelled if
                // the activity is destroyed first. A request that throws (offline) hides the
                // progress with a toast.
                lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
                    e.printStackTrace()
                    hideProgress()
                    toast("网络异常，请稍后重试")
                }) {
                    // Progress is shown inside the coroutine, so it appears only after both checks
                    // have passed.
                    showProgress()
                    val response = requestInterface(number, content)
                    // On success both fields are cleared before finish(). Otherwise the progress
                    // hides, the response's message is shown and the screen stays open.
                    if (response.success()) {
                        hideProgress()
                        binding.etContent.setText("")
                        binding.etContact.setText("")
                        toast("已提交")
                        this@ReportActivity.finish()
                    } else {
                        hideProgress()
                        toast(response.message)
                    }
                }
            })
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                // Shows, for example, 37/200 for 37 characters; the 200 is only display text, and
                // this watcher does not cut the input.
                binding.tvCount.text = "" + s.length + "/200"
            }
        })
    }
}

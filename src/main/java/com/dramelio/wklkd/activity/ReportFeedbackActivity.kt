/*
 * Submits one report of a fixed type with a contact through LoginRequests, with no tab choice. The
 * submit click validates both fields, shows progress and passes a callback plus a freshly built
 * AddFeedbackDto to submitFeedbackAsync. The callback switches to the UI thread and either clears
 * the form and finishes or shows the error text.
 */
package com.dramelio.wklkd.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Toast
import com.ly.tool.ext.toast
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.dramelio.wklkd.base.BaseAdActivity
import com.dramelio.wklkd.databinding.ActivityReportFeedbackBinding
import statusbar.StatusBarHelper
import login.ui.LoginRequests

/**
 * 【举报和反馈】页面
 */
class ReportFeedbackActivity : BaseAdActivity<ActivityReportFeedbackBinding>() {
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarPadding(this, Color.TRANSPARENT, binding.llTop)
        StatusBarHelper.setDarkStatusBar(this)

        titleCenter = "举报投诉"
        binding.llSubmit.setOnClickListener {
            // Content is trimmed before the blank check; the contact is only checked for emptiness
            // here, and both values are trimmed when the DTO is built below.
            if (binding.etContent.text.toString().trim() == "") {
                toast("请输入你要举报的内容")
                return@setOnClickListener
            }
            if (binding.etContact.text
                    .toString().isEmpty()
            ) {
                toast("请输入电话，微信或QQ")
                return@setOnClickListener
            }
            showProgress()
            LoginRequests.submitFeedbackAsync(object :
                LoginRequests.FeedbackCallback {
                override fun callback(err: String?) {
                    // All view work in the callback is posted with runOnUiThread, because views
                    // must be touched on the UI thread.
                    runOnUiThread {
                        try {
                            // A null or empty err means success; any other text becomes the toast
                            // message. Exceptions from these view updates are caught and printed,
                            // so they do not escape the posted block.
                            if (TextUtils.isEmpty(err)) {
                                hideProgress()
                                binding.etContent.setText("")
                                binding.etContact.setText("")
                                toast("已提交，感谢您的支持，我们会做的更好。"
                                )
                                this@ReportFeedbackActivity.finish()
                            } else {
                                hideProgress()
                                Toast.makeText(this@ReportFeedbackActivity, err, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }, AddFeedbackDto("举报投诉", binding.etContent.text.toString().trim(), binding.etContact.text.toString().trim()))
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
                // Shows only the bare length, for example 37, with no limit attached.
                binding.tvCount.text = s.length.toString()
            }
        })
    }

    override fun createObserver() {

    }
}

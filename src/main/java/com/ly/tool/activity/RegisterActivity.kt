/*
 * Registration screen: it checks the form locally, registers through LoginViewModel, then logs in
 * with the same credentials. register() runs its checks in a fixed order (network, username
 * length, password length, password characters, confirmation match, protocol checkbox); the first
 * one that fails shows a toast and stops. Only when all pass does the view model get the request.
 * createObserver chains the steps: each emission of registerLiveData triggers a login, and a
 * successful login response posts LoginSucceedEvent, returns RESULT_OK to the caller and closes
 * the screen. The protocol line under the checkbox carries two tappable spans that open
 * ProtocolActivity with type 1 or 2.
 */
package com.ly.tool.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterBinding
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.NetworkUtil
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.LoginViewModel
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class RegisterActivity : BaseActivity<ActivityRegisterBinding>() {
    private val viewModel by viewModels<LoginViewModel>()

    /**
     * This returns true if the text contains anything but ASCII letters and digits. A null value
     * is matched as the text "null", which contains none.
     */
    private fun hasSpecialCharacter(str: String?): Boolean {
        // The negated class matches any single character outside ASCII letters and digits, so
        // find() is true for "abc_123" at "_" and false for "abc123".
        val regEx = "[^A-Za-z0-9]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str.toString())
        return m.find()
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitle("注册")
        StatusBarHelper.setStatusBarPadding(this, 0, binding.constraintlayout)
        StatusBarHelper.setLightStatusBar(this)
        initProtocol()
        binding.tvRegister.setOnClickListener { register() }
        binding.llLogin.setOnClickListener { finish() }
    }

    private fun initProtocol() {
        val spannableString = SpannableStringBuilder()
        val protocolText = "已阅读并同意《用户协议》和《隐私政策》"
        spannableString.append(protocolText)
        //点击监听
        val clickableSpanService = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 1)
            }
        }
        val clickableSpanPrivate: ClickableSpan = object : ClickableSpan() {
            //协议隐私政策
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 2)
            }
        }
        // Offsets index into protocolText: 6 to 12 (end exclusive) covers "《用户协议》", and 13 to the
        // end covers "《隐私政策》". Any change to the text needs these offsets moved with it.
        spannableString.setSpan(clickableSpanService, 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            clickableSpanPrivate,
            13,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.cbProtocol.text = spannableString;

        // White colour spans are added after the first text assignment, and the text is assigned
        // again at the end, so the view shows them.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            6,
            12,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            13,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the view does not route taps to the ClickableSpans, and
        // neither protocol page would open.
        binding.cbProtocol.movementMethod = LinkMovementMethod
            .getInstance()
        binding.cbProtocol.text = spannableString
    }

    private fun register() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val passwordConfirm = binding.etConfirmPassword.text.toString()
        if (!NetworkUtil.isNetworkAvailable(this@RegisterActivity)) {
            ToastUtil.show("网络异常，请检查网络")
            return
        }
        // Bounds are inclusive: 3 and 11 characters pass, 2 or 12 are rejected.
        if (username.length < 3 || username.length > 11) {
            ToastUtil.show("请输入3-11位的用户名")
            return
        }
        if (password.length < 6 || password.length > 16) {
            ToastUtil.show("请输入6-16位的密码")
            return
        }
        // Runs after the length check, so "abc_1234" is rejected here for its underscore.
        if (hasSpecialCharacter(password)) {
            ToastUtil.show("密码只能输入字母和数字")
            return
        }
        if (password != passwordConfirm) {
            ToastUtil.show("两次输入的密码不一致")
            return
        }
        if (!binding.cbProtocol.isChecked) {
            ToastUtil.show("请先勾选同意用户协议和隐私政策")
            return
        }
        viewModel.register(username, password)
    }

    override fun createObserver() {
        useRequest(viewModel)
        // The login uses the field values at the moment registration succeeds, not a saved copy of
        // what was submitted.
        viewModel.registerLiveData.observe(this) {
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            viewModel.login(username, password, false, this)
        }
        viewModel.loginLiveData.observe(this) { dataResponse: DataResponse<LoginVO> ->
            if (dataResponse.success()) {
                ToastUtil.show("注册并登录成功！")
                EventBus.getDefault().post(LoginSucceedEvent())
                // Returns the launching intent with RESULT_OK so the caller can tell that
                // registration and login both succeeded.
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }


}

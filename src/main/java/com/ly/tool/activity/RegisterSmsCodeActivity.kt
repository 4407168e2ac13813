/*
 * Drives a phone-number registration screen: the user requests an SMS code, fills in the password
 * fields, agrees to the protocol text, then registers through LoginViewModel. When registration
 * succeeds, the screen logs in automatically with the typed username and password. A successful
 * login, or the combined register-and-login result, posts LoginSucceedEvent, returns RESULT_OK and
 * closes the screen. A 60-second CountDownTimer starts only once the code-sent LiveData fires,
 * keeps the code button unclickable between requests and is cancelled in onDestroy.
 */
package com.ly.tool.activity

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityRegisterSmsCodeBinding
import com.ly.tool.ext.toast
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.LoginViewModel
import statusbar.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import java.util.regex.Pattern

class RegisterSmsCodeActivity: BaseActivity<ActivityRegisterSmsCodeBinding>() {
    private val viewModel: LoginViewModel by viewModels()

    /**
     * Ticks once per second for 60 seconds. Integer division shows whole seconds left, so 59999 ms
     * remaining displays as 59S. The button stays unclickable until onFinish restores its label
     * and re-enables it.
     */
    private val countDownTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val terminationTime = millisUntilFinished / 1000
            binding.tvSmsCode.text = "${terminationTime}S"
            binding.tvSmsCode.setTextColor(Color.parseColor("#FFFFFF"))
            binding.tvSmsCode.isClickable = false
        }

        override fun onFinish() {
            binding.tvSmsCode.text = "获取验证码"
            binding.tvSmsCode.setTextColor(Color.parseColor("#74FF52"))
            binding.tvSmsCode.isClickable = true
        }
    }

    /**
     * 校验密码是否包含特殊字符
     */
    private fun hasSpecialCharacter(str: String): Boolean {
        val regEx = "[^A-Za-z0-9]"
        val p = Pattern.compile(regEx)
        val m = p.matcher(str)
        // find() rejects the password if anything but a letter or digit appears anywhere in it.
        return m.find()
    }

    /**
     * Offsets follow the fixed sentence: characters 0–5 are the lead-in, 6–11 are the first
     * bracketed title (end 12 exclusive), 12 is the joining character and 13 to the end is the
     * second title. Each clickable and colour span therefore covers exactly one title, and tapping
     * it opens ProtocolActivity with type 1 or 2.
     */
    private fun initProtocol(){
        // 需要变色的部分
        val spanableInfo = SpannableStringBuilder()
        spanableInfo.append("已阅读并同意《用户协议》和《隐私政策》")

        val span1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 1)
            }
        }

        val span2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                ProtocolActivity.startIntent(context, 2)
            }
        }

        spanableInfo.setSpan(span1, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanableInfo.setSpan(span2, 13, spanableInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.cbProtocol.text = spanableInfo

        spanableInfo.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            6,
            12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanableInfo.setSpan(
            ForegroundColorSpan(Color.parseColor("#FFFFFF")),
            13,
            spanableInfo.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the text is
        // assigned again so the view shows the colour spans added after the first assignment.
        binding.cbProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.cbProtocol.text = spanableInfo
    }

    /**
     * Checks run in order and stop at the first failure with a toast: exactly 11 characters for
     * the phone (length only, not digits), a non-empty code, a 6–16 character password of letters
     * and digits only, a matching confirmation, and a ticked protocol box. For example, "abc12"
     * fails on length and "abc_1234" on the character check.
     */
    private fun register(){
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        val smsCode = binding.etSmsCode.text.toString()
        val rePassword = binding.etConfirmPassword.text.toString()

        if (username.length != 11){
            ToastUtil.show("请输入手机号")
            return
        }

        if(TextUtils.isEmpty(smsCode)){
            ToastUtil.show("请输入验证码")
            return
        }

        if (password.length < 6 || password.length > 16) {
            ToastUtil.show("请输入6-16位的密码")
            return
        }

        if (hasSpecialCharacter(password)) {
            ToastUtil.show("密码只能输入字母和数字")
            return
        }

        if (password != rePassword) {
            ToastUtil.show("两次输入的密码不一致")
            return
        }

        if (!binding.cbProtocol.isChecked) {
            ToastUtil.show("请先勾选同意用户协议和隐私政策")
            return
        }

        // The phone number is passed as both the first and third argument.
        viewModel.registerBySmsCode(username, password, username, smsCode)
    }

    override fun createObserver() {
        useRequest(viewModel)
        viewModel.registerAndLoginLiveData.observe(this){
            ToastUtil.show("注册并登录成功！")
            EventBus.getDefault().post(LoginSucceedEvent())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        viewModel.sendSmsCodeLiveData.observe(this){
            countDownTimer.start()
            toast("验证码已发送")
        }

        // Login reads the text currently in the fields, not the values sent at registration, so
        // edits made while the request was pending go into the login call.
        viewModel.registerBySmsCodeLiveData.observe(this){
            val username = binding.etUsername.text.toString()
            val password = binding.etPassword.text.toString()
            viewModel.login(username, password, false, this)
        }

        // Only a successful result closes the screen; any other result is ignored here.
        viewModel.loginLiveData.observe(this) {
            if (it.success()) {
                ToastUtil.show("注册并登录成功！")
                EventBus.getDefault().post(LoginSucceedEvent())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        // 设置标题
        setTitle("注册")
        StatusBarHelper.setStatusBarPadding(this, 0, binding.constraintlayout)
        StatusBarHelper.setLightStatusBar(this)

        initProtocol()

        binding.tvRegister.setOnClickListener {
            register()
        }

        binding.llLogin.setOnClickListener {
            finish()
        }

        // Only the length is checked before sending; the countdown does not start here but when
        // sendSmsCodeLiveData delivers a result.
        binding.tvSmsCode.setOnClickListener {
            val mobile = binding.etUsername.text.toString()
            if (TextUtils.isEmpty(mobile) || mobile.length != 11) {
                toast("请输入正确的手机号码")
                return@setOnClickListener
            }
            viewModel.sendSmsCode(mobile)
        }
    }

    /**
     * Cancelling stops pending ticks from writing to the binding after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }
}

/*
 * The login screen validates its fields locally and hands them to LoginViewModel. The view model's
 * live data then drives the progress dialog, error toasts and the success path. On success the
 * screen posts LoginSucceedEvent and closes. It also subscribes to that event, so a success posted
 * from elsewhere closes it as well.
 */
package com.ly.tool.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ly.tool.base.BaseActivity
import com.ly.tool.bean.LoginSucceedEvent
import com.ly.tool.databinding.ActivityLoginBinding
import com.ly.tool.util.ToastUtil
import com.ly.tool.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus

/** Login with user name and password; links to both ways of registering. */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    private val viewModel by viewModels<LoginViewModel>()

    override fun init(savedInstanceState: Bundle?) {
        setTitle("登录")
        binding.llReturn.setOnClickListener { finish() }
        binding.loginLayout.setOnClickListener {
            val userName = binding.usernameText.text.toString()
            val password = binding.passwordText.text.toString()
            // Checks run in order and stop at the first failure. An empty name is reported before
            // an empty password, and the agreement box is checked only once both are filled. Text
            // is not trimmed, so spaces count as input.
            when {
                userName.isEmpty() -> ToastUtil.show("请输入用户名")
                password.isEmpty() -> ToastUtil.show("请输入密码")
                !binding.checkBox.isChecked -> ToastUtil.show("请先勾选同意用户协议和隐私政策")
                else -> viewModel.login(userName, password, false, this)
            }
        }
        binding.registerText.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        binding.smsRegisterText.setOnClickListener { startActivity(Intent(this, RegisterSmsCodeActivity::class.java)) }
    }

    override fun createObserver() {
        // Binds loading and error output before the login result is watched.
        useRequest(viewModel)
        viewModel.loginLiveData.observe(this) {
            // Only a successful result acts here; any other result leaves the screen open.
            if (it.success()) {
                ToastUtil.show("登录成功")
                EventBus.getDefault().post(LoginSucceedEvent())
                finish()
            }
        }
    }

    /**
     * True, so BaseActivity registers this screen with EventBus in onCreate and unregisters it in
     * onDestroy.
     */
    override fun useEventBus() = true

    /** A registration logs the user in, so the login screen closes as well. */
    @org.greenrobot.eventbus.Subscribe
    fun onLoginSucceed(event: LoginSucceedEvent) {
        // The isFinishing check skips finish on a screen that is already closing.
        if (!isFinishing) finish()
    }
}

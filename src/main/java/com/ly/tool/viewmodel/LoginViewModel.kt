/*
 * Each action sends one CommonApiService call through BaseViewModel.request, which runs the call
 * on the network thread and reports failures in errorLiveData. The action's own LiveData then gets
 * the response by postValue, because the result callback runs off the main thread. Login and
 * account deletion also update the stored account through ConfigUtil.
 */
package com.ly.tool.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.DataResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.dto.SmsCodeDto
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.util.ConfigUtil

/** Login, registration and account deletion at the backend. */
class LoginViewModel : BaseViewModel() {
    /**
     * All of these fields except loginLiveData and deleteUserBySelfLiveData receive only
     * successful responses; failures reach the screen only through errorLiveData.
     */
    val loginLiveData = MutableLiveData<DataResponse<LoginVO>>()
    val registerLiveData = MutableLiveData<ApiResponse>()
    val sendSmsCodeLiveData = MutableLiveData<ApiResponse>()
    val registerBySmsCodeLiveData = MutableLiveData<ApiResponse>()
    val registerAndLoginLiveData = MutableLiveData<DataResponse<LoginVO>>()
    val deleteUserBySelfLiveData = MutableLiveData<ApiResponse>()

    /**
     * The service is looked up again for each request instead of being kept in a field.
     */
    private fun service() = HttpUtils.getService(CommonApiService::class.java)

    /** Logs in and keeps the account; every answer reaches loginLiveData, and a registration's also registerAndLoginLiveData. */
    fun login(userName: String, password: String, afterRegister: Boolean, activity: Activity) {
        request({ service().login(LoginDto(userName, password)) }) {
            if (it.success()) {
                // The account and login data are saved before the LiveData fire, so observers find
                // the user logged in.
                ConfigUtil.saveAccount(userName, password, true)
                ConfigUtil.saveLoginData(it.data)
                if (afterRegister) registerAndLoginLiveData.postValue(it)
            }
            loginLiveData.postValue(it)
        }
    }

    fun register(userName: String, password: String) {
        request({ service().register(RegisterDto(userName, password)) }) { if (it.success()) registerLiveData.postValue(it) }
    }

    fun sendSmsCode(phone: String) {
        request({ service().sendSmsCode(SmsCodeDto(phone)) }) { if (it.success()) sendSmsCodeLiveData.postValue(it) }
    }

    fun registerBySmsCode(userName: String, password: String, phone: String, smsCode: String) {
        request({ service().registerBySmsCode(RegisterDto(userName, password, phone, smsCode)) }) {
            if (it.success()) registerBySmsCodeLiveData.postValue(it)
        }
    }

    /** Deletes the logged-in account; on success the login data is cleared too. */
    fun deleteUserBySelf(password: String) {
        // The account name comes from the stored login data, so this needs a logged-in user; only
        // the password comes from the caller.
        request({ service().deleteUserBySelf(LoginDto(ConfigUtil.getLoginData().userName, password)) }) {
            if (it.success()) ConfigUtil.logout()
            deleteUserBySelfLiveData.postValue(it)
        }
    }
}

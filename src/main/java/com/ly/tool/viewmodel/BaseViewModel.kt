package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.AppExecutors

/**
 * Runs backend calls off the main thread and reports loading and errors for BaseActivity.useRequest.
 */
open class BaseViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<String>()

    /** Calls call on the network thread; a failed response or an exception becomes an error message. */
    protected fun <R : ApiResponse> request(call: () -> R, onResult: (R) -> Unit) {
        loadingLiveData.value = true
        AppExecutors.runNetworkIO {
            try {
                val response = call()
                if (!response.success()) errorLiveData.postValue(response.message ?: "请求失败")
                onResult(response)
            } catch (e: Exception) {
                e.printStackTrace()
                errorLiveData.postValue("网络异常，请稍后重试")
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }
}

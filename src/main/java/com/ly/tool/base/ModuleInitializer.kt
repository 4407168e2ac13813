/*
 * Starts the module: it keeps the Application, opens the preference store, and points the backend
 * client at the BACKEND_URL metadata value. It then fetches the backend configs off the main
 * thread, saves them and posts a RefreshEvent so that listeners read them again. Preferences come
 * first because each request reads the login token from them.
 */
package com.ly.tool.base

import android.app.Application
import android.content.Context
import com.ly.tool.net.AppExecutors
import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.util.ConfigUtil
import com.ly.tool.util.PublicUtil
import com.ly.tool.util.SpUtils
import events.RefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * Sets the module going: preferences, the backend client, and the backend configs.
 */
open class ModuleInitializer {

    open fun initialize(app: Application, context: Context) {
        ModuleInitializer.app = app
        SpUtils.init(context)
        HttpUtils.init(PublicUtil.metadata("BACKEND_URL"))
        // Service calls block their thread, so the fetch runs on the network pool. A failure is
        // only printed, and any configs saved earlier stay in use.
        AppExecutors.runNetworkIO {
            try {
                val response = HttpUtils.getService(CommonApiService::class.java).configs(BaseDto())
                if (response.success()) {
                    ConfigUtil.saveConfigs(response.data)
                    EventBus.getDefault().post(RefreshEvent())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        @JvmStatic
        lateinit var app: Application
    }
}

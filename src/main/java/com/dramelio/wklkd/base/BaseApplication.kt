/*
 * The application class, which holds shared static state and starts the app's modules.
 * attachBaseContext installs MultiDex. onCreate then fills the app singletons, runs AppInitHelper
 * and each ModuleInitializer, and turns off RxFFmpeg debug output. initSDK is separate: it first
 * configures Umeng from manifest metadata and then calls SdkInitializer.
 */
package com.dramelio.wklkd.base

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import com.ly.tool.base.ModuleInitializer
import com.ly.tool.util.PublicUtil
import com.dramelio.wklkd.database.entity.VideoRecordInfo
import com.dramelio.wklkd.utils.AppInitHelper
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.microshow.rxffmpeg.RxFFmpegInvoke
import sdk.SdkInitializer

class BaseApplication() : Application() {
    var videoRecordInfo: VideoRecordInfo? = null
    companion object {
        /**
         * Both appContext and app are set only in onCreate, so reading them earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: BaseApplication
        private lateinit var app : BaseApplication
        fun getInstance() = app
        var mWordStrApp1 = ""
        var mWordStrApp2 = ""
        var mSwitchTextOrImg = 0
        @JvmField
        var mFlagIsLoading = false
        private fun initUmeng(context: Context) {
            var channel = PublicUtil.metadata("UMENG_CHANNEL")
            // A channel value of "360" is sent to Umeng as "c360"; any other value passes through
            // unchanged.
            if("360" == channel){
                channel = "c360"
            }
            UMConfigure.init(
                context,
                PublicUtil.metadata("UMENG_APPKEY"),
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            //设置页面收集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            UMConfigure.setLogEnabled(false)
        }
        fun initSDK(context: Context) {
            initUmeng(context)
            SdkInitializer.init(context)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // when onCreate starts.
        MultiDex.install(this)
    }

    private val moduleInitList = arrayListOf<ModuleInitializer>(
        ModuleInitializer(),
    )
    override fun onCreate() {
        super.onCreate()
        appContext = this
        app = this
        AppInitHelper.init(this)
        //其他模块初始化
        for (module in moduleInitList) {
            module.initialize(this, this)
        }
        // Turns off FFmpeg debug logging once at startup.
        RxFFmpegInvoke.getInstance().setDebug(false)
    }


}

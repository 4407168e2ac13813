package com.ly.tool.util

import com.ly.tool.base.ModuleInitializer
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

object LoginUtil {
    /** One-click login needs the phone-auth service to find a usable carrier network. */
    @JvmStatic
    fun isOneClickLoginAvailable(): Boolean =
        PhoneNumberAuthHelper.getInstance(ModuleInitializer.app, null).checkEnvAvailable()
}

/*
 * Receives WeChat pay results: onCreate lets the SDK handle the launching intent with this
 * activity as handler, and onResp turns a payment response into a PayResultEventBus on the default
 * EventBus.
 */
package com.xinguasp.shipingzhizu.wxapi

import android.app.Activity
import android.os.Bundle
import com.ly.tool.net.eventbus.PayResultEventBus
import com.ly.tool.util.ConfigUtil
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands a payment's result to this activity (<package>.wxapi.WXPayEntryActivity); it tells
 * the pay page through PayResultEventBus and closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The app id is the wxappId entry of the login data's config, with "" as default; the
        // activity shows nothing, so finish follows at once.
        WXAPIFactory.createWXAPI(this, ConfigUtil.getLoginData().getConfig("wxappId", "")).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only errCode 0 counts as paid; a null errStr is sent as empty text.
            EventBus.getDefault().post(PayResultEventBus(resp.errCode == 0, resp.errStr.orEmpty()))
        }
    }
}

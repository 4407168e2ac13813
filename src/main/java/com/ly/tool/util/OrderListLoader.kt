package com.ly.tool.util

import com.ly.tool.net.BaseDto
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.CutdownFeatureAmountDto
import com.ly.tool.net.common.vo.OrderVO

/** The user's orders, and the points a generation consumes. Both block the calling thread. */
object OrderListLoader {
    @JvmStatic
    fun load(callback: (List<OrderVO>?) -> Unit) {
        try {
            val response = HttpUtils.getService(CommonApiService::class.java).orderList(BaseDto())
            callback(if (response.success()) response.data else null)
        } catch (e: Exception) {
            e.printStackTrace()
            callback(null)
        }
    }

    /** Consumes amount points of the feature at the backend and keeps the user's new points. */
    @JvmStatic
    fun requestInterface(feature: String, amount: Int) {
        try {
            val response = HttpUtils.getService(CommonApiService::class.java).cutdownFeatureAmount(CutdownFeatureAmountDto(feature, amount))
            if (response.success()) {
                val loginData = ConfigUtil.getLoginData()
                loginData.userFeatures = response.data
                ConfigUtil.saveLoginData(loginData)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

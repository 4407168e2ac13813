/*
 * Holds payment data: a wrapper over the Alipay result map, a plain holder for WeChat app-order
 * fields, and the extra details of an order.
 */
package com.ly.tool.net.common.bean

import java.math.BigDecimal

/** The Alipay SDK's result map: resultStatus, result, memo. */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    /**
     * A null map or a missing key gives null for status and memo, but result always falls back to
     * a string.
     */
    val result: String = rawResult?.get("result") ?: ""
    val memo: String? = rawResult?.get("memo")
}

class WxPayAppOrderResult {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}

class WxPayExtraData(val orderNo: String, val productName: String, val price: BigDecimal)

/*
 * Response objects that Gson fills from the backend's JSON. Each class has a no-argument
 * constructor, so the defaults here remain wherever a field is absent from the payload. LoginVO
 * also reads backend configs through ConfigUtil.
 */
package com.ly.tool.net.common.vo

import com.ly.tool.constants.FeatureEnum
import com.ly.tool.constants.PayStatusEnum
import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.util.ConfigUtil
import java.math.BigDecimal

class LoginVO {
    var userId: String = ""
    var userName: String = ""
    var token: String? = null
    var encryptedRefreshToken: String? = null
    var vip: Boolean = false
    var userFeatures: List<UserFeatureVO>? = null

    /** Reads a backend config for this user. */
    fun getConfig(key: String, def: String): String = ConfigUtil.getString(key, def)

    fun getConfigBoolean(key: String, def: Boolean): Boolean = ConfigUtil.getBoolean(key, def)
}

class UserFeatureVO {
    var userName: String = ""
    var feature: FeatureEnum? = null
    var amount: Int = 0

    /**
     * A null feature prints as null. For example, a null feature with an amount of 5 gives null:5.
     */
    fun formatFeature(): String = "${feature?.name}:$amount"

    /** True when the user's points pay for one use that costs amountPerUse. */
    fun canUseAmount(amountPerUse: Int): Boolean = amount >= amountPerUse
}

class UseCountVO {
    var functionName: String = ""
    var count: Int = 0
}

class ProductVO {
    var sku: String = ""
    var name: String = ""
    var price: BigDecimal = BigDecimal.ZERO
    var amount: Int = 0
    var checked: Boolean = false
}

class ConfirmOrderVO {
    var orderNo: String = ""
    var paymentData: String = ""
}

class OrderVO {
    var orderNo: String = ""
    var orderTitle: String = ""
    var price: BigDecimal = BigDecimal.ZERO
    /**
     * A new order defaults to ALIPAY_APP and PENDING until the payload says otherwise.
     */
    var payType: PayTypeEnum = PayTypeEnum.ALIPAY_APP
    var payStatus: PayStatusEnum = PayStatusEnum.PENDING
}

/*
 * Request bodies for the backend, each extending BaseDto so that it is accepted wherever a BaseDto
 * is expected. Gson writes each property under its own name, so renaming a property changes the
 * JSON the backend receives.
 */
package com.ly.tool.net.common.dto

import com.ly.tool.constants.PayTypeEnum
import com.ly.tool.net.BaseDto
import java.math.BigDecimal

class AccessTokenDto(val accessKey: String, val secretKey: String) : BaseDto()

class AddFeedbackDto(val type: String, val content: String, val contact: String) : BaseDto()

class AddFreeUseCountDto(val functionName: String) : BaseDto()

class AlyunMobileOneclickLoginDto(val token: String, val encryptedAesKey: String) : BaseDto()

class BailianTokenDto(val feature: String, val product: String) : BaseDto()

class ConfirmOrderDto(
    val sku: String,
    val payType: PayTypeEnum,
    val returnUrl: String,
    val description: String,
    val price: BigDecimal,
    val attach: String
) : BaseDto()

class OrderStatusDto(val orderNo: String) : BaseDto()

class LoginDto(val userName: String, val password: String) : BaseDto()

/**
 * phone and smsCode have defaults so that password registration can leave them out, while the SMS
 * path fills them in.
 */
class RegisterDto(val userName: String, val password: String, val phone: String = "", val smsCode: String = "") : BaseDto()

class SmsCodeDto(val phone: String) : BaseDto()

class ProductDto(val feature: String) : BaseDto()

class CutdownFeatureAmountDto(val feature: String, val amount: Int) : BaseDto()

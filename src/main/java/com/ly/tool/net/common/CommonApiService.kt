/*
 * Declares the backend's POST endpoints. Each one takes a JSON body and, through the client's
 * synchronous adapter, returns the parsed response directly, so calls must run off the main
 * thread. Transport failures surface as an IOException, while the backend's refusals come back in
 * the response's code and message.
 */
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AccessTokenDto
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.AddFreeUseCountDto
import com.ly.tool.net.common.dto.AlyunMobileOneclickLoginDto
import com.ly.tool.net.common.dto.BailianTokenDto
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.CutdownFeatureAmountDto
import com.ly.tool.net.common.dto.LoginDto
import com.ly.tool.net.common.dto.ProductDto
import com.ly.tool.net.common.dto.RegisterDto
import com.ly.tool.net.common.dto.SmsCodeDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.LoginVO
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.ProductVO
import com.ly.tool.net.common.vo.UseCountVO
import com.ly.tool.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend, called synchronously: each method returns the body.
 */
interface CommonApiService {
    /**
     * Returns the config map that ConfigUtil.saveConfigs stores and that its getters read back.
     */
    @POST("api/configs")
    fun configs(@Body dto: BaseDto): DataResponse<Map<String, String>>

    /**
     * LoginVO has the token field that the request interceptor reads once the login data is saved.
     */
    @POST("api/user/login")
    fun login(@Body dto: LoginDto): DataResponse<LoginVO>

    @POST("api/user/register")
    fun register(@Body dto: RegisterDto): ApiResponse

    @POST("api/user/smsCode")
    fun sendSmsCode(@Body dto: SmsCodeDto): ApiResponse

    /**
     * Takes the same RegisterDto as register, with phone and smsCode filled in. Plain register can
     * leave those two at their defaults.
     */
    @POST("api/user/registerBySmsCode")
    fun registerBySmsCode(@Body dto: RegisterDto): ApiResponse

    @POST("api/user/oneClickLogin")
    fun alyunMobelLogin(@Body dto: AlyunMobileOneclickLoginDto): DataResponse<LoginVO>

    /**
     * Account deletion reuses LoginDto, so it sends a user name and a password.
     */
    @POST("api/user/deleteSelf")
    fun deleteUserBySelf(@Body dto: LoginDto): ApiResponse

    @POST("api/user/features")
    fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>

    /**
     * Answers with the user's feature list as it stands after the deduction.
     */
    @POST("api/user/cutdownFeatureAmount")
    fun cutdownFeatureAmount(@Body dto: CutdownFeatureAmountDto): DataResponse<List<UserFeatureVO>>

    @POST("api/useCount")
    fun getUseCount(@Body dto: BaseDto): DataResponse<List<UseCountVO>>

    @POST("api/useCount/add")
    fun addFreeUseCount(@Body dto: AddFreeUseCountDto): ApiResponse

    @POST("api/token/baidu")
    fun baiduyunAccessToken(@Body dto: AccessTokenDto): DataResponse<String>

    @POST("api/token/bailian")
    fun getBailianToken(@Body dto: BailianTokenDto): DataResponse<String>

    @POST("api/feedback")
    fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse

    /**
     * Returns the products for one feature, each with its sku, price and points amount.
     */
    @POST("api/products")
    fun products(@Body dto: ProductDto): DataResponse<List<ProductVO>>

    /**
     * Both order endpoints take the same ConfirmOrderDto and answer with an order number and
     * payment data. Only the path chooses the payment channel.
     */
    @POST("api/order/alipay")
    fun confirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("api/order/wxpay")
    fun wxConfirmOrder(@Body dto: ConfirmOrderDto): DataResponse<ConfirmOrderVO>

    @POST("api/order/list")
    fun orderList(@Body dto: BaseDto): DataResponse<List<OrderVO>>
}

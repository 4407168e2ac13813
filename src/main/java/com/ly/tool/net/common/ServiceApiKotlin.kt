/*
 * Declares suspend versions of three backend endpoints. Retrofit runs these without blocking the
 * caller, unlike the synchronous calls in CommonApiService, and it throws failures into the
 * calling coroutine.
 */
package com.ly.tool.net.common

import com.ly.tool.net.ApiResponse
import com.ly.tool.net.BaseDto
import com.ly.tool.net.DataResponse
import com.ly.tool.net.common.dto.AddFeedbackDto
import com.ly.tool.net.common.dto.OrderStatusDto
import com.ly.tool.net.common.vo.OrderVO
import com.ly.tool.net.common.vo.UserFeatureVO
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend, called from coroutines. */
interface ServiceApiKotlin {
    @POST("api/feedback")
    suspend fun addFeedback(@Body dto: AddFeedbackDto): ApiResponse

    @POST("api/order/status")
    suspend fun orderStatus(@Body dto: OrderStatusDto): DataResponse<OrderVO>

    @POST("api/user/features")
    suspend fun userFeatures(@Body dto: BaseDto): DataResponse<List<UserFeatureVO>>
}

/*
 * Loads a feature's products and confirms orders at the backend through BaseViewModel.request;
 * each success posts its data to one LiveData, while failures show only in errorLiveData.
 */
package com.ly.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ly.tool.constants.FeatureEnum
import com.ly.tool.net.ApiResponse
import com.ly.tool.net.HttpUtils
import com.ly.tool.net.common.CommonApiService
import com.ly.tool.net.common.dto.ConfirmOrderDto
import com.ly.tool.net.common.dto.ProductDto
import com.ly.tool.net.common.vo.ConfirmOrderVO
import com.ly.tool.net.common.vo.ProductVO

/** Products and orders at the backend. */
class PayViewModel : BaseViewModel() {
    val productListLiveData = MutableLiveData<List<ProductVO>>()
    val confirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val wxConfirmOrderLiveData = MutableLiveData<ConfirmOrderVO>()
    val alipayResultLiveData = MutableLiveData<Map<String, String>>()
    val orderStatusLiveData = MutableLiveData<ApiResponse>()

    private fun service() = HttpUtils.getService(CommonApiService::class.java)

    fun loadProducts(feature: FeatureEnum) {
        // The feature enum is sent by its name, and a missing product list arrives as an empty
        // list.
        request({ service().products(ProductDto(feature.name)) }) { if (it.success()) productListLiveData.postValue(it.data ?: emptyList()) }
    }

    fun confirmOrder(dto: ConfirmOrderDto) {
        // The order data is posted just as the backend returns it, null included; the WeChat
        // variant differs only in its endpoint and LiveData.
        request({ service().confirmOrder(dto) }) { if (it.success()) confirmOrderLiveData.postValue(it.data) }
    }

    fun wxConfirmOrder(dto: ConfirmOrderDto) {
        request({ service().wxConfirmOrder(dto) }) { if (it.success()) wxConfirmOrderLiveData.postValue(it.data) }
    }
}

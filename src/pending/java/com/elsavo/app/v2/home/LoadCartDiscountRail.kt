package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPApiService
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

internal suspend fun loadCartDiscountRail(
    meta: RailMeta,
    vm: HPHomeVM,
    map: MutableMap<Int, HPWidgetConfig>,
    pos: Int
) {
    val endpoint = meta.endpoint
    // A null or blank endpoint returns before any request, leaving the entry at pos unchanged.
    if (endpoint.isNullOrBlank()) return
    // Touch the repository before issuing the request.
    vm.repository
    val fullUrl = NetworkConstants.Urls.getBaseUrl() + endpoint
    val queryMap = HashMap<String, Any>()
    val errorMapper = NetworkErrorMapper
    val response: HPResponse<CartDiscountPOJO> = try {
        val service: HPApiService = ApiServiceProvider.getApiService()
        val headerMap = HashMap<String, String>()
        val result = service.get(fullUrl, queryMap, headerMap)
        if (result.isSuccessful) {
            // The body is re-serialized and parsed as CartDiscountPOJO; a parse failure gives null
            // data, not an error.
            val json = HPNetworkUtil.gson.toJson(result.body())
            val data: CartDiscountPOJO? = try {
                HPNetworkUtil.gson.fromJson(json, object : TypeToken<CartDiscountPOJO>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(data, null, HeaderUtils.toMap(result.headers()))
        } else {
            val errorJson = if (result.errorBody() != null) result.errorBody()!!.string() else null
            val error = (if (errorJson != null) {
                HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java)
            } else null) ?: HPError()
            // The status-code message replaces any message parsed from the error body.
            error.message = errorMapper.getErrorMessage(result.code())
            error.url = fullUrl
            error.code = result.code()
            HPResponse(null, error, HeaderUtils.toMap(result.headers()))
        }
    } catch (e: Exception) {
        // Every failure still flows on with null data, so the widget is built from nulls below.
        HPResponse(null, errorMapper.mapException(fullUrl, e), null)
    }
    val pojo = response.data
    val cartDiscount = pojo?.response?.cartDiscount
    val homeBannerList = cartDiscount?.homePage?.bannerDataList
    val totalBanners = cartDiscount?.homePage?.type
    // This cast sits outside the try, so a non-factory interactor throws here.
    val factory = vm.interactor as HomeWidgetFactory
    val homePage = cartDiscount?.homePage
    val sourceType = ResponseParser.SourceType.Shop.value
    val widgetPosition = vm.selectedTabIndex
    // retryCount is the tab index plus one, e.g. tab 2 gives 3.
    vm.retryCount = widgetPosition + 1
    val hosPageItem = factory.createCartDiscountWidget(
        homeBannerList, totalBanners, homePage,
        widgetPosition,
        sourceType,
        meta.impressionTrackingData?.toImpressionData(),
        vm
    )
    // A null widget leaves the map entry at pos unchanged.
    if (hosPageItem != null) map[pos] = hosPageItem
}

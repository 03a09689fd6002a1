package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.BannersData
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

suspend fun loadBannersRail(
    vm: HPHomeVM,
    meta: RailMeta,
    map: MutableMap<Int, HPWidgetConfig>,
    pos: Int
) {
    // Touch the repository before issuing the request.
    vm.repository
    val endpoint = NetworkConstants.Urls.getBaseUrl() + meta.endpoint
    val queryMap = HashMap<String, Any>()
    val errorMapper = NetworkErrorMapper
    val response: HPResponse<BannersData> = try {
        val service: HPApiService = ApiServiceProvider.getApiService()
        val headerMap = HashMap<String, String>()
        val result = service.get(endpoint, queryMap, headerMap)
        if (result.isSuccessful) {
            // The body is re-serialized and parsed as BannersData; a parse failure gives null data
            // rather than an error response.
            val json = HPNetworkUtil.gson.toJson(result.body())
            val data: BannersData? = try {
                HPNetworkUtil.gson.fromJson(json, object : TypeToken<BannersData>() {}.type)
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
            // The status-code message replaces any message from the error body; url and code are
            // set on parsed and default errors alike.
            error.message = errorMapper.getErrorMessage(result.code())
            error.url = endpoint
            error.code = result.code()
            HPResponse(null, error, HeaderUtils.toMap(result.headers()))
        }
    } catch (e: Exception) {
        // Failures all yield null data, so the express banner widget is still requested with a
        // null expressBanner.
        HPResponse(null, errorMapper.mapException(endpoint, e), null)
    }
    val appMode = response.data?.response?.expressBanner
    val factory = vm.interactor as HomeWidgetFactory
    val widgetPosition = vm.selectedTabIndex
    // Tab index plus one, e.g. tab 0 gives retryCount 1.
    vm.retryCount = widgetPosition + 1
    val hosPageItem = factory.createExpressBannerWidget(
        appMode, widgetPosition,
        meta.impressionTrackingData?.toImpressionData(),
        ResponseParser.SourceType.Shop.value, vm
    )
    // Only a non-null widget is stored at pos.
    if (hosPageItem != null) map[pos] = hosPageItem
}

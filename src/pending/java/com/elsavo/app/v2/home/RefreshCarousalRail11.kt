package com.elsavo.app.v2.home

import com.elsavo.app.v2.beans.BannersData
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

internal suspend fun refreshCarousalRail11(
    rail: RailMeta,
    vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>,
    position: Int
) {
    val endpoint = rail.endpoint
    // With no endpoint there is no request and no onRequestStart call, and the widget at position
    // stays as it was.
    if (endpoint.isNullOrBlank()) return
    vm.onRequestStart()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint
    val result = try {
        val response = ApiServiceProvider.getApiService()
            .get(url, HashMap<String, Any>(), HashMap<String, String>())
        if (response.isSuccessful) {
            val rawJson = HPNetworkUtil.json.toJson(response.body())
            // A body that does not parse gives null data instead of an error
            val parsed = try {
                // Reusing BannersDataToken means the carousel reads the same shape as the banner
                // rail.
                HPNetworkUtil.json.fromJson<BannersData>(rawJson, BannersDataToken().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val headers = HeaderUtils.headersToMap(response.headers())
            HPResponse(data = parsed, error = null, headers = headers)
        } else {
            val errBody = response.errorBody()?.string()
            // A missing error body gives an empty HPError. A non-JSON one throws into the outer
            // catch.
            val errObj = errBody?.let { HPNetworkUtil.json.fromJson(it, HPError::class.java) }
                ?: HPError()
            errObj.errorCode = NetworkErrorMapper.mapErrorCode(response.code())
            errObj.requestType = url
            errObj.errorCodeInt = response.code()
            HPResponse(data = null, error = errObj, headers = HeaderUtils.headersToMap(response.headers()))
        }
    } catch (e: Exception) {
        HPResponse<BannersData>(data = null, error = NetworkErrorMapper.mapException(url, e), headers = null)
    }
    val innerResp = result.data?.response
    val banners = innerResp?.getBanners()
    // This is null when the request or parse failed, and it is passed on as is.
    val autoDurationMs = innerResp?.getAutoScrollTimeDurationInMs()
    // The tab index advances even when nothing is built. Only a non-null widget is stored.
    vm.interactor.createCarousalBannersWidget(
        banners, autoDurationMs, vm.selectedTabIndex++,
        rail.impressionTrackingData?.toImpressionData(), ResponseParser.SourceType.Shop.value, vm
    )?.let { widgets[position] = it }
}

package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.Reviews
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

suspend fun loadReviewsWidget(
    meta: RailMeta,
    vm: HPHomeVM,
    map: MutableMap<Int, HPWidgetConfig>,
    index: Int
) {
    // A missing or blank endpoint returns before the rail call is counted as started, and nothing
    // is written to the map.
    val endpoint = meta.endpoint ?: return
    if (endpoint.isBlank()) return
    vm.onRailApiCallStarted()
    val url = NetworkConstants.Companion.getBaseUrl() + endpoint
    val networkResponse = try {
        val response = ApiServiceProvider.getApiService()
            .get(url, HashMap<String, Any>(), HashMap<String, String>())
        if (response.isSuccessful) {
            // The body is turned back into JSON and parsed as Reviews. If parsing fails, data is
            // null and no error is reported.
            val data = HPNetworkUtil.getGson().toJson(response.body())
            val parsed: Reviews? = try {
                HPNetworkUtil.getGson().fromJson<Reviews>(
                    data,
                    object : TypeToken<Reviews>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(parsed, null, HeaderUtils.toMap(response.headers()))
        } else {
            // If the error body is absent or unparsable, a new HPError is used, so the status code
            // and url are always recorded.
            var error: HPError? = response.errorBody()
                ?.let { HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java) }
            if (error == null) error = HPError()
            error.errorCode = NetworkErrorMapper.fromCode(response.code())
            error.requestType = url
            error.errorCodeInt = response.code()
            HPResponse(null, error, HeaderUtils.toMap(response.headers()))
        }
    } catch (e: Exception) {
        // Thrown failures carry no headers.
        HPResponse(
            null,
            NetworkErrorMapper.fromException(url, e),
            null
        )
    }
    val data = networkResponse.data as Reviews?
    val testimonials = data?.response?.testimonials
    // This runs even when the call failed, and testimonials are then null.
    val builtWidget =
        (vm.interactor as HPHomeInteractor).buildReviewsWidget(
            testimonials = testimonials,
            // passes the current position and advances the counter
            stableTabIndex = vm.selectedTabIndex++,
            impression = meta.impressionTrackingData?.toImpressionData(),
            sourceType = HPUtils.EnumSourceType.Shop.value,
            viewModel = vm
        )
    // A null widget leaves any earlier entry at this index in place, though the tab index has
    // already advanced.
    if (builtWidget != null) {
        map[index] = builtWidget
    }
}

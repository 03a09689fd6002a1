package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

suspend fun loadWidgetSection(
    meta: RailMeta,
    vm: HPHomeVM,
    map: MutableMap<Int, HPWidgetConfig>,
    index: Int
) {
    // A null or blank endpoint returns before the call is counted, and no entry is added.
    val endpoint = meta.endpoint ?: return
    if (endpoint.isBlank()) return
    vm.onRailApiCallStarted()
    val url = NetworkConstants.Companion.getBaseUrl() + endpoint
    val networkResponse = try {
        val response = ApiServiceProvider.getApiService()
            .get(url, HashMap<String, Any>(), HashMap<String, String>())
        if (response.isSuccessful) {
            // Re-serializing the body lets Gson bind it as ResponseWidgetSectionPOJO. A parse
            // failure yields null data without an error.
            val data = HPNetworkUtil.getGson().toJson(response.body())
            val parsed: ResponseWidgetSectionPOJO? = try {
                HPNetworkUtil.getGson().fromJson<ResponseWidgetSectionPOJO>(
                    data,
                    object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(parsed, null, HeaderUtils.toMap(response.headers()))
        } else {
            // An absent or unparsable error body is replaced by a new HPError, so the code and url
            // are always set.
            var error: HPError? = response.errorBody()
                ?.let { HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java) }
            if (error == null) error = HPError()
            error.errorCode = NetworkErrorMapper.fromCode(response.code())
            error.requestType = url
            error.errorCodeInt = response.code()
            HPResponse(null, error, HeaderUtils.toMap(response.headers()))
        }
    } catch (e: Exception) {
        HPResponse(
            null,
            NetworkErrorMapper.fromException(url, e),
            null
        )
    }
    val data = networkResponse.data as ResponseWidgetSectionPOJO?
    val responseContainer = data?.responseContainer
    // A missing section becomes an empty WidgetSection, so buildWidgets always receives exactly
    // one entry.
    val section = responseContainer?.widgetSection ?: WidgetSection()
    // This path neither casts the interactor nor advances selectedTabIndex.
    val builtWidget =
        vm.interactor.buildWidgets(
            listOf(section),
            railSource = meta.source,
            sourceType = HPUtils.EnumSourceType.Shop.value,
            viewModel = vm
        )
    // Only the first built widget is kept. An empty result leaves the slot unchanged.
    if (builtWidget.isNotEmpty()) {
        map[index] = builtWidget[0]
    }
}

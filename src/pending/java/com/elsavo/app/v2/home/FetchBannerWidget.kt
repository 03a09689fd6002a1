package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.BannersData
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.toHeaderMap
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

/**
 * Fetch banner widget one by one as per priority
 */
suspend fun HPHomeVM.fetchBannerWidget(
    meta: RailMeta,
    shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
    priority: Int
) {
    // Signals the rail fetch before any request, so it runs even when the request later fails.
    onRailFetchStarted()
    val url = NetworkConstants.Endpoints.baseUrl + meta.endpoint
    val queryParams = HashMap<String, Any>()

    // Any failure while requesting or reading the response becomes an error response
    val response: HPResponse<BannersData> = try {
        val raw = ApiServiceProvider.apiService().get(
            url = url,
            parameters = queryParams,
            headers = hashMapOf()
        )
        when {
            raw.isSuccessful -> {
                // The body is serialized back to JSON and re-read as BannersData; if that read
                // throws, data is null with no error set.
                val json = HPNetworkUtil.converter().toJson(raw.body())
                val data: BannersData? = try {
                    HPNetworkUtil.converter().fromJson<BannersData>(
                        json,
                        object : TypeToken<BannersData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(
                    data = data,
                    error = null,
                    headers = raw.headers().toHeaderMap()
                )
            }

            else -> {
                val errorBody = raw.errorBody()?.string()
                val parsedError = errorBody?.let {
                    // If the error body is not valid HPError JSON, the outer catch replaces this
                    // error with one from mapException.
                    HPNetworkUtil.converter().fromJson(it, HPError::class.java)
                } ?: HPError()

                HPResponse(
                    data = null,
                    error = parsedError.apply {
                        errorCode = NetworkErrorMapper.mapCode(raw.code())
                        this.requestType = url
                        errorCodeInt = raw.code()
                    },
                    headers = raw.headers().toHeaderMap()
                )
            }
        }
    } catch (e: Exception) {
        HPResponse(
            data = null,
            error = NetworkErrorMapper.mapException(url, e),
            headers = null
        )
    }

    // Only the first banner is used; a missing or empty list gives null.
    val banner = response.data?.response?.banners?.getOrNull(0)

    val factory = widgetFactory as HomeWidgetFactory
    val position = selectedTabIndex
    // The position is consumed whether or not a widget is built.
    selectedTabIndex = position + 1
    // Stores only a non-null widget, replacing any widget already kept under this priority.
    factory.createBannerWidget(
        banner = banner,
        position = position,
        impression = meta.impressionTrackingData?.toImpressionData(),
        sourceName = ResponseParser.SourceType.Shop.value(),
        tracker = this
    )?.let { shopRailWidgetsIndent[priority] = it }
}

package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.FeatureTickerPOJO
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
 * Fetches the feature-ticker rail and, if the factory builds a widget for it,
 * adds the widget to [shopRailWidgetsIndent] at the given priority. Mirrors the
 * pattern of [fetchBannerWidget] — skip the network call if no endpoint is
 * configured and parse the response into [FeatureTickerPOJO] via the type
 * token.
 */
suspend fun HPHomeVM.fetchFeatureTickerWidget(
    meta: RailMeta,
    shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
    priority: Int
) {
    // If the rail meta has no endpoint, silently skip.
    val endpoint = meta.endpoint
    // Returns before onRailFetchStarted and before taking a position, so selectedTabIndex is
    // unchanged.
    if (endpoint.isNullOrBlank()) {
        return
    }

    onRailFetchStarted()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint
    val queryParams = HashMap<String, Any>()

    // Any failure while requesting or reading the response becomes an error response
    val response: HPResponse<FeatureTickerPOJO> = try {
        val raw = ApiServiceProvider.apiService().get(
            url = url,
            parameters = queryParams,
            headers = hashMapOf()
        )
        when {
            raw.isSuccessful -> {
                // The body is serialized back to JSON and re-read as FeatureTickerPOJO; if that
                // read throws, data is null and no error is recorded.
                val json = HPNetworkUtil.converter().toJson(raw.body())
                val data: FeatureTickerPOJO? = try {
                    HPNetworkUtil.converter().fromJson<FeatureTickerPOJO>(
                        json,
                        object : TypeToken<FeatureTickerPOJO>() {}.type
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
                    // A malformed error body makes this throw, and the outer catch then maps the
                    // exception instead of the HTTP status.
                    HPNetworkUtil.converter().fromJson(it, HPError::class.java)
                } ?: HPError()

                HPResponse(
                    data = null,
                    error = parsedError.apply {
                        // The HTTP status code overwrites any code parsed from the body.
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

    // Response shape is a list at response.featureTickers.
    val pojo = response.data
    // The whole list is passed on and may be null when the request or parsing failed.
    val tickerList = pojo?.response?.featureTickers

    val factory = widgetFactory as HomeWidgetFactory
    val position = selectedTabIndex
    // The position is consumed even if no widget results.
    selectedTabIndex = position + 1
    // Keyed by priority, so a widget already at this priority is replaced; nothing is stored when
    // the factory returns null.
    factory.createFeatureTickerWidget(
        tickerList = tickerList,
        position = position,
        impression = meta.impressionTrackingData?.toImpressionData(),
        sourceName = ResponseParser.SourceType.Shop.value(),
        tracker = this
    )?.let { shopRailWidgetsIndent[priority] = it }
}

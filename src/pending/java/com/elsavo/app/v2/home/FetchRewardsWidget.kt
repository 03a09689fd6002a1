package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.RewardsPOJO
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
 * Fetches the reward rail and, if the factory builds a widget for it, adds
 * the reward widget to [shopRailWidgetsIndent] at the given priority.
 *
 * Mirrors [fetchFeatureTickerWidget] / [fetchBannerWidget]:
 *  - Skip the network call if no endpoint is configured.
 *  - Parse the response into [RewardsPOJO] using the type token.
 */
suspend fun HPHomeVM.fetchRewardsWidget(
    meta: RailMeta,
    shopRailWidgetsIndent: MutableMap<Int, HPWidgetConfig>,
    priority: Int
) {
    // Guard: no endpoint configured — silently skip.
    val endpoint = meta.endpoint
    // Returns before onRailFetchStarted and before taking a position, so selectedTabIndex is
    // unchanged.
    if (endpoint.isNullOrBlank()) return

    onRailFetchStarted()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint
    val queryParams = HashMap<String, Any>()

    // Any failure while requesting or reading the response becomes an error response
    val response: HPResponse<RewardsPOJO> = try {
        val raw = ApiServiceProvider.apiService().get(
            url = url,
            parameters = queryParams,
            headers = hashMapOf()
        )
        when {
            raw.isSuccessful -> {
                // The body is serialized back to JSON and re-read with the type token; a failed
                // read gives null data and no error.
                val json = HPNetworkUtil.converter().toJson(raw.body())
                val data: RewardsPOJO? = try {
                    HPNetworkUtil.converter().fromJson<RewardsPOJO>(
                        json,
                        object : TypeToken<RewardsPOJO>() {}.type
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
                // If the error body is not valid HPError JSON, the outer catch replaces this error
                // with one from mapException.
                val parsedError = errorBody?.let {
                    HPNetworkUtil.converter().fromJson(it, HPError::class.java)
                } ?: HPError()

                HPResponse(
                    data = null,
                    error = parsedError.apply {
                        // The HTTP status overwrites any code parsed from the body; requestType
                        // records the full URL.
                        errorCode = NetworkErrorMapper.mapCode(raw.code())
                        this.requestType = url
                        errorCodeInt = raw.code()
                    },
                    headers = raw.headers().toHeaderMap()
                )
            }
        }
    } catch (e: Exception) {
        // Headers are null here because no response was read.
        HPResponse(
            data = null,
            error = NetworkErrorMapper.mapException(url, e),
            headers = null
        )
    }

    // The factory returns null if this rail shouldn't render.
    val pojo = response.data
    val rewardRail = pojo?.response?.rewardRail

    val factory = widgetFactory as HomeWidgetFactory
    val position = selectedTabIndex
    // The position is consumed even when the factory returns null, which leaves a gap in later
    // positions.
    selectedTabIndex = position + 1
    factory.createRewardsWidget(
        rewardRail = rewardRail,
        position = position,
        impression = meta.impressionTrackingData?.toImpressionData(),
        sourceName = ResponseParser.SourceType.Shop.value(),
        tracker = this
    )?.let {
        // A widget already stored under this priority is replaced.
        shopRailWidgetsIndent[priority] = it
        // Runs only when a widget was built and stored.
        onRewardsRailShown()
    }
}

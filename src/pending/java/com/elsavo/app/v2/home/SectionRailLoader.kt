package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.QuickLinksSectionPOJO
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

/** Sections rail — fetches the section list and builds the sections widget. */
internal suspend fun HPHomeVM.loadSectionRail(
    meta: RailMeta, vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
) {
    // A null or blank endpoint returns before onRailRequestStarted, so no request is made, no tab
    // index is used and widgets[index] is left as it was.
    val endpoint = meta.endpoint
    if (endpoint.isNullOrBlank()) return
    onRailRequestStarted()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint

    val response = try {
        val raw = ApiServiceProvider.apiService().get(url, HashMap(), HashMap<String, String>())
        // Error bodies are read only for non-2xx codes. An error body that fails to parse throws
        // to the outer catch.
        if (raw.isSuccessful) {
            // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
            val json = HPNetworkUtil.gson.toJson(raw.body())
            val parsed: QuickLinksSectionPOJO? = try {
                HPNetworkUtil.gson.fromJson<QuickLinksSectionPOJO>(json,
                    object : TypeToken<QuickLinksSectionPOJO>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse<QuickLinksSectionPOJO>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
        } else {
            // With no error body an empty HPError is used. errorCode holds the mapped code, and
            // errorCodeInt keeps the raw HTTP status.
            val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
            err.errorCode = NetworkErrorMapper.mapCode(raw.code()); err.requestType = url
            err.errorCodeInt = raw.code()
            HPResponse<QuickLinksSectionPOJO>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
        }
    } catch (e: Exception) {
        // Transport failures and error-body parse failures end here with no headers and no data.
        HPResponse<QuickLinksSectionPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
    }

    val body = response.data
    val data = body?.response

    // Each rail that reaches this point takes the current index and moves it on by one, even when
    // no widget is built. If selectedTabIndex is 3, this rail gets 3 and the next gets 4.
    val position = selectedTabIndex
    selectedTabIndex = position + 1
    val widget = interactor.buildSectionsWidget(
        sectionList = data?.sections, selectedTabIndex = position,
        impressionTrackingData = meta.impressionTrackingData?.toImpressionData(),
        nextGroupItemProperties = data?.layoutConfig,
        sourceLabel = ResponseParser.SourceType.Shop.value,
        spans = data?.spans,
        homePageViewModel = this,
    )?.also {
        // Heading, icon and tag always come from the rail meta, never from the response.
        it.headerText = meta.heading
        it.mediaURL = meta.iconPath
        it.setTag(meta.tag)
    }
    // A failed fetch leaves the data null. The builder may then return null, and the slot at index
    // is not written.
    if (widget != null) widgets[index] = widget
}

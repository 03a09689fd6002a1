package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

/** Cart-discount rail — fetches the discount feed and builds the cart-discount widget. */
internal suspend fun HPHomeVM.loadCartDiscountRail(
    meta: RailMeta, vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
) {
    val endpoint = meta.endpoint
    // A null or blank endpoint returns before onRailRequestStarted, so no request is made, no tab
    // index is used and widgets[index] is left as it was.
    if (endpoint.isNullOrBlank()) return
    onRailRequestStarted()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint

    // Attach the stored postback params, if any.
    val payload = HashMap<String, Any>()
    val postbackParams = CartDiscountStore.postbackParams
    if (postbackParams != null) payload["PostbackParams"] = postbackParams

    val response = try {
        // This is the only rail that passes a non-empty map. It holds PostbackParams when the
        // store has some.
        val raw = ApiServiceProvider.apiService().get(url, payload, HashMap<String, String>())
        if (raw.isSuccessful) {
            // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
            val json = HPNetworkUtil.gson.toJson(raw.body())
            val parsed: CartDiscountPOJO? = try {
                HPNetworkUtil.gson.fromJson<CartDiscountPOJO>(json,
                    object : TypeToken<CartDiscountPOJO>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse<CartDiscountPOJO>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
        } else {
            val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
            err.errorCode = NetworkErrorMapper.mapCode(raw.code()); err.requestType = url
            err.errorCodeInt = raw.code()
            HPResponse<CartDiscountPOJO>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
        }
    } catch (e: Exception) {
        // Transport failures and error-body parse failures end here with no headers and no data.
        HPResponse<CartDiscountPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
    }

    val resp = response.data?.response
    val cd = resp?.cartDiscount
    // Keep the server-provided postback params for the next cart-discount fetch.
    CartDiscountStore.setPostbackParams(cd?.postbackParams)
    val banners = cd?.homePage?.bannerDataList
    val activeIndex = cd?.homePage?.activeBannerIndex
    val railType = cd?.homePage?.type
    // A null or blank offer title falls back to the fixed heading.
    val heading = cd?.homePage?.offerTitle?.takeIf { it.isNotBlank() } ?: "Offers for the day"
    // A 16dp top margin is converted to pixels for the current display.
    val marginTop = HeaderUtils.dpToPx(16f)
    val sourceLabel = ResponseParser.SourceType.Shop.value
    // The current index is taken and moved on by one, even when no widget is built. If
    // selectedTabIndex is 3, this rail gets 3 and the next gets 4.
    val position = selectedTabIndex
    selectedTabIndex = position + 1
    val widget = interactor.buildCartDiscountWidget(
        banners, railType, activeIndex, heading,
        marginTop = marginTop, selectedTabIndex = position,
        sourceLabel = sourceLabel,
        impressionTrackingData = meta.impressionTrackingData?.toImpressionData(),
        homePageViewModel = this,
    )
    if (widget != null) widgets[index] = widget
}

package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.ColorRes
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

/** Product rail — fetches the product list and builds the horizontal products widget. */
internal suspend fun HPHomeVM.loadProductRail(
    meta: RailMeta, vm: HPHomeVM,
    widgets: MutableMap<Int, HPWidgetConfig>, index: Int,
) {
    val endpoint = meta.endpoint
    // A null or blank endpoint returns before onRailRequestStarted, so no request is made, no tab
    // index is used and widgets[index] is left as it was.
    if (endpoint.isNullOrBlank()) return
    onRailRequestStarted()
    val url = NetworkConstants.Endpoints.baseUrl + endpoint

    val response = try {
        val raw = ApiServiceProvider.apiService().get(url, HashMap(), HashMap<String, String>())
        if (raw.isSuccessful) {
            // Re-serialize the body and parse it into the typed POJO; a parse failure yields no data.
            val json = HPNetworkUtil.gson.toJson(raw.body())
            val parsed: ProductPOJOV2? = try {
                HPNetworkUtil.gson.fromJson<ProductPOJOV2>(json,
                    object : TypeToken<ProductPOJOV2>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse<ProductPOJOV2>(parsed, null, HeaderUtils.toHeaderMap(raw.headers()))
        } else {
            val err = raw.errorBody()?.string()?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
            err.errorCode = NetworkErrorMapper.mapCode(raw.code()); err.requestType = url
            err.errorCodeInt = raw.code()
            HPResponse<ProductPOJOV2>(null, err, HeaderUtils.toHeaderMap(raw.headers()))
        }
    } catch (e: Exception) {
        // Transport failures and error-body parse failures end here with no headers and no data.
        HPResponse<ProductPOJOV2>(null, NetworkErrorMapper.mapException(url, e), null)
    }

    val body = response.data

    val products = body?.response?.products
    // The header comes from a resource rather than from meta.heading.
    val headerText = ViewUtils2.resolveText(ColorRes.defaultTitle, application)
    // The current index is taken and moved on by one, even when the builder returns null. If
    // selectedTabIndex is 3, this rail gets 3 and the next gets 4.
    val position = selectedTabIndex
    selectedTabIndex = position + 1
    val widget = interactor.buildTelviDorWidget(meta, products, headerText, position, ResponseParser.SourceType.Shop.value, vm)
    // With failed or unparsable responses, products is null. The slot is written only when a
    // widget is built.
    if (widget != null) widgets[index] = widget
}

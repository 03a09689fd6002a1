package com.elsavo.app.v2.home

import com.google.gson.reflect.TypeToken
import com.elsavo.app.v2.beans.DishPOJO
import com.elsavo.app.v2.beans.DishResponse
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HPUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

suspend fun loadTabbedProductsWidget(
    meta: RailMeta,
    vm: HPHomeVM,
    map: MutableMap<Int, HPWidgetConfig>,
    index: Int
) {
    // A null or blank endpoint exits before onRailApiCallStarted, so no call is counted and the
    // map is untouched.
    val endpoint = meta.endpoint ?: return
    if (endpoint.isBlank()) return
    vm.onRailApiCallStarted()
    val url = NetworkConstants.Companion.getBaseUrl() + endpoint
    val networkResponse = try {
        val response = ApiServiceProvider.getApiService().get(
            url,
            HashMap<String, Any>(),
            HashMap<String, String>()
        )
        if (response.isSuccessful) {
            // The body is round-tripped through Gson to bind it as DishPOJO. A malformed body
            // becomes null data, not an error.
            val data = HPNetworkUtil.getGson().toJson(response.body())
            val parsed: DishPOJO? = try {
                HPNetworkUtil.getGson().fromJson<DishPOJO>(
                    data,
                    object : TypeToken<DishPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            HPResponse(
                parsed,
                null,
                HeaderUtils.toMap(response.headers())
            )
        } else {
            // Falls back to an empty HPError when the error body is missing or unparsable, then
            // always stamps the code and url.
            var error: HPError? = response.errorBody()?.let {
                HPNetworkUtil.getGson().fromJson(it.string(), HPError::class.java)
            }
            if (error == null) {
                error = HPError()
            }
            error.errorCode =
                NetworkErrorMapper.fromCode(response.code())
            error.requestType = url
            error.errorCodeInt = response.code()
            HPResponse(
                null,
                error,
                HeaderUtils.toMap(response.headers())
            )
        }
    } catch (e: Exception) {
        // Exceptions are mapped with the url but no headers.
        HPResponse(
            null,
            NetworkErrorMapper.fromException(
                url,
                e
            ),
            null
        )
    }
    val data = networkResponse.data as DishPOJO?
    val response: DishResponse? = data?.dishResponse
    // The interactor must be an HPHomeInteractor, and any other type throws here, outside the try.
    // Dishes and cta may be null after any failure.
    val builtWidget =
        (vm.interactor as HPHomeInteractor).buildTabbedProductsWidget(
            rail = meta,
            title = meta.heading,
            dishes = response?.dishes,
            cta = response?.cta,
            // passes the current position and advances the counter
            selectedTabIndex = vm.selectedTabIndex++,
            sourceType = HPUtils.EnumSourceType.Shop.value,
            viewModel = vm
        )
    // Only a non-null widget is stored. selectedTabIndex has already advanced either way.
    if (builtWidget != null) {
        map[index] = builtWidget
    }
}

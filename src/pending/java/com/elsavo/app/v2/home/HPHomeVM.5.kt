package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPUtils
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartSummary2
import com.elsavo.app.v2.beans.Dish
import com.elsavo.app.v2.beans.DishPOJO
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.OutletNameHelper
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hptab.HpTabWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Home screen view model. Loads the signed-in user's home state and handles sampling-rail and tab
 * clicks, reporting results through the base class's events.
 */
class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {

    private val fabAerobarEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()
    private val fabCategoryButtonEvent = SingleLiveEvent<FABCategoryButton>()

    /* ---------------------------------------------------------
     * Config / Home Data
     * --------------------------------------------------------- */

    private fun getHomeData() {
        viewModelScope.launch(coroutineContext) {
            // With no signed-in user nothing is loaded, posted, reset or reloaded.
            val user = UserSession.signedInUser() ?: return@launch
            val cartCount = user.cartProductsCount
            // A null count posts nothing, so observers keep the last count they received.
            if (cartCount != null) cartCountEvent.value = cartCount

            // Wallet and notification syncs run concurrently, and both must finish before the
            // outlet state is read and the home is reset and reloaded.
            val walletDeferred = async { fetchWallet(this@HPHomeVM) }
            val notifyDeferred = async { syncNotifications(this@HPHomeVM) }
            walletDeferred.await()
            notifyDeferred.await()

            val outletState = user.outletDetails?.serviceabilityStatus
            interactor.setOutletName(OutletNameHelper.fromServiceability(outletState))
            // Only these three states post a global message; any other state posts none.
            when (interactor.currentState()) {
                is CartSummary2.HomeReady,
                is CartSummary2.HomeLoading -> {
                    globalMessageEvent.value = interactor.currentState()
                }
                is CartSummary2.HomeNonServiceable -> {
                    val imageUrl = user.outletDetails?.nonServiceabilityAsset?.imagePath
                    // When the non-serviceable image path is null or blank, no global message is
                    // posted for this state.
                    if (!imageUrl.isNullOrBlank()) {
                        // The state is posted whether the image loads or not
                        HPUtils.loadImage(
                            application, imageUrl,
                            onSuccess = { globalMessageEvent.value = interactor.currentState() },
                            onFailure = { globalMessageEvent.value = interactor.currentState() },
                        )
                    }
                }
            }

            // Runs only after both syncs and the outlet-state handling above; reset happens before
            // reload.
            resetHome()
            reloadHome()
        }
    }

    /* ---------------------------------------------------------
     * Widget / CTA handlers
     * --------------------------------------------------------- */

    private fun handleSamplingRailClicked(primaryCta: CTA?) {
        primaryCta?.action?.run {
            if (actionType != null) {
                // Only this action type triggers a network fetch; every other non-null type
                // becomes a redirection.
                if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
                    val gson = HPNetworkUtil.gson
                    val jsonObject =
                        gson.fromJson(
                            JsonUtils.toJson(actionData),
                            JsonObject::class.java
                        )
                    // The key lookup is case-sensitive, so the action data must carry exactly
                    // "Endpoint".
                    val endPoint = jsonObject?.get("Endpoint")?.asString
                    viewModelScope.launch(coroutineContext) {
                        val url = NetworkConstants.Endpoints.baseUrl + endPoint
                        // Every exception from the request is caught into the result below, so the
                        // flag is cleared on both success and failure.
                        loadingEvent.value = true
                        repository
                        val result: HPResponse<PopupPOJO> = try {
                            val service = ApiServiceProvider.getApiService()
                            val response = service.get(url, HashMap<String, Any>(), HashMap<String, String>())
                            if (response.isSuccessful) {
                                // The body is serialised back to JSON and then parsed with a
                                // TypeToken to get a typed PopupPOJO.
                                val json = HPNetworkUtil.gson.toJson(response.body())
                                // A body that fails to parse still yields a successful response
                                // with null data, so neither an error nor a popup is shown.
                                val data: PopupPOJO? = try {
                                    HPNetworkUtil.gson.fromJson<PopupPOJO>(
                                        json,
                                        object : TypeToken<PopupPOJO>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                                HPResponse(data, null, AppUtils.toHeaderMap(response.headers()))
                            } else {
                                val errorJson = response.errorBody()?.string()
                                val error = errorJson?.let {
                                    // If the error body itself cannot be parsed, the exception
                                    // reaches the outer catch and the error comes from
                                    // fromException instead.
                                    HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                                } ?: HPError()
                                // The message always comes from the status-code mapping, whatever
                                // message the error body carried.
                                error.errorMessage = NetworkErrorMapper.messageForCode(response.code())
                                error.url = url
                                error.statusCode = response.code()
                                HPResponse(null, error, AppUtils.toHeaderMap(response.headers()))
                            }
                        } catch (e: Exception) {
                            HPResponse(null, NetworkErrorMapper.fromException(url, e), null)
                        }

                        loadingEvent.value = false
                        if (!result.isSuccess) {
                            // A failed result without an error object returns without notifying
                            // observers.
                            result.error?.let { error ->
                                errorEvent.value = error
                            }
                            return@launch
                        }
                        result.data?.response?.let {
                            // A notification is posted only when the payload converts to one.
                            PopupController.toPopupNotification(it)
                                ?.let { notification ->
                                    notificationEvent.value = notification
                                }
                        }
                    }
                } else {
                    redirectionEvent.value =
                        RedirectionController.RedirectionAction2(
                            actionType,
                            JsonUtils.toJson(actionData),
                            arrayOf(),
                            JsonUtils.toJson(trackingParams)
                        )
                }
            }
        }
    }

    private fun handleTabWidgetClick(
        primaryCta: Dish?,
        widgetList: List<HPWidgetConfig>
    ) {
        primaryCta?.run {
            widgetList.filterIsInstance<HpTabbedTelviDorWidgetConfig>()
                .forEach { config ->
                    config.tabsConfig?.filterIsInstance<HpTabWidgetConfig>()?.forEach { tab ->
                        tab.isSelected = tab.dish?.id == primaryCta.id
                        // One request is launched for each matching tab, so the same dish in
                        // several rails fires several requests.
                        if (tab.dish?.id == primaryCta.id) {
                            val gson = HPNetworkUtil.gson
                            val jsonObject =
                                gson.fromJson(
                                    JsonUtils.toJson(action?.actionData),
                                    JsonObject::class.java
                                )
                            val endPoint = jsonObject?.get("Endpoint")?.asString
                            viewModelScope.launch(coroutineContext) {
                                repository
                                val url = NetworkConstants.Endpoints.baseUrl + endPoint
                                val parsed: HPResponse<DishPOJO> = try {
                                    val service = ApiServiceProvider.getApiService()
                                    val response = service.get(url, HashMap<String, Any>(), HashMap<String, String>())
                                    if (response.isSuccessful) {
                                        val json = HPNetworkUtil.gson.toJson(response.body())
                                        val data: DishPOJO? = try {
                                            HPNetworkUtil.gson.fromJson<DishPOJO>(
                                                json,
                                                object : TypeToken<DishPOJO>() {}.type
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                        HPResponse(data, null, AppUtils.toHeaderMap(response.headers()))
                                    } else {
                                        val errorJson = response.errorBody()?.string()
                                        val error = errorJson?.let {
                                            HPNetworkUtil.gson.fromJson(it, HPError::class.java)
                                        } ?: HPError()
                                        error.errorMessage = NetworkErrorMapper.messageForCode(response.code())
                                        error.url = url
                                        error.statusCode = response.code()
                                        HPResponse(null, error, AppUtils.toHeaderMap(response.headers()))
                                    }
                                } catch (e: Exception) {
                                    HPResponse(null, NetworkErrorMapper.fromException(url, e), null)
                                }
                                // This flow never touches the loading flag; a failure only posts
                                // the error.
                                if (!parsed.isSuccess) {
                                    parsed.error?.let { errorEvent.value = it }
                                    return@launch
                                }
                                val response = parsed.data?.response
                                // Only the first dish's products are used, and the rail is rebuilt
                                // even when they are null.
                                response?.dishes?.getOrNull(0)?.products.let {
                                    config.productsConfig = interactor.buildProducts(
                                        config.railMeta,
                                        it, config.sortOrder, ResponseParser.SourceType.Shop.value,
                                        this@HPHomeVM,
                                    )
                                }

                                // The CTA is replaced even when the response is missing, which
                                // leaves it null.
                                config.primaryCta = response?.cta
                                // Scrolls the rebuilt rail back to its start.
                                config.resetProductRailScroll = true

                                // The whole widget list is republished after this one rail
                                // changes.
                                appModeEvent.value =
                                    HomeDataConfig(AppUtils.copyList(widgetList))
                            }
                        }
                    }
                }
        }
    }

}

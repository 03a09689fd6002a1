package com.elsavo.app.v2.home

import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FABAerobar
import com.elsavo.app.v2.beans.ZaltaVanOptionsPOJO
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.NotificationStatusPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPConstants.SourceType
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductDorvoVelConfig
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HPHomeVM : BaseHPVM<HomeRepository, HomeWidgetFactory>() {
    private val aeroBarLiveEvent = SingleLiveEvent<Pair<FABAerobar, List<HPWidgetConfig>>>()
    val titleListEvent = SingleLiveEvent<List<String>>()

    private suspend fun fetchNotificationStatus() {
        val interactor = getInteractor()
        val url = NetworkConstants.Endpoints.notificationStatusUrl
        val params = HashMap<String, Any>()
        val response: HPResponse<NotificationStatusPOJO> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap())
            if (apiResponse.isSuccessful) {
                // The body is serialized and read back as the expected type.
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                // A body that does not map to the type gives null data with no error, so the
                // caller sees neither a result nor a failure.
                val data: NotificationStatusPOJO? = try {
                    HPNetworkUtil.getGson()
                        .fromJson<NotificationStatusPOJO>(json, object : TypeToken<NotificationStatusPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, ResponseParser.getHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                // Gson returns null for an empty error body, so a blank HPError is used. Malformed
                // error JSON throws here, and the outer catch turns it into a mapped error.
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, ResponseParser.getHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            // Transport and parsing failures both end here, with no headers.
            HPResponse(null, NetworkErrorMapper.getError(url, e), null)
        }
        // A failed or unparseable response stores null, which clears the earlier status.
        interactor.setNotificationStatus(response.data?.data)
        val count: Int? = getInteractor().getNotificationStatus()?.count
        // The quantity event fires only when a count is stored, so a failed fetch leaves the last
        // shown count in place.
        if (count != null) {
            getQuantityEvent().value = count
        }
    }

    private fun handleHorizontalProductSeeAllCta(item: HPHorizontalProductDorvoVelConfig?) {
        item?.cta?.action?.let {
            redirect(it)
        }
        // The see-all tap is tracked even when the item has no action to redirect to.
        trackRailSeeAll()
    }

    private fun replaceHomeRailWidget(response: CartDiscountPage, data: MutableList<HPWidgetConfig>) {
        val widget = getInteractor().createWidget(
            response.bannerDataList,
            response.type,
            response,
            source = SourceType.Shop.value,
            listener = this@HPHomeVM
        )
        // Only the first rail-sampling widget is replaced, and in its own slot so the order of the
        // list stays the same. If there is none, or no widget could be built, the list is left
        // unchanged.
        val index = data.indexOfFirst { it is HpHomeRailSamplingWidgetConfig }
        if (index != -1 && widget != null) {
            data.removeAt(index)
            data.add(index, widget)
        }
    }

    private fun handleOnAddToCartClick(item: HpSamplingWidgetConfig?, data: List<HPWidgetConfig>) {
        // The map is created on each call, so a job cancelled here can only come from this same
        // call.
        val getProductJob = mutableMapOf<Int, Job>()
        item?.data?.productV2?.let { product ->
            product.productId?.let { productId ->
                getProductJob[productId]?.cancel()
                getProductJob[productId] = viewModelScope.launch(coroutineContext) {
                    handleOnAddToCartClickBlock(data, item, this@HPHomeVM, product)
                }
            }
        }
    }

    private fun handleSectionCta(item: HPSectionWidgetConfig?) {
        item?.section?.action?.let { ctaAction -> redirect(ctaAction) }
    }

    private fun handleCtaClick(
        cta: CTA?
    ) {
        cta?.action?.let {
            redirect(it)
        }
        // The rewards tap is tracked even when the CTA is null or has no action.
        trackRewardsCtaTap()
    }

    private fun handleEndpointAction(action: CTAAction) {
        // ENDPOINT is passed as the redirection type for the endpoint handler.
        handleCtaAction(action, "ENDPOINT")
    }

    private fun handleCtaAction(action: CTAAction?, redirectionType: String = "") {
        if (action != null && action.actionType != null) {
            // Action types that ResponseParser has no category for are dropped without any
            // redirection.
            if (ResponseParser.getCategory(action.actionType) == null) {
                return
            }
            if (action.actionType == "ENDPOINT") {
                handleEndPoint(
                    HPNetworkUtil.getGson().fromJson(
                        action.actionData,
                        EndPointData::class.java
                    ),
                    redirectionType
                )
                // Returning here keeps an ENDPOINT action from also posting a redirection event.
                return
            }
            getRedirectionEvent().value =
                RedirectionController.RedirectionAction2(
                    action.actionType,
                    JsonUtils.toJson(action.actionData),
                    arrayOf<Any>(),
                    JsonUtils.toJson(action.trackingParams)
                )
        }
    }

    private fun trackCleverTap(
        eventName: String,
        eventProperties: Map<String, Any>?
    ) {
        track(eventName, eventProperties)
    }

    private fun handleRatingEndpoint(data: HpRatingType1Data?) {
        if (data != null) {
            data.action?.let { action ->
                when (action.actionType) {
                    "ENDPOINT" -> {
                        val rating = data.totalCount
                        // Tracking is sent before the endpoint call, whether or not the action
                        // data parses.
                        action.trackingParams?.let { trackingParams ->
                            JsonUtils.toJson(trackingParams)?.let { AnalyticsTracker.track(it) }
                        }
                        // The rating count is sent as the "Rating" param, for example totalCount 4
                        // gives {"Rating": 4}.
                        val params: HPMap = JsonUtils.hpMapOf("Rating" to rating)
                        val actionData = JsonUtils.toJson(action.actionData)
                        var endPointData: EndPointData? = null
                        if (actionData != null) {
                            try {
                                endPointData = GsonProvider.getGson()
                                    .fromJson<EndPointData>(actionData, object : TypeToken<EndPointData>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Missing or unparseable action data still goes through as a null
                        // EndPointData with an empty source.
                        getInteractor().setEndPointParams(endPointData, params)
                        handleEndPoint(endPointData, endPointData?.source ?: "")
                    }
                    else -> redirect(action)
                }
            }
        }
    }

    private fun fetchSearchBarScrollProducts() {
        viewModelScope.launch(coroutineContext) {
            // An empty query is sent. An empty or missing list of verticals leaves the current
            // titles in place.
            getRepository().getAutoSuggestions("").data?.data?.suggestedVerticals?.let {
                if (it.isNotEmpty()) {
                    titleListEvent.value = it
                }
            }
        }
    }

    private suspend fun fetchWalletInformation() {
        // Without a signed-in user and an outlet id, no request is made and the stored payment
        // options are kept.
        val accountDetails = UserSession.getSignedInUserResponse() ?: return
        val outletId = accountDetails.outletDetails?.outletId ?: return
        val interactor = getInteractor()
        val url = NetworkConstants.Endpoints.walletInformationUrl
        val params = hashMapOf<String, Any>("outletId" to outletId.toLong())
        val response: HPResponse<ZaltaVanOptionsPOJO> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap())
            // This has the same request, parse and error handling as the notification status
            // fetch.
            if (apiResponse.isSuccessful) {
                // The body is serialized and read back as the expected type.
                val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                val data: ZaltaVanOptionsPOJO? = try {
                    HPNetworkUtil.getGson()
                        .fromJson<ZaltaVanOptionsPOJO>(json, object : TypeToken<ZaltaVanOptionsPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, ResponseParser.getHeaderMap(apiResponse.headers()))
            } else {
                val errorJson =
                    if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) {
                    HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                } else {
                    null
                }) ?: HPError()
                error.errorType = NetworkErrorMapper.getErrorType(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, ResponseParser.getHeaderMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.getError(url, e), null)
        }
        // Any failure stores null, which clears the earlier payment options.
        interactor.setPaymentOptions(response.data?.data)
    }

    private fun handleOrderPaymentHandle(action: CTA) {
        viewModelScope.launch(coroutineContext) {
            handleOrderPaymentHandleBlock(action, this@HPHomeVM)
        }
    }

    private fun handleOrderPaymentV2Handle(action: CTA) {
        viewModelScope.launch(coroutineContext) {
            handleOrderPaymentV2HandleBlock(action, this@HPHomeVM)
        }
    }

}

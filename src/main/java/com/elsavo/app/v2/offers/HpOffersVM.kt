/*
 * Loads an offers screen and handles taps on its offers. `restoreScreenSource` reads the endpoint
 * from the saved bundle, and `resume` fetches that endpoint and flattens the returned sections
 * into header and offer widget configs, posted through `offersLiveData`. An offer tap comes back
 * through `handleWidgetAction`; for the bottom-sheet action type, a second request fetches details
 * and posts a parsed popup as a notification event. Both requests follow the same steps: show
 * loading, clear errors, call the API, then wrap the outcome in an `HPResponse`. `endpoint` stays
 * null until `restoreScreenSource` has run, so `resume` relies on that call coming first.
 */
package com.elsavo.app.v2.offers

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.OfferSection
import com.elsavo.app.v2.beans.OffersPOJO
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils as CommonUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetConfig
import com.elsavo.network.ApiServiceProvider as ApiClient
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants

import kotlinx.coroutines.launch

class HpOffersVM(app: Application) :
    BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    private val application = app
    /**
     * Set only by `restoreScreenSource`; it is a relative path that `resume` appends to the base
     * URL.
     */
    var endpoint: String? = null
        private set
    /**
     * Carries the flattened widget list; `resume` posts to it only when the fetch succeeds.
     */
    val offersLiveData = SingleLiveEvent<List<HPWidgetConfig>>()

    /**
     * Plugs the base repository and interactor into the parent VM.
     */
    init {
        setRepository(BaseHPRepository())
        setInteractor(BaseHPInteractor())
    }

    /**
     * A missing bundle or key gives a null string; Gson returns null for null input, so
     * `jsonObject` and then `endpoint` become null rather than throwing.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        val json = bundle?.getString("hp_offers_fragment_data_key")
        val jsonObject = HPNetworkUtil.getGson()
            .fromJson(json, JsonObject::class.java)
        endpoint = jsonObject?.get("Endpoint")?.asString
    }

    /**
     * Public entry for CTA actions; blank action types are dropped in `dispatchAction`.
     */
    fun openAction(action: CTAAction?) {
        dispatchAction(action)
    }

    /**
     * The safe cast turns data of any other type into null, which `handleOfferClick` then ignores.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "action_on_offer_click" -> handleOfferClick(data as? CTA)
            else -> super.handleWidgetAction(action, data)
        }
    }

    private fun handleOfferClick(cta: CTA?) {
        // Only this action type starts a request; any other type, or a null CTA or action, ends
        // the click with no effect.
        if (cta?.action?.actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
            // The action data is serialized and parsed back so it can be read as a `JsonObject`
            // whatever its runtime type.
            val json = JsonUtils.toJson(cta?.action?.actionData)
            val actionData = HPNetworkUtil.getGson()
                .fromJson(json, JsonObject::class.java)
            // The "Endpoint" key is checked before asString, so a missing key ends the click
            // without a request instead of throwing.
            val endPoint = actionData?.takeIf {
                it.get("Endpoint") != null
            }?.let { it.get("Endpoint").asString } ?: return

            viewModelScope.launch(coroutineContext) {
                loadingEvent.postValue(true)
                clearErrors()
                // Plain concatenation adds no separator, so the endpoint from the action data has
                // to fit the shape of `BASE_URL`.
                val url = NetworkConstants.Endpoints.BASE_URL + endPoint
                val queryMap = HashMap<String, Any>()
                val response: HPResponse<PopupPOJO> = try {
                    val apiResponse = ApiClient.getApiService().get(url, queryMap, HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        val gson = HPNetworkUtil.getGson()
                        // The API returns an untyped body, so it is re-serialized and parsed into
                        // the typed POJO.
                        val body = gson.toJson(apiResponse.body())
                        // A body that does not parse is treated as empty data
                        val data: PopupPOJO? = try {
                            gson.fromJson<PopupPOJO>(body, object : TypeToken<PopupPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(data, null, CommonUtils.headersToMap(apiResponse.headers()))
                    } else {
                        // The error body is read as a string only once, here.
                        val errorJson = if (apiResponse.errorBody() != null) {
                            apiResponse.errorBody()!!.string()
                        } else {
                            null
                        }
                        // An unparsable or absent error body falls back to a blank `HPError`; in
                        // both cases the message, URL and status are overwritten, so the mapped
                        // message replaces any message from the server.
                        val error = (if (errorJson != null) {
                            HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                        } else {
                            null
                        }) ?: HPError()
                        error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                        error.url = url
                        error.statusCode = apiResponse.code()
                        HPResponse(null, error, CommonUtils.headersToMap(apiResponse.headers()))
                    }
                } catch (e: Exception) {
                    // Exceptions thrown by the call itself, or by error-body parsing, become a
                    // mapped error with no headers.
                    HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
                }
                // Loading is cleared before the result is handled, on success and on failure
                // alike.
                loadingEvent.postValue(false)
                if (response.isSuccess()) {
                    // A successful response with no data or no `response` field posts nothing.
                    val offerDetails = response.data?.response
                    offerDetails?.let {
                        // `parsePopup` can yield null, in which case no notification is posted.
                        val event = PopupController.parsePopup(offerDetails)
                        event?.let { notificationEvent.postValue(it) }
                    }
                } else {
                    // `errorEvent` receives the error even when it is null, but `apiErrorEvent`
                    // receives only a non-null error.
                    errorEvent.postValue(response.error)
                    response.error?.let {
                        apiErrorEvent.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Builds a redirection event from the action's type, data and tracking params, both serialized
     * to JSON, plus an empty array; a null or blank type returns early, so the `""` fallback below
     * is never reached.
     */
    private fun dispatchAction(action: CTAAction?) {
        if (action?.actionType.isNullOrBlank()) return
        (action?.actionType ?: "").let { type ->
            RedirectionController.RedirectionAction2(
                type,
                JsonUtils.toJson(action?.actionData),
                arrayOf(),
                JsonUtils.toJson(action?.trackingParams)
            ).let { event ->
                redirectionEvent.setValue(event)
            }
        }
    }


    /**
     * Fetches the offers endpoint with the same request-and-wrap steps as the offer-click path,
     * but parses the body into `OffersPOJO`.
     */
    fun resume() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()
            val url = NetworkConstants.Endpoints.BASE_URL + endpoint
            val queryMap = HashMap<String, Any>()

            val offersResponse: HPResponse<OffersPOJO> = try {
                val apiResponse = ApiClient.getApiService().get(url, queryMap, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val gson = HPNetworkUtil.getGson()
                    val body = gson.toJson(apiResponse.body())
                    // A body that does not parse is treated as empty data
                    val data: OffersPOJO? = try {
                        gson.fromJson<OffersPOJO>(body, object : TypeToken<OffersPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, CommonUtils.headersToMap(apiResponse.headers()))
                } else {
                    val errorJson = if (apiResponse.errorBody() != null) {
                        apiResponse.errorBody()!!.string()
                    } else {
                        null
                    }
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else {
                        null
                    }) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, CommonUtils.headersToMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }

            // On failure, the error goes to both error events and no list is posted, so observers
            // keep whatever list they had.
            if (!offersResponse.isSuccess()) {
                errorEvent.postValue(offersResponse.error)
                apiErrorEvent.postValue(offersResponse.error)
                loadingEvent.postValue(false)
                return@launch
            }

            // Null data or null sections map to an empty list, which is still posted.
            val sectionList = mapOfferSections(offersResponse.data?.response?.sections)
            offersLiveData.postValue(sectionList)
            loadingEvent.postValue(false)
        }
    }

    /**
     * Flattens sections in order, adding a header for each non-blank heading and then one offer
     * widget per banner. For example, section A with heading "Top" and two banners, followed by
     * section B with a blank heading and one banner, gives header(0), offer(1), offer(2),
     * offer(3).
     */
    private fun mapOfferSections(offerSections: List<OfferSection>?): List<HPWidgetConfig> {
        val finalWidgetList = mutableListOf<HPWidgetConfig>()

        offerSections?.forEach { section ->
            if (!section.heading.isNullOrBlank()) {
                val headerConfig = HPSectionHeaderItemWidgetConfig(
                    section.heading,
                    "#F4F6FB",
                    24f,
                    8f
                )
                // Each widget holds this VM so its actions can come back through
                // `handleWidgetAction`.
                headerConfig.vm = this@HpOffersVM
                // `sortOrder` is the list size before the add, so it always equals the widget's
                // index in the final list.
                headerConfig.sortOrder = finalWidgetList.size
                finalWidgetList.add(headerConfig)
            }

            section.bannerDataList?.forEach { bannerData ->
                val offerConfig = HpOfferWidgetConfig(bannerData)
                offerConfig.vm = this@HpOffersVM
                offerConfig.sortOrder = finalWidgetList.size
                finalWidgetList.add(offerConfig)
            }
        }

        // Returns an empty list when the input is null or empty.
        return finalWidgetList
    }
}

/*
 * Shows a screen made of widgets built from response sections, taken either from JSON stored in
 * the screen's bundle or from a GET request to a stored endpoint. restoreScreenSource has to run
 * before loadWidgets or resume, because it sets the interactor's response, page id and endpoint
 * that both of them read. loadWidgets uses the bundled sections when there are any and otherwise
 * falls back to resume, which fetches and posts the toolbar, widgets and bottom container. Widget
 * clicks go through handleWidgetAction into handleCtaClick, which picks endpoint handling, a
 * refund popup fetch or a redirection by action type.
 */
package com.elsavo.app.v2.genericwidget

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.GenericBottomContainerData
import com.elsavo.app.v2.beans.GenericWidgetListPOJO
import com.elsavo.app.v2.beans.GenericWidgetListResponse
import com.elsavo.app.v2.beans.GenericWidgetListToolbarData
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPGenericWidgetListVM(private val app: Application) : BaseHPVM<GenericWidgetListRepository, HPGenericWidgetListInteractor>(app) {

    /**
     * Both load paths clear and refill this list, and observers get HeaderUtils.copyList of it
     * rather than the list itself.
     */
    val widgetConfigs: MutableList<HPWidgetConfig> = mutableListOf()
    val widgetConfigsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarDataLiveData = SingleLiveEvent<GenericWidgetListToolbarData>()
    val bottomContainerLiveData = SingleLiveEvent<GenericBottomContainerData>()
    val chatbotLiveData = SingleLiveEvent<Boolean>()

    /**
     * Both are built on viewModelScope here, so they exist before restoreScreenSource or any load
     * path uses them.
     */
    init {
        repository = GenericWidgetListRepository(viewModelScope)
        interactor = HPGenericWidgetListInteractor(viewModelScope)
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        // A null bundle or a missing key gives a null string, and Gson returns null for null
        // input. A parse failure is also caught as null, which leaves the endpoint null, so a
        // later resume posts the "No endpoint" error.
        val json = bundle?.getString("intent_generic_widget_list_data")
        val model: GenericWidgetListResponse? = try {
            HPNetworkUtil.gson.fromJson(json, object : TypeToken<GenericWidgetListResponse>() {}.type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        interactor.widgetListResponse = model
        interactor.setPageId(model?.source)
        interactor.endpoint = model?.endpoint
    }

    fun loadWidgets() {
        val sections = interactor.widgetListResponse?.sections
        // Null or empty sections send the screen to the network fetch instead.
        if (!sections.isNullOrEmpty()) {
            widgetConfigs.clear()
            // An empty list is published first, so observers are cleared before the bundled
            // widgets replace it.
            widgetConfigsLiveData.value = HeaderUtils.copyList(widgetConfigs)

            toolbarDataLiveData.value = interactor.widgetListResponse?.toolbarData
            val widgets = interactor.buildWidgets(
                sections = interactor.widgetListResponse?.sections,
                listener = this@HPGenericWidgetListVM,
                pageId = interactor.getPageId()
            )
            widgetConfigs.addAll(widgets)
            widgetConfigsLiveData.value = HeaderUtils.copyList(widgetConfigs)
            bottomContainerLiveData.value = interactor.widgetListResponse?.bottomContainer
        } else {
            resume()
        }
    }

    /**
     * Six click kinds go to handleCtaClick. Because of the safe cast, data that is not a CTAAction
     * arrives as null and nothing happens.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "WIDGET_BODY_CLICK",
            "TOOLTIP_SUBTITLE_CLICK",
            "ACTION_TEXT_CLICK",
            "TEXT_CLICK",
            "ACTION_BODY_CLICK",
            "TOOLTIP_BODY_CLICK" -> handleCtaClick(data as? CTAAction)

            else -> super.handleWidgetAction(action, data)
        }
    }

    fun handleCtaClick(action: CTAAction?) {
        // The checks run in order: ENDPOINT, then REFUND_STATES_POPUP, then any other non-null
        // action that has a non-null actionType. A null action matches no branch.
        when {
            action?.actionType == "ENDPOINT" -> {
                val data = HPNetworkUtil.gson.fromJson(action.actionData, EndPointData::class.java)
                // A null EndPointData or a missing source is passed on as an empty source string.
                handleEndPoint(data, data?.source ?: "")
            }

            action?.actionType == "REFUND_STATES_POPUP" -> {
                handleRefundDetailsClick(action)
            }

            action != null -> {
                action.actionType?.let {
                    handleRedirection(action)
                    // A CHATBOT action is redirected first, and after that the chatbot event
                    // fires.
                    if (it == "CHATBOT") {
                        chatbotLiveData.setValue(true)
                    }
                }
            }
        }
    }

    private fun handleRefundDetailsClick(action: CTAAction?) {
        val actionType: String? = action?.actionType

        val actionData: JsonElement? = action?.actionData

        // The tracking JSON is built before the coroutine starts and is sent after the popup work.
        val clickTracking :String? = JsonUtils.toJson(action?.trackingParams)

        viewModelScope.launch(coroutineContext) {
            if (actionType == "REFUND_STATES_POPUP") {
                val actionObj = actionData?.asJsonObject
                val queryParam = actionObj?.get("QueryParam")?.asString

                // A missing or blank QueryParam ends the coroutine here, so click tracking below
                // is skipped too.
                if (queryParam.isNullOrBlank()) return@launch

                loadingEvent.postValue(true)
                val result = repository.fetchRefundPopup(queryParam)
                loadingEvent.postValue(false)

                // Only the first part of the fetch result is used. It is parsed into a popup,
                // which is posted only if parsing gives a non-null value.
                result.first?.let { response ->
                    val notification = PopupController.parsePopup(response)
                    notification?.let { notificationEvent.postValue(it) }
                }
            }

            clickTracking?.let { AnalyticsTracker. handleClickTracking(it) }
        }
    }


    /** Fetches the list again, as after a form in its input sheet was sent. */
    fun refreshWidgets() = resume()

    fun resume() {
        widgetConfigs.clear()
        // The list is cleared and published before the fetch, so the screen shows no widgets while
        // loading.
        widgetConfigsLiveData.value = HeaderUtils.copyList(widgetConfigs)
        viewModelScope.launch(coroutineContext) {
            val endpoint = interactor.endpoint
            // With no endpoint, the mapped error is posted without the loading event ever being
            // raised.
            if (endpoint == null) {
                apiErrorEvent.postValue(NetworkErrorMapper.mapException(NetworkConstants.Endpoints.BASE_URL, IllegalStateException("No endpoint")))
                return@launch
            }
            loadingEvent.postValue(true)
            // The URL is plain concatenation, so an endpoint of "list/a" becomes BASE_URL followed
            // by "list/a" with nothing added between them.
            val url = NetworkConstants.Endpoints.BASE_URL + endpoint
            // GET request; failures and error bodies are mapped into HPResponse.error
            val response: HPResponse<GenericWidgetListPOJO> = try {
                // The request is sent with empty query and header maps.
                val apiResponse = ApiServiceProvider.apiService.get(url, HashMap<String, Any>(), HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    // The body is serialized back to JSON and parsed as GenericWidgetListPOJO; a
                    // parse failure gives a response with null data and the mapped error.
                    var parseError: HPError? = null
                    val pojo: GenericWidgetListPOJO? = try {
                        HPNetworkUtil.gson.fromJson(json, object : TypeToken<GenericWidgetListPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        parseError = NetworkErrorMapper.mapException(url, e)
                        null
                    }
                    HPResponse(pojo, parseError, HeaderUtils.toHeaderMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    // An absent or unparsable-to-null error body falls back to a new HPError. In
                    // both cases the message, url and status code are then overwritten, so a 404
                    // always ends up with statusCode 404 and the mapped message.
                    val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                        ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toHeaderMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                // A thrown exception, from the request or from parsing an error body, gives an
                // error with no headers.
                HPResponse(null, NetworkErrorMapper.mapException(url, e), null)
            }
            // Loading is cleared on every path that reaches the request, since all its outcomes
            // end up as an HPResponse.
            loadingEvent.postValue(false)

            val model = response.data
            // If the body parses to null without throwing, the posted error is null.
            if (model != null) {
                toolbarDataLiveData.postValue(model.response?.toolbarData)
                val widgets = interactor.buildWidgets(
                    sections = model.response?.sections,
                    listener = this@HPGenericWidgetListVM,
                    pageId = interactor.getPageId()
                )
                // The list is cleared again because the empty list posted earlier was only a
                // snapshot, and it is refilled just before it is posted.
                widgetConfigs.clear()
                widgetConfigs.addAll(widgets)
                widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
                bottomContainerLiveData.postValue(model.response?.bottomContainer)
            } else {
                apiErrorEvent.postValue(response.error)
            }
        }
    }
}

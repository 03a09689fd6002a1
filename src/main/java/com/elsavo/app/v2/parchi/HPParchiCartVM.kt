/*
 * Backs a cart screen. resume fetches the smart-cart endpoint using the process ids that
 * initArguments reads from the bundle, and the interactor turns the returned sections into
 * widgetConfigs; the view model then publishes that list, the heading, the bottom container and an
 * opening section redirect through LiveData events. Widget taps arrive through handleWidgetAction,
 * which routes them to expand, redirect or add-to-cart handlers. Both add-to-cart handlers share
 * one job map keyed by product, so a tap made inside the delay window cancels the pending job for
 * that product. After each update, widgetConfigs is passed through HeaderUtils.copyList and posted
 * to widgetConfigsLiveData.
 */
package com.elsavo.app.v2.parchi

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.ParchiATCPOJO
import com.elsavo.app.v2.beans.ParchiBottomContainer
import com.elsavo.app.v2.beans.ParchiCartPOJO
import com.elsavo.app.v2.beans.ParchiLandingPOJO
import com.elsavo.app.v2.beans.ParchiTopContainer
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard2.HpProductCard2WidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants.Endpoints
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class HPParchiCartVM(app: Application) :

    BaseHPVM<BaseHPRepository, HPParchiInteractor>(app) {

    private val application: Application = app
    var topContainer: ParchiTopContainer? = null
        private set
    /**
     * Holds the latest add-to-cart job for each productId. A new tap cancels and replaces the
     * stored job, which turns the handlers' delay into a debounce.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    /**
     * Both ids come from the KEY_ACTION_DATA string in initArguments, and resume sends them as
     * query parameters. A null id is left out of the query.
     */
    private var processUuid: String? = null
    private var parentProcessUuid: String? = null

    /**
     * Carries an index into widgetConfigs, not the widget's own position value.
     */
    private val scrollPositionEvent = SingleLiveEvent<Int>()
    /**
     * Set by TOP_CONTAINER redirects and once after each successful resume. It can carry null when
     * the top container has no images.
     */
    private val redirectSectionEvent = SingleLiveEvent<Int?>()
    private val bottomContainerEvent = SingleLiveEvent<ParchiBottomContainer?>()
    /**
     * Carries the heading of the cart response, posted in resume.
     */
    private val messageEvent3 = SingleLiveEvent<TextData?>()
    /**
     * Every post to this LiveData passes widgetConfigs through HeaderUtils.copyList rather than
     * posting the field itself.
     */
    private val widgetConfigsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /**
     * Runs at construction, so repository and interactor are assigned before any handler or resume
     * can use them.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPParchiInteractor(viewModelScope)
    }

    /**
     * Stays empty until the first successful resume replaces it. The add-to-cart handlers hand it
     * to the interactor for updates and then repost it.
     */
    var widgetConfigs: List<HPWidgetConfig> = ArrayList()

    /**
     * Maps a widget's position field to its list index. For example, if position 7 belongs to the
     * third widget, the event gets 2. An unknown position posts nothing.
     */
    fun scrollToWidget(position: Int) {
        val index =
            widgetConfigs.indexOfFirst { it.position == position }
        if (index != -1)
            scrollPositionEvent.value = index
    }

    /**
     * Payloads are cast with as?, so a payload of the wrong type becomes null and the handler
     * returns without doing anything. Unknown action strings are ignored. Vertical cards are
     * debounced by the 500 ms passed here, and horizontal cards by the fixed 500 ms inside their
     * own handler.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "EXPANDED_CLICK" ->
                toggleExpanded(data as? HpProductCard1WidgetConfig)
            "BODY_CLICK" ->
                handleRedirection(data as? CTAAction)
            "ACTION_ADD_TO_CART" ->
                handleAddToCart(data as? HpProductCard1WidgetConfig, 500L)
            "ADD_TO_CART_ACTION" ->
                handleHorizontalAddToCart(data as? HpProductCard2WidgetConfig)
        }
    }

    private fun handleHorizontalAddToCart(config: HpProductCard2WidgetConfig?) {
        val productData = config?.productData ?: return
        val productId = productData.productId ?: return
        // Cancel previous debounce job if user clicked again quickly
        addToCartJobs[productId]?.cancel()
        // If a tap arrives within 500 ms, this job is cancelled while it waits in the delay. Only
        // the last tap in a burst then reaches the network.
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {

            // If the product is not in the current list, the job stops before showing any adding
            // state and posts nothing.
            val targetCard = interactor.findCard2(productId, widgetConfigs) ?: return@launch
            val atcAction = productData.atcAction
            val actionData = atcAction?.actionData
            val quantity = productData.updatedQty

            // actionData is converted to JSON and then read as EndPointData. A parse failure gives
            // a null endpoint, which leads to the failure branch further down.
            val jsonString = JsonUtils.toJson(actionData)

            val endpoint = jsonString?.let {
                return@let try {
                    GsonProvider.gson.fromJson<EndPointData>(
                        it,
                        object : TypeToken<EndPointData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            // This runs before the delay, so every tap shows the adding state, including taps
            // whose jobs are later cancelled.
            interactor.showAddingToCart(endpoint, quantity)

            delay(500)

            // API CALL
            val response = endpoint?.let {
                // A missing body is sent as an empty JSONObject. GET requests take no body at all.
                val body = it.body ?: JSONObject()
                // A method outside GET, PUT, POST and DELETE yields a null response, just as a
                // missing endpoint does.
                when (it.method) {
                    "GET" -> repository.doGet(
                        Endpoints.BASE_URL + it.endpoint
                    )

                    "PUT" -> repository.doPut(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    "POST" -> repository.doPost(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    "DELETE" -> repository.doDelete(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    else -> null
                }
            }

            val jsonElement = response?.first
            // When the endpoint or method was missing, response is null, so errorEvent receives
            // null. The list is reposted in both cases.
            if (jsonElement == null) {
                errorEvent.postValue(response?.second)
                widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
                return@launch
            }

            // The same JSON is parsed twice: once here as ParchiLandingPOJO for its sections, and
            // once below as ParchiATCPOJO for the total price. If either parse fails, only that
            // value is null.
            val responseBoxParsed = try {
                GsonProvider.gson.fromJson<ParchiLandingPOJO>(
                    jsonElement.toString(),
                    object : TypeToken<ParchiLandingPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val sections = (responseBoxParsed)?.response?.sections

            // sections may be null if the landing parse failed or the response had no sections.
            interactor.updateSections(
                sections,
                widgetConfigs,
                targetCard.productId ?: 0,
                this@HPParchiCartVM
            )

            val responseParsed = try {
                GsonProvider.gson.fromJson<ParchiATCPOJO>(
                    jsonElement.toString(),
                    object : TypeToken<ParchiATCPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val totalPrice = responseParsed?.response?.totalPrice

            // A null updatedQty is passed here as 0.
            interactor.updateHorizontalQuantity(targetCard.productId ?: 0, widgetConfigs, quantity ?: 0, totalPrice)

            // A null quantity is not equal to 0, so the card position is not reset even though 0
            // was passed above. Only an explicit 0 triggers the reset.
            if (quantity == 0)
                interactor.resetCardPosition(widgetConfigs, targetCard.productId ?: 0)

            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
        }
    }

    private fun handleAddToCart(config: HpProductCard1WidgetConfig?, t: Long) {
        val productData = config?.productData ?: return
        val productId = productData.productId ?: return

        // Cancel previous debounce job if user clicked again quickly
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(coroutineContext) {
            // If the card's adding status in the list already equals the status on the tapped
            // config, the job ends before any request is made.
            val targetCard = interactor.findCard1(productId, widgetConfigs) ?: return@launch
            val currentStatus = interactor.findStepperStatus(productId, widgetConfigs)
            val newAddingToCartStatus = config.addingToCartStatus
            if (newAddingToCartStatus == currentStatus) return@launch

            val atcAction = productData.atcAction
            val actionData = atcAction?.actionData
            val quantity = productData.updatedQty

            val jsonString = JsonUtils.toJson(actionData)

            val endpoint = jsonString?.let {
                return@let try {
                    GsonProvider.gson.fromJson<EndPointData>(
                        it,
                        object : TypeToken<EndPointData>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            interactor.showAddingToCart(endpoint, quantity)

            // The wait is 500 ms for taps and 0 when resetProductCard calls this handler.
            delay(t)

            // API CALL
            val response = endpoint?.let {
                val body = it.body ?: JSONObject()
                when (it.method) {
                    "GET" -> repository.doGet(
                        Endpoints.BASE_URL + it.endpoint
                    )

                    "PUT" -> repository.doPut(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    "POST" -> repository.doPost(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    "DELETE" -> repository.doDelete(
                        Endpoints.BASE_URL + it.endpoint,
                        body = body
                    )

                    else -> null
                }
            }

            val jsonElement = response?.first
            // Same failure path as the horizontal handler: the error, or null, goes to errorEvent
            // and the list is reposted.
            if (jsonElement == null) {
                errorEvent.postValue(response?.second)
                widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
                return@launch
            }

            val responseParsed = try {
                GsonProvider.gson.fromJson<ParchiATCPOJO>(
                    jsonElement.toString(),
                    object : TypeToken<ParchiATCPOJO>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val totalPrice = responseParsed?.response?.totalPrice

            // Unlike the horizontal path, this handler does not call updateSections; only the
            // quantity and total price are updated.
            interactor.updateCardQuantity(targetCard.productId ?: 0, widgetConfigs, quantity ?: 0, totalPrice)

            if (quantity == 0)
                interactor.resetCardPosition(widgetConfigs, targetCard.productId ?: 0)

            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))
        }
    }

    /**
     * Reads KEY_ACTION_DATA as a JSON object and keeps its ProcessUuid and ParentProcessUuid for
     * resume. A missing key leaves that id null.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        try {
            val data = bundle?.getString("KEY_ACTION_DATA")
            val jsonElement = data?.let {
                try {
                    GsonProvider.gson.fromJson<JsonObject>(
                        it,
                        object : TypeToken<JsonObject>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // If a present field cannot be read as a string, the exception reaches the outer
            // catch, which clears objectEvent.
            processUuid = jsonElement?.get("ProcessUuid")?.asString
            parentProcessUuid = jsonElement?.get("ParentProcessUuid")?.asString
        } catch (_: Exception) {
            objectEvent.value = null
        }
    }

    /**
     * Sets the card at this list index to quantity 0 with a hidden stepper, then runs the vertical
     * add-to-cart flow with no debounce delay.
     */
    fun resetProductCard(position: Int) {
        val currentCard = widgetConfigs.getOrNull(position)?.asWidget() as HpProductCard1WidgetConfig
        currentCard.productData?.updatedQty = 0
        currentCard.addingToCartStatus = HPStepperView.AddingToCartStatus.Hidden
        handleAddToCart(currentCard, 0)
    }

    fun getBottomContainerLiveEvent(): SingleLiveEvent<ParchiBottomContainer?> =
        bottomContainerEvent

    /**
     * The tapped config's isExpanded value is copied onto the list card with the same productId;
     * the value is not flipped here. A config without productData gives false.
     */
    private fun toggleExpanded(config: HpProductCard1WidgetConfig?) {
        if (config == null) return
        val isExpanded = config.productData?.isExpanded ?: false
        val targetCard =
            widgetConfigs.filterIsInstance<HpProductCard1WidgetConfig>()
                .firstOrNull {
                    it.productData?.productId == config.productData?.productId
                }
        targetCard?.productData?.isExpanded = isExpanded
        // This uses value rather than postValue, so it must run on the main thread.
        widgetConfigsLiveData.value = HeaderUtils.copyList(widgetConfigs)
    }

    /** Its own JVM name: BaseHPVM's handleRedirection(CTAAction) holds the plain one. */
    @JvmName("handleParchiRedirection")
    fun handleRedirection(action: CTAAction?) {
        if (action?.actionType == "TOP_CONTAINER") {
            val actionData = action.actionData
            val jsonString = JsonUtils.toJson(actionData)

            val data = jsonString?.let {
                try {
                    GsonProvider.gson.fromJson<JsonObject>(
                        it,
                        object : TypeToken<JsonObject>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            if (data != null) {
                // SectionId is read as a string and then parsed as an Int. For example, "4"
                // becomes 4, while "abc" or a missing key gives null and no event is posted.
                val sectionId = try {
                    data.takeIf { it.has("SectionId") }?.get("SectionId")
                        ?.asString
                        ?.let {
                            return@let try {
                                GsonProvider.gson.fromJson<Int>(
                                    it,
                                    object : TypeToken<Int>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                } catch (e: Exception) {
                    null
                }

                if (sectionId != null)
                    redirectSectionEvent.value = sectionId
            }
        } else if (action != null) {
            // Any non-null action other than TOP_CONTAINER goes to the base redirection. A null
            // action does nothing.
            redirection(action)
        }
    }

    fun getRedirectSectionEvent(): SingleLiveEvent<Int?> = redirectSectionEvent

    fun getScrollPositionEvent(): SingleLiveEvent<Int> = scrollPositionEvent

    fun getWidgetConfigsLiveData(): MutableLiveData<List<HPWidgetConfig>> = widgetConfigsLiveData

    fun getMessageEvent3(): SingleLiveEvent<TextData?> = messageEvent3

    /**
     * Fetches the cart and rebuilds all screen state. loadingEvent is set true first and false on
     * both the success and the failure path.
     */
    fun resume() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val endPoint = Endpoints.smartCart
            val headers = HashMap<String, String>()
            val queryParams = HashMap<String, Any>()
            processUuid?.let {
                queryParams["ProcessUuid"] = it
            }
            parentProcessUuid?.let {
                queryParams["ParentProcessUuid"] = it
            }
            // Each outcome is wrapped in HPResponse: success carries the data, an HTTP error
            // carries the HPError, and a thrown exception is mapped by NetworkErrorMapper with no
            // headers.
            val hpResponse: HPResponse<ParchiCartPOJO?> = try {
                val externalResponse =
                    ApiServiceProvider.service().get(
                        endPoint,
                        queryParams,
                        headers
                    )
                if (externalResponse.isSuccessful) {
                    // The body is serialized back to JSON and read as ParchiCartPOJO. If that
                    // parse fails, the data is null with no error, so the null check below posts a
                    // null error.
                    val rawData = HPNetworkUtil.gson.toJson(
                        externalResponse.body()
                    )
                    val responseData = try {
                        HPNetworkUtil.gson.fromJson<ParchiCartPOJO>(
                            rawData,
                            object :
                                TypeToken<ParchiCartPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    val headerMap = HeaderUtils.headersToMap(externalResponse.headers())
                    HPResponse(responseData, null, headerMap)
                } else {
                    // An HTTP error body is parsed as HPError, or a default HPError is used when
                    // there is no body. The code, endpoint and mapped error code are then filled
                    // in. If the body cannot be parsed, the outer catch handles it.
                    val response = externalResponse.errorBody()?.string()?.let {
                        HPNetworkUtil.gson.fromJson(
                            it,
                            HPError::class.java
                        )
                    } ?: HPError()
                    // Setting Global ErrorCode based on HTTP Codes
                    response.errorCode =
                        NetworkErrorMapper.toErrorCode(externalResponse.code())
                    response.requestType = endPoint
                    response.errorCodeInt = externalResponse.code()
                    val headerMap = HeaderUtils.headersToMap(externalResponse.headers())
                    HPResponse(null, response, headerMap)
                }
            } catch (e: Exception) {
                HPResponse(
                    null,
                    NetworkErrorMapper.mapException(endPoint, e),
                    null
                )
            }

            val data = hpResponse.data?.response
            // A missing response, whether from failure or an empty payload, stops here after
            // clearing loading. widgetConfigs keeps its previous contents.
            if (data == null) {
                loadingEvent.postValue(false)
                errorEvent.postValue(hpResponse.error)
                return@launch
            }

            // The new list replaces widgetConfigs entirely, so any quantity state in the old list
            // is discarded.
            widgetConfigs = interactor.buildWidgetConfigs(data.sections, null, ResponseParser.SourceType.ParchiCart.value, this@HPParchiCartVM)
            topContainer = data.topContainer
            messageEvent3.postValue(data.heading)
            bottomContainerEvent.postValue(data.bottomContainer)
            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))

            loadingEvent.postValue(false)

            // The opening redirect is posted 250 ms after the list, so observers receive the list
            // first.
            delay(250)

            // hideOnStart set to null or false both allow the redirect. An empty images list posts
            // a null section id.
            if (topContainer?.hideOnStart != true)
                redirectSectionEvent.postValue(topContainer?.images?.firstOrNull()?.sectionId)
        }
    }

}

/*
 * Drives an order tracking page. resume fetches the page through the repository, keeps the
 * response's MQTT, polling and map settings on the interactor, builds widget configs and posts
 * copies of them, plus toolbar, carousel, margin and bottom-container data, through single-event
 * LiveData. Live updates arrive either over MQTT, when the response carries a broker URL and a
 * client ID, or from a fallback polling coroutine; both paths parse MqttCrystalData, post its map
 * data, and then either call the ORDER_CRYSTAL_POLLING endpoint or reload the page. Widget
 * callbacks enter through handleWidgetAction, and endpoint results return through endPointSuccess
 * and onApiError, which replace widgets by id and keep widgetSnapshot as the list to roll back to.
 * handleArguments must run before resume, because resume sends the order number and postback
 * params it stores.
 */
package com.elsavo.app.v2.crystal

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import app.zaltavan.popup.OrderPaymentViewModel
import com.elsavo.app.hpuikit.models.CTAAction
import app.text.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.model.WApplication
import com.elsavo.app.mqtt.HPMqttClientProvider
import com.elsavo.app.mqtt.HPMqttListener
import com.elsavo.app.mqtt.HPMqttTracker
import com.elsavo.app.mqtt.MqttConnection
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CrystalPOJO
import com.elsavo.app.v2.beans.CrystalToolbarData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.GenericBottomContainerData
import com.elsavo.app.v2.beans.HPMapData
import com.elsavo.app.v2.beans.HPWidgetHeaderListData
import com.elsavo.app.v2.beans.HPWidgetTextImageType6Data
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.beans.MqttCrystalData
import com.elsavo.app.v2.beans.MqttCrystalPOJO
import com.elsavo.app.v2.beans.MqttCrystalResponse
import com.elsavo.app.v2.beans.ResponseWidgetSectionPOJO
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype6.HpTextImageType6WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype7.HpTextImageType7WidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.HPNetworkUtil
import network.NetworkUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttException
import payments.zomato.paymentkit.models.PaymentInstrument
import java.util.Collections

/**
 * The HPMqttListener callbacks from MqttConnection land here. Members used below but not declared
 * in this class, such as loadingEvent, redirectionEvent, apiErrorEvent, redirection and
 * endPointHandling, are reached through the BaseHPVM base.
 */
class HPCrystalVM(private val app: Application) :
    BaseHPVM<CrystalRepository, HPCrystalInteractor>(app),
    HPMqttListener {

    /**
     * Set by setAdBannerVideoStopFlag. While it is true, postAdBannerVideoStopEvent drops every
     * request whose shouldStop is false.
     */
    private var adBannerVideoStopped: Boolean = false
    /**
     * Set by setVideoStopFlag. While it is true, postVideoStopEvent drops every request whose
     * shouldStop is false.
     */
    private var videoStopped: Boolean = false
    /** Set by the host activity before a refresh that follows a screen's answer (request 13). */
    var isWidgetsExpanded: Boolean = false
    /**
     * Holds the one fallback polling loop. startPollingFallback will not start a second loop while
     * this job is active. stopPolling cancels the job and sets it to null, so a later start is
     * allowed again.
     */
    private var pollingJob: Job? = null
    /**
     * Created only in connectMqtt. Until then it is null, and every call on it below is a safe
     * call that does nothing.
     */
    private var mqttConnection: MqttConnection? = null

    init {
        // The interactor and repository both get viewModelScope, the scope tied to this view
        // model's lifetime.
        setInteractor(HPCrystalInteractor(viewModelScope))
        setRepository(CrystalRepository(viewModelScope))
    }

    /**
     * Synchronized because coroutines on IO and the main thread both mutate it. Observers always
     * receive HeaderUtils.copyList(widgets), never this list.
     */
    private val widgets: MutableList<HPWidgetConfig> =
        Collections.synchronizedList(mutableListOf())

    // Copy of the widgets taken before an endpoint call, restored when the rating call fails
    private val widgetSnapshot: MutableList<HPWidgetConfig> =
        Collections.synchronizedList(mutableListOf())

    /**
     * Every post is HeaderUtils.copyList(widgets) taken at that moment. Several methods post more
     * than once in a row, for example once per replaced widget in applyWidgetSections.
     */
    private val widgetsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()

    /**
     * The Boolean is false when resume posts a freshly loaded toolbar. It is true when
     * handleMapClick or an EXPAND_COLLAPSE_ENDPOINT action re-posts the stored toolbar after
     * flipping interactor.isToolbarExpanded.
     */
    private val toolbarLiveData = SingleLiveEvent<Pair<CrystalToolbarData?, Boolean>>()
    private val carouselLiveData = SingleLiveEvent<HPCarouselWidgetConfig?>()
    private val adBannerVisibleLiveData = SingleLiveEvent<Boolean>()
    private val carouselBoundLiveData = SingleLiveEvent<Boolean?>()
    private val videoStopLiveData = SingleLiveEvent<Boolean>()
    private val volumeVisibleLiveData = SingleLiveEvent<Boolean>()
    private val volumeMutedLiveData = SingleLiveEvent<Boolean>()
    private val marginsLiveData = SingleLiveEvent<MarginsParams?>()
    private val fullScreenLiveData =
        SingleLiveEvent<HPFullScreenVideoActivity.FullScreenVideoConfig?>()
    private val bottomContainerLiveData = SingleLiveEvent<GenericBottomContainerData?>()
    /**
     * Created on first use. Every MQTT and polling callback reports to it.
     */
    private val mqttTracker by lazy { HPMqttTracker() }

    private val mapLiveData = SingleLiveEvent<HPMapData?>()

    /**
     * A scope separate from viewModelScope that runs on the IO dispatcher. The MQTT callbacks
     * launch their delayed or immediate fallback polling starts here. Its handler prints uncaught
     * throwables instead of letting them propagate.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })

    private fun postCarouselBoundSwitch() {
        // Always posts true. It is reached only from the hp_carousel_widget_bind widget action.
        carouselBoundLiveData.postValue(true)
    }

    /**
     * Starts endPointHandling in its own coroutine in viewModelScope, so callers do not wait for
     * the call. Callers are the MQTT message handler, the polling loop and the expand/collapse
     * action. The result comes back through endPointSuccess or onApiError under the given apiName.
     */
    private fun launchEndpoint(
        endPoint: EndPointData?, apiName: String
    ) {
        viewModelScope.launch(coroutineContext) {
            endPointHandling(endPoint, apiName)
        }
    }

    /**
     * A null action does nothing. An ENDPOINT action has its actionData re-serialized and parsed
     * into EndPointData; a parse failure only yields a null endpoint. That endpoint still goes to
     * interactor.updateEndpointParams and endPointHandling, with source "" as the API name. Any
     * other action type goes to redirection.
     */
    private fun handleEndpoint(action: CTAAction?) {
        action ?: return

        if (action.actionType == "ENDPOINT") {
            val endPointJson = JsonUtils.toJson(action.actionData)
            val endPoint: EndPointData? = if (endPointJson != null) {
                try {
                    GsonProvider.getGson().fromJson<EndPointData>(endPointJson, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            interactor.updateEndpointParams(endPoint)
            endPointHandling(endPoint, endPoint?.source ?: "")
        } else {
            redirection(action)
        }
    }

    /**
     * An empty message is ignored. Otherwise the message is parsed as MqttCrystalPOJO and only its
     * response is kept.
     */
    private fun handleMqttMessage(topic: String, message: String) {
        if (message.isNotEmpty()) {
            val jsonMqttCrystalBean: MqttCrystalResponse? =
                HPNetworkUtil.getGson().fromJson(
                    message, MqttCrystalPOJO::class.java
                ).response

            // Only UPDATE_CRYSTAL_TRACKING responses are acted on; every other type, or a null
            // response, is dropped.
            if (jsonMqttCrystalBean?.type == "UPDATE_CRYSTAL_TRACKING") {
                // The untyped data is written back to JSON and parsed again as MqttCrystalData. If
                // that parse fails, the value is null, so the map data below becomes null and no
                // endpoint branch matches.
                val mqttCrystalJson = JsonUtils.toJson(jsonMqttCrystalBean?.data)
                val mqttCrystalData: MqttCrystalData? = if (mqttCrystalJson != null) {
                    try {
                        GsonProvider.getGson().fromJson<MqttCrystalData>(
                            mqttCrystalJson, object : TypeToken<MqttCrystalData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }

                // The map data is stored and posted even when it is null, so a message without map
                // data clears the map for observers.
                interactor.mapData = mqttCrystalData?.mapData

                mapLiveData.postValue(mqttCrystalData?.mapData)

                // ORDER_CRYSTAL_POLLING asks for a partial update: the endpoint it names is
                // called, and its success is handled in endPointSuccess under that same name.
                if (mqttCrystalData?.endPointData?.source == "ORDER_CRYSTAL_POLLING") {
                    launchEndpoint(
                        mqttCrystalData?.endPointData, "ORDER_CRYSTAL_POLLING"
                    )
                } else if (mqttCrystalData?.endPointData?.source == "ORDER_CRYSTAL_REFRESH") {
                    // ORDER_CRYSTAL_REFRESH stops polling and unsubscribes first, then reloads the
                    // page. Because resume returns before its MQTT and polling setup for this
                    // source, live updates stay off after this reload.
                    stopPolling("handleMqttMessage")
                    unsubscribe("handleMqttMessage")
                    resume("ORDER_CRYSTAL_REFRESH")
                }
            }
        }
    }

    /**
     * Builds the rating screen's intent data from the action's payload and posts a redirection. A
     * null action or action type does nothing.
     */
    private fun handleOrderRatingClick(action: CTAAction?) {
        val type = action?.actionType ?: return
        val payload = action.actionData?.let { JsonUtils.toJson(it) }
        val trackingData = JsonUtils.toJson(action.trackingParams)
        val payloadObject: JsonObject? = if (payload != null) {
            try {
                GsonProvider.getGson().fromJson<JsonObject>(payload, object : TypeToken<JsonObject>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // OrderId is read as a string and parsed as an Int. A missing key, a non-numeric value or
        // a non-primitive element gives 0. For example, "123" or 123 gives 123, and "abc" gives 0.
        val orderId = if (payloadObject != null) {
            val value: Int? = try {
                if (payloadObject.has("OrderId")) {
                    val orderIdJson = payloadObject.get("OrderId")?.asString
                    if (orderIdJson != null) {
                        try {
                            GsonProvider.getGson().fromJson<Int>(orderIdJson, object : TypeToken<Int>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            value ?: 0
        } else {
            0
        }

        // EntityRating follows the same parsing as OrderId. For example, "4" gives 4, and a
        // missing key gives 0.
        val entityRating = if (payloadObject != null) {
            val value: Int? = try {
                if (payloadObject.has("EntityRating")) {
                    val entityRatingJson = payloadObject.get("EntityRating")?.asString
                    if (entityRatingJson != null) {
                        try {
                            GsonProvider.getGson().fromJson<Int>(entityRatingJson, object : TypeToken<Int>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
            value ?: 0
        } else {
            0
        }

        // The rating screen's route reads HPRatingActivityV2's RatingIntentData, so the order's
        // number is the one this screen was opened with.
        val ratingIntentData = HPRatingActivityV2.RatingIntentData(
            orderId, interactor.orderNumber ?: "", entityRating, null, null, null, null
        )
        // postValue is used, so this may be called off the main thread. dataPassing carries the
        // intent data first and the source tag "order_details" second.
        redirectionEvent.postValue(
            RedirectionController.RedirectionAction2(
                type,
                dataPassing = arrayOf<Any>(ratingIntentData, "order_details"),
                trackingParams = trackingData
            )
        )
    }

    private fun handlePayNowClick(action: CTAAction?) {
        // The payment runs inside a coroutine, not on the calling frame; on the main thread, as
        // payNow sets its LiveData.
        viewModelScope.launch {
            action?.let { payNow(it) }
        }
    }

    /**
     * Reads the payment fields from actionData, then requests payment details for one order and
     * redirects with them. Each field is read as a string and parsed on its own; any failure
     * leaves that field at its default. For example,
     * {"PaymentEnabled":"1","PayableAmount":"249.5","OrderId":"77","IsCod":"false"} passes the
     * gate, while "PaymentEnabled":"0" returns before the loader is shown.
     */
    private suspend fun payNow(action: CTAAction) {
        val actionType = action.actionType ?: return
        val actionDataJson = action.actionData?.let { JsonUtils.toJson(it) }
        val trackingParamsJson = JsonUtils.toJson(action.trackingParams)
        var isPaymentEnabled = false
        var isPayableAmountPresent = false
        var orderId: Int? = null
        var orderNo: String? = null
        var payableAmount: Double? = null
        var isCod: Boolean? = null

        actionDataJson?.let {
            val jsonObj: JsonObject? = try {
                GsonProvider.gson.fromJson<JsonObject>(
                    it,
                    object : TypeToken<JsonObject?>() {}.getType()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // If actionData cannot be parsed as an object, every flag keeps its false default, and
            // the gate below returns.
            if (jsonObj == null) return@let

            // PaymentEnabled
            isPaymentEnabled = try {
                // The payment counts as enabled only when PaymentEnabled parses to an Int greater
                // than 0. A missing, null or non-numeric value gives false.
                jsonObj.takeIf { it.has("PaymentEnabled") }?.get("PaymentEnabled")?.asString?.let { enabledValue ->
                    try {
                        (GsonProvider.gson.fromJson<Int?>(enabledValue, object : TypeToken<Int?>() {}.getType()) ?: 0) > 0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                } ?: false
            } catch (e: Exception) {
                false
            }

            // PayableAmount
            isPayableAmountPresent = (try {
                jsonObj.takeIf { it.has("PayableAmount") }?.get("PayableAmount")?.asString?.let { amountValue ->
                    try {
                        GsonProvider.gson.fromJson<Double?>(amountValue, object : TypeToken<Double?>() {}.getType()) ?: 0.0
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0.0
                    }
                } ?: 0.0
            } catch (e: Exception) {
                0.0
            }) > 0

            // OrderId
            orderId = try {
                jsonObj.takeIf { it.has("OrderId") }?.get("OrderId")?.asString?.let { orderIdValue ->
                    try {
                        GsonProvider.gson.fromJson<Int?>(orderIdValue, object : TypeToken<Int?>() {}.getType())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }

            // OrderNo
            orderNo = try {
                jsonObj.takeIf { it.has("OrderNo") }?.get("OrderNo")?.asString
            } catch (e: Exception) {
                null
            }

            // PayableAmount number
            payableAmount = try {
                jsonObj.takeIf { it.has("PayableAmount") }?.get("PayableAmount")?.asString?.let { payableAmountValue ->
                    try {
                        GsonProvider.gson.fromJson<Double?>(payableAmountValue, object : TypeToken<Double?>() {}.getType())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }

            // IsCod
            isCod = try {
                // Gson reads "true" or "false" here. A missing or invalid value stays null, and
                // PaymentInfo later treats null as false through isCod == true.
                jsonObj.takeIf { it.has("IsCod") }?.get("IsCod")?.asString?.let { codValue ->
                    try {
                        GsonProvider.gson.fromJson<Boolean?>(codValue, object : TypeToken<Boolean?>() {}.getType())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            } catch (e: Exception) {
                null
            }
        }

        // Both conditions are required. Otherwise the method returns before showing any loader or
        // making any request.
        if (!(isPaymentEnabled && isPayableAmountPresent)) return

        // Setting value directly needs the main thread. That holds because handlePayNowClick
        // launches this on viewModelScope, whose default dispatcher is the main thread.
        loadingEvent.value = true

        delay(200)

        try {
            // The built order payment's OrderInfo and PaymentInfo, which ORDER_PAYMENT hands on.
            val orderInfoList = mutableListOf(
                OrderPaymentViewModel.OrderInfo(orderId = orderId, orderNo = orderNo, orderAmount = payableAmount)
            )
            val paymentInstrument = interactor.paymentInstrument
            val paymentInfo = OrderPaymentViewModel.PaymentInfo(
                orders = orderInfoList,
                paymentInstrument = paymentInstrument,
                isCod = isCod == true,
            )
            // The one order's id, which may be null, becomes a one-element list. The instrument
            // fields come from setPaymentInstrument and are null if it was never called.
            val result = repository.getOrderPaymentDetails(
                orderIds = paymentInfo.orders?.map { it.orderId },
                paymentMethodId = paymentInfo.paymentInstrument?.paymentMethodId,
                paymentMethodType = paymentInfo.paymentInstrument?.paymentMethodType
            )

            // A non-null response triggers the redirect, passing the source tag, paymentInfo, the
            // instrument and the response in that order. Otherwise the result's error goes to
            // errorEvent.
            result.data?.response?.let { response ->
                redirectionEvent.value = RedirectionController.RedirectionAction(
                    actionType,
                    null,
                    arrayOf("order_details", paymentInfo, paymentInstrument, response),
                    trackingParamsJson
                )
            } ?: run {
                errorEvent.value = result.error
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached after success, after an error result and after a caught exception, so the loader
        // is always cleared once it was shown.
        loadingEvent.value = false
    }

    /**
     * Handles a star-rating widget's change. A config without rating data or an action does
     * nothing. For an ENDPOINT action, the tracking params are sent to analytics before the call.
     * The chosen rating is added as the "Rating" param through updateEndpointParams, and the call
     * uses the endpoint's source as its API name. Other action types go to redirection.
     */
    private fun handleRatingChange(config: HpRatingStarWidgetConfig?) {
        val ratingData = config?.getRatingData() ?: return
        val action = ratingData.action ?: return
        if (action.actionType == "ENDPOINT") {
            val rating = ratingData.rating
            action.trackingParams?.let { JsonUtils.toJson(it) }?.let { AnalyticsTracker.trackFromJson(it) }
            val endPointJson = JsonUtils.toJson(action.actionData)
            val endPoint: EndPointData? = if (endPointJson != null) {
                try {
                    GsonProvider.getGson().fromJson<EndPointData>(endPointJson, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            val params: HPMap = JsonUtils.hpMapOf("Rating" to rating)
            interactor.updateEndpointParams(endPoint, params)
            endPointHandling(endPoint, endPoint?.source ?: "")
        } else {
            redirection(action)
        }
    }

    /**
     * The stored widget is matched by id. When selectedRating is null, nothing matches and
     * existingWidget stays null.
     */
    private fun handleTextImageType6RatingResult(selectedRating: HpTextImageType6WidgetConfig?) {
        val existingWidget: HpTextImageType6WidgetConfig? =
            widgets.filterIsInstance<HpTextImageType6WidgetConfig>()
                .firstOrNull { selectedRating != null && it.id == selectedRating.id }
        // The stored widget takes the new rating before the call. If ORDER_CRYSTAL_RATING fails,
        // onApiError restores widgets from widgetSnapshot.
        existingWidget?.getTextImageData()?.tooltipData?.ratingConfig?.rating = selectedRating?.getTextImageData()?.tooltipData?.ratingConfig?.rating
        // Only ENDPOINT actions cause a request. Any other action just leaves the stored widget
        // holding the new rating.
        val action = selectedRating?.getTextImageData()?.tooltipData?.ratingConfig?.action
        if (action?.actionType == "ENDPOINT") {
            val endPoint: EndPointData? = HPNetworkUtil.getGson().fromJson(action?.actionData, EndPointData::class.java)
            // The endpoint body is rebuilt key by key into a fresh JsonObject. String and number
            // primitives are re-added as primitives, and every other element is added unchanged.
            val mergedApiHeader: JsonObject? = endPoint?.body?.let { HeaderUtils.toJsonObject(it) }
            val jsonObject = JsonObject()
            mergedApiHeader?.keySet()?.forEach { key ->
                val mergedApiHeaderValue: JsonElement = mergedApiHeader.get(key)
                when {
                    mergedApiHeaderValue.isJsonPrimitive && mergedApiHeaderValue.asJsonPrimitive.isString ->
                        jsonObject.addProperty(key, mergedApiHeaderValue.asString)
                    mergedApiHeaderValue.isJsonPrimitive && mergedApiHeaderValue.asJsonPrimitive.isNumber ->
                        jsonObject.addProperty(key, mergedApiHeaderValue.asNumber)
                    else -> jsonObject.add(key, mergedApiHeaderValue)
                }
            }

            // For the rating API, EntityRating and OrderRating are both set to the stored widget's
            // rating, or 0 when no widget matched. These keys are added after the body's keys, so
            // they replace same-named body keys. For example, a rating of 4 gives {EntityRating=4,
            // OrderRating=4}.
            if (endPoint?.source == "ORDER_CRYSTAL_RATING") {
                val map = HashMap<String, Int>()
                map["EntityRating"] = existingWidget?.getTextImageData()?.tooltipData?.ratingConfig?.rating ?: 0
                map["OrderRating"] = existingWidget?.getTextImageData()?.tooltipData?.ratingConfig?.rating ?: 0
                val localApiHeader: JsonObject? = HeaderUtils.toJsonObject(map)
                localApiHeader?.keySet()?.forEach { key: String ->
                    val mergedApiHeaderValue: JsonElement = localApiHeader.get(key)
                    when {
                        mergedApiHeaderValue.isJsonPrimitive && mergedApiHeaderValue.asJsonPrimitive.isString ->
                            jsonObject.addProperty(key, mergedApiHeaderValue.asString)
                        mergedApiHeaderValue.isJsonPrimitive && mergedApiHeaderValue.asJsonPrimitive.isNumber ->
                            jsonObject.addProperty(key, mergedApiHeaderValue.asNumber)
                        else -> jsonObject.add(key, mergedApiHeaderValue)
                    }
                }
            }
            // The rebuilt body replaces the endpoint's body for every source, not only
            // ORDER_CRYSTAL_RATING.
            endPoint?.body = jsonObject
            endPointHandling(endPoint, endPoint?.source ?: "")
        }
    }

    /**
     * Flips the single interactor.isMapExpanded flag and applies it to the clicked widget, matched
     * by id. It then re-posts the widgets and the stored toolbar. isToolbarExpanded is flipped
     * only when it is non-null; a null value stays null.
     */
    private fun handleMapClick(intent: HpTextImageType7WidgetConfig?) {
        val widgetConfig: HpTextImageType7WidgetConfig? =
            widgets.filterIsInstance<HpTextImageType7WidgetConfig>()
                .firstOrNull { intent != null && it.id == intent.id }

        interactor.isMapExpanded = !interactor.isMapExpanded
        widgetConfig?.getTextImageData()?.shouldShowMap = interactor.isMapExpanded

        widgetsLiveData.postValue(HeaderUtils.copyList(widgets))

        interactor.isToolbarExpanded = interactor.isToolbarExpanded?.let { !it }
        val response = interactor.crystalResponse
        toolbarLiveData.postValue(Pair(response?.toolbarData, true))
    }

    /**
     * When no network is available, this returns without connecting and without starting fallback
     * polling. Only MqttException is caught and logged here.
     */
    private fun connectMqtt() {
        try {
            if (!NetworkUtils.isNetworkAvailable(WApplication.appContext)) {
                return
            }
            mqttConnection = MqttConnection(listener = this)
            mqttConnection?.connect()
        } catch (exe: MqttException) {
            ElsaVoManager.logException(exe)
        }
    }

    /**
     * The server URI and client ID must be set on the provider before connectMqtt creates the
     * connection. resume calls this only after checking that both values are non-empty.
     */
    private fun configureMqtt() {
        HPMqttClientProvider.setServerUri(
            interactor.mqttConfig?.brokerUrl ?: ""
        )
        HPMqttClientProvider.setClientId(
            interactor.mqttConfig?.clientId ?: ""
        )
        connectMqtt()
    }

    private fun postVolumeVisibility(visible: Boolean) {
        volumeVisibleLiveData.postValue(visible)
    }

    /**
     * Synchronized so that the URL check, the isActive check and the job assignment happen under
     * one lock. Callers launched concurrently on coroutineScope therefore cannot start two loops.
     * Without a fallback URL, nothing starts.
     */
    @Synchronized
    private fun startPollingFallback(reason: String) {
        val pollingConfig = interactor.pollingConfig

        if (pollingConfig?.fallbackPollingUrl.isNullOrEmpty()) return

        if (pollingJob?.isActive == true) return

        mqttTracker.onFallbackPollingStarted(reason)

        pollingJob = viewModelScope.launch(coroutineContext) {
            // Each pass fetches once, applies the result, then waits. A failed fetch returns a
            // null bean, which also fails the type check below, so a single failure ends polling.
            while (isActive) {

                val responseAndError = repository.fetchPollingData(interactor.pollingConfig?.fallbackPollingUrl)

                val mqttCrystalBean = responseAndError.first

                if (mqttCrystalBean == null) {
                    mqttTracker.onFallbackPollingFailure(responseAndError.second)
                }

                // stopPolling cancels this same job; the break ends the loop right away instead of
                // waiting for the next suspension point.
                if (mqttCrystalBean?.type != "UPDATE_CRYSTAL_TRACKING") {
                    stopPolling("startPollingFallback, outputData type not UPDATE_CRYSTAL_TRACKING")
                    break
                }

                val mqttCrystalJson = JsonUtils.toJson(mqttCrystalBean?.data)
                val mqttCrystalData: MqttCrystalData? = if (mqttCrystalJson != null) {
                    try {
                        GsonProvider.getGson().fromJson<MqttCrystalData>(
                            mqttCrystalJson, object : TypeToken<MqttCrystalData>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }

                // Polling continues only while the server sets pollObject.getPoll to true. A false
                // value, a null value or unparseable data ends the loop.
                if (mqttCrystalData == null || mqttCrystalData.pollObject?.getPoll != true) {
                    stopPolling("startPollingFallback, getPoll: false")
                    break
                }

                interactor.mapData = mqttCrystalData.mapData
                mapLiveData.postValue(interactor.mapData)

                mqttTracker.onFallbackPollingSuccess(JsonUtils.toJson(responseAndError))

                if (mqttCrystalData.endPointData?.source == "ORDER_CRYSTAL_POLLING") {
                    launchEndpoint(
                        mqttCrystalData.endPointData, "ORDER_CRYSTAL_POLLING"
                    )
                } else if (mqttCrystalData.endPointData?.source == "ORDER_CRYSTAL_REFRESH") {
                    // stopPolling cancels this coroutine, but resume only launches a new coroutine
                    // and so still runs. The cancellation then takes effect at the delay below.
                    stopPolling("startPollingFallback")
                    unsubscribe("startPollingFallback")
                    resume("ORDER_CRYSTAL_REFRESH")
                }

                // The interval is in milliseconds, with 30000 ms used when there is no config or
                // no interval.
                delay(interactor.pollingConfig?.fallbackPollingInterval ?: 30000L)
            }
        }
    }

    /**
     * Finds the map widget by its widgetId matching interactor.mapWidgetType, not by config id.
     * With toggle false, this only re-applies the current expansion state and re-posts the
     * widgets.
     */
    private fun refreshMap(toggle: Boolean) {
        val widgetConfig: HpTextImageType7WidgetConfig? =
            widgets.filterIsInstance<HpTextImageType7WidgetConfig>()
                .firstOrNull { it.getTextImageData()?.widgetId == interactor.mapWidgetType }

        if (toggle) {
            interactor.isMapExpanded = !interactor.isMapExpanded
        }

        widgetConfig?.getTextImageData()?.shouldShowMap = interactor.isMapExpanded

        widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
    }

    /**
     * Replaces stored widgets that have the same id as a newly built one, keeping their positions.
     * New ids not already stored are dropped. For example, with stored ids [1,2,3] and new ids
     * [2,5], only widget 2 is replaced and one list is posted. A null or empty input returns
     * before the snapshot is touched.
     */
    private fun applyWidgetSections(widgetSections: List<WidgetSection>?) {
        if (widgetSections.isNullOrEmpty()) return

        val newWidgets = interactor.createWidgetConfigs(
            widgetsJsonArray = widgetSections,
            page = ResponseParser.PageType.CrystalPage.value,
            scrollListener = this
        )

        val targetedConfig: HpTextImageType7WidgetConfig? =
            newWidgets.filterIsInstance<HpTextImageType7WidgetConfig>()
                .firstOrNull { it.getTextImageData()?.widgetId == interactor.mapWidgetType }

        // The rebuilt map widget keeps the current expansion state instead of the server's
        // default.
        targetedConfig?.getTextImageData()?.shouldShowMap = interactor.isMapExpanded

        newWidgets.forEach { newWidget ->
            val index = widgets.indexOfFirst { it.id == newWidget.id }.takeIf { it != -1 } ?: return@forEach

            widgets[index] = newWidget
            widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
        }

        // The snapshot is re-taken after the replacements, so a later rating rollback restores
        // this updated list.
        widgetSnapshot.clear()
        widgetSnapshot.addAll(widgets.copyList())
    }

    /**
     * Rebuilds a header-list widget from the section's nested sections and puts it in place of the
     * stored widget with the same id. Nothing changes if no stored widget has that id, or if the
     * stored widget is not already a header-list config.
     */
    private fun updateWidgetHeaderListSectionData(updatedSection: WidgetSection) {
        val headerSectionOldWidgetIndex = widgets.withIndex().firstOrNull { widget ->
            widget.value.id == updatedSection.sectionId
        }?.index ?: -1

        if (headerSectionOldWidgetIndex == -1) return
        if ((widgets[headerSectionOldWidgetIndex] is HpHeaderListType1WidgetConfig).not()) return
        val headerListJson = JsonUtils.toJson(updatedSection.sectionData)
        val headerListDataBean: HPWidgetHeaderListData? = if (headerListJson != null) {
            try {
                GsonProvider.getGson().fromJson<HPWidgetHeaderListData>(
                    headerListJson, object : TypeToken<HPWidgetHeaderListData>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        val childWidgets = interactor.createWidgetConfigs(
            widgetsJsonArray = headerListDataBean?.sections, scrollListener = this
        )
        val listHPWidgetConfig = arrayListOf<HPWidgetConfig>()
        childWidgets.forEach { widgetConfig ->
            listHPWidgetConfig.add(widgetConfig)
        }

        val updatedHpHeaderListType1WidgetConfig: HPWidgetConfig =
            HpHeaderListType1WidgetConfig(headerListDataBean, listHPWidgetConfig)
        // The new config takes the section id, or 0 when the id is null, and this view model as
        // vm, so its child actions route back to handleWidgetAction.
        updatedHpHeaderListType1WidgetConfig.id = updatedSection.sectionId ?: 0
        updatedHpHeaderListType1WidgetConfig.vm = this

        widgets[headerSectionOldWidgetIndex] = updatedHpHeaderListType1WidgetConfig
        widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
    }

    /**
     * The replacement widget is built before the lookup. If no stored widget has the section id,
     * it is discarded. Unlike the header-list update, the stored widget's type is not checked.
     */
    private fun updateWidgetImageTextType6SectionData(updatedSection: WidgetSection) {
        val sectionJson = JsonUtils.toJson(updatedSection.sectionData)
        val play: HPWidgetTextImageType6Data? = if (sectionJson != null) {
            try {
                GsonProvider.getGson().fromJson<HPWidgetTextImageType6Data>(
                    sectionJson, object : TypeToken<HPWidgetTextImageType6Data>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val widget: HPWidgetConfig = HpTextImageType6WidgetConfig(play).apply {
            id = updatedSection.sectionId ?: 0
            vm = this@HPCrystalVM
        }
        val position = widgets.withIndex().firstOrNull { widget ->
            widget.value.id == updatedSection.sectionId
        }?.index ?: -1
        if (position == -1) return
        widgets[position] = widget
        widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
    }

    private fun postVolumeMuteChange(mute: Boolean) {
        volumeMutedLiveData.postValue(mute)
    }

    private fun postFullScreenConfig(
        fullScreenConfig: HPFullScreenVideoActivity.FullScreenVideoConfig?
    ) {
        fullScreenLiveData.postValue(fullScreenConfig)
    }

    fun getFullScreenLiveData(): SingleLiveEvent<HPFullScreenVideoActivity.FullScreenVideoConfig?> =
        fullScreenLiveData

    fun getToolbarLiveData(): SingleLiveEvent<Pair<CrystalToolbarData?, Boolean>> =
        toolbarLiveData

    fun getMapLiveData(): SingleLiveEvent<HPMapData?> = mapLiveData

    /**
     * After an automatic reconnect, fallback polling stops and the first configured channel name
     * is subscribed again with its QoS. The defaults are "" and 0 when no channel is configured.
     */
    override fun onAutoConnectSuccess(source: String?) {
        stopPolling("onAutoConnectSuccess")
        mqttTracker.onAutoConnectSuccess(source)
        mqttConnection?.subscribe(
            interactor.mqttConfig?.subscriptionChannelConfig?.name?.firstOrNull() ?: "",
            interactor.mqttConfig?.subscriptionChannelConfig?.qos ?: 0
        )
    }

    fun getMarginsLiveData(): SingleLiveEvent<MarginsParams?> = marginsLiveData

    override fun onConnectionStart(source: String) {
    }

    fun getAdBannerVisibleLiveData(): SingleLiveEvent<Boolean> = adBannerVisibleLiveData

    override fun onSubscribed(topics: Array<String>?, source: String?) {
        mqttTracker.onSubscribeSuccess(topics, source)
    }

    fun setPaymentInstrument(instrument: PaymentInstrument?) {
        interactor.paymentInstrument = instrument
    }

    /**
     * Reacts by the failed action. A disconnect failure forces a disconnect. A connect failure
     * starts polling after the cool-off, 5000 ms by default. A subscribe failure forces a
     * disconnect and starts polling at once. An initialize failure starts polling at once. Any
     * other action is only recorded, and every action is recorded to the tracker after the branch.
     */
    override fun onMqttActionFailed(
        action: String, topics: Array<String>?, reason: String,
        exception: MqttException?
    ) {
        when (action) {
            "disconnected" -> {
                mqttConnection?.disconnect("onMqttActionFailed -> $action")
                mqttTracker.onForceDisconnect("onMqttActionFailed -> $action")
            }
            "connected" -> {
                coroutineScope.launch {
                    delay(interactor.pollingConfig?.fallbackPollingCoolOffDuration ?: 5000L)
                    startPollingFallback("onMqttActionFailed -> $action")
                }
            }
            "subscribe" -> {
                mqttConnection?.disconnect("onMqttActionFailed -> $action")
                mqttTracker.onForceDisconnect("onMqttActionFailed -> $action")
                coroutineScope.launch {
                    startPollingFallback("onMqttActionFailed -> $action")
                }
            }
            "initialize" -> {
                coroutineScope.launch {
                    startPollingFallback("onMqttActionFailed -> $action")
                }
            }
        }
        mqttTracker.onMqttActionFailed(
            action, topics, reason, exception
        )
    }

    /**
     * A null action or a null action type is ignored. Types not listed here fall through to
     * redirection. The ENDPOINT branch here parses actionData directly and skips
     * updateEndpointParams, unlike handleEndpoint.
     */
    fun handleCtaAction(action: CTAAction?) {
        if (action?.actionType != null) {
            when (action.actionType) {
                "ENDPOINT" -> {
                    val endPoint: EndPointData? =
                        HPNetworkUtil.getGson().fromJson(action.actionData, EndPointData::class.java)
                    endPointHandling(endPoint, endPoint?.source ?: "")
                    return
                }
                "ORDER_RATE_FULL_SCREEN" -> {
                    handleOrderRatingClick(action)
                    return
                }
                "ORDER_PAYMENT_V2" -> {
                    handlePayNowClick(action)
                    return
                }
                "EXPAND_COLLAPSE_ENDPOINT" -> {
                    val endPoint: EndPointData? =
                        HPNetworkUtil.getGson().fromJson(action.actionData, EndPointData::class.java)
                    launchEndpoint(endPoint, endPoint?.source ?: "")
                    interactor.isToolbarExpanded = interactor.isToolbarExpanded?.let { !it }
                    toolbarLiveData.postValue(Pair(interactor.crystalResponse?.toolbarData, true))
                    refreshMap(true)
                    action.trackingParams?.let { JsonUtils.toJson(it) }?.let { AnalyticsTracker.trackFromJson(it) }
                    return
                }
            }
            redirection(action)
        }
    }

    /**
     * Posts the redirection, then reloads with an empty source, so the reload sets up MQTT or
     * polling again.
     */
    fun redirectAndResume(redirectionData: RedirectionController.RedirectionAction2) {
        redirectionEvent.postValue(redirectionData)
        resume()
    }

    /**
     * The tracker is told right away, while polling starts only after the cool-off, 5000 ms by
     * default.
     */
    override fun onConnectionLost(reason: String) {
        coroutineScope.launch {
            delay(interactor.pollingConfig?.fallbackPollingCoolOffDuration ?: 5000L)
            startPollingFallback("onConnectionLost")
        }
        mqttTracker.onConnectionLost(reason)
    }

    fun redirect(redirectionData: RedirectionController.RedirectionAction2) {
        redirectionEvent.postValue(redirectionData)
    }

    /**
     * Once videoStopped is true, only stop requests get through. For example, with the flag set,
     * shouldStop false posts nothing and shouldStop true posts true.
     */
    fun postVideoStopEvent(shouldStop: Boolean) {
        if (videoStopped && !shouldStop) {
            return
        }
        videoStopLiveData.postValue(shouldStop)
    }

    /**
     * Gated like postVideoStopEvent, but on adBannerVideoStopped, and the shouldStop value is
     * posted to adBannerVisibleLiveData.
     */
    fun postAdBannerVideoStopEvent(shouldStop: Boolean) {
        if (adBannerVideoStopped && !shouldStop) {
            return
        }

        adBannerVisibleLiveData.postValue(shouldStop)
    }

    override fun onDisconnectSuccess(source: String) {
        mqttConnection?.disconnect("onDisconnectSuccess")
        mqttTracker.onDisconnectSuccess(source)
    }

    override fun onConnectedAlready() {
        mqttTracker.onConnectedAlready()
    }

    /**
     * Routes widget callbacks by action name. Casts with as? turn a wrong payload type into null,
     * which the handler then ignores. The ad banner click, volume mute and volume visibility
     * branches use a hard cast and throw ClassCastException on a wrong type. Unknown names are
     * ignored.
     */
    override fun <T> handleWidgetAction(action: String, dataObject: T) {
        when (action) {
            "hp_carousel_widget_bind" -> postCarouselBoundSwitch()

            "TEXT_CTA_CLICK",
            "TYPE_5_BODY_CLICK",
            "WIDGET_BODY_CLICK",
            "WIDGET_TYPE8_TEXT_CTA_CLICK",
            "TOOLTIP_BODY_CLICK",
            "TEXT_CLICK",
            "TYPE_5_TEXT_CLICK",
            "TOOLTIP_SUBTITLE_CLICK",
            "BOTTOM_TEXT_CTA_CLICK" -> handleCtaAction(dataObject as? CTAAction)

            "rating_change" -> handleRatingChange(dataObject as? HpRatingStarWidgetConfig)

            "action_ad_banner_video_stop" -> setAdBannerVideoStopFlag(dataObject as? Boolean)

            "ACTION_VIDEO_FULL_SCREEN_CLICK" ->
                postFullScreenConfig(dataObject as? HPFullScreenVideoActivity.FullScreenVideoConfig)

            "action_ad_banner_cta_click",
            "action_ad_banner_image_click" ->
                redirectionEvent.postValue(dataObject as RedirectionController.RedirectionAction2)

            "action_change_volume_mute" -> postVolumeMuteChange(dataObject as Boolean)

            "TOOLTIP_RATING_CHANGED" ->
                handleTextImageType6RatingResult(dataObject as? HpTextImageType6WidgetConfig)

            "MAP_CONTAINER_CLICK" -> handleMapClick(dataObject as? HpTextImageType7WidgetConfig)

            "ACTION_VIDEO_STOP" -> setVideoStopFlag(dataObject as? Boolean)

            "ACTION_TEXT_CLICK" -> handleEndpoint(dataObject as? CTAAction)

            "action_volume_visibility" -> postVolumeVisibility(dataObject as Boolean)
        }
    }

    /**
     * A null value clears the flag.
     */
    fun setAdBannerVideoStopFlag(shouldStop: Boolean?) {
        adBannerVideoStopped = shouldStop == true
    }

    /**
     * Clears widgets and the snapshot and posts an empty list at once, so the page empties before
     * the reload. On a failed fetch, it posts the error and returns, leaving the list empty and
     * starting neither MQTT nor polling.
     */
    fun resume(source: String = "") {
        widgets.clear()
        widgetSnapshot.clear()
        widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)

            val responseAndError = repository.fetchCrystalData(
                interactor.orderNumber,
                interactor.postbackParams
            )

            loadingEvent.postValue(false)

            val response = responseAndError.first
            if (response == null) {
                apiErrorEvent.postValue(responseAndError.second)
                return@launch
            }

            // The response's settings are stored on the interactor before anything is posted. The
            // MQTT callbacks, the polling loop and handleMapClick read them later.
            interactor.crystalResponse = response
            interactor.mapData = response.toolbarData?.expandedState?.mapData
            interactor.mqttConfig = response.mqttConfig
            interactor.pollingConfig = response.pollingConfig

            carouselLiveData.postValue(interactor.curateAdCarouselWidgetConfig(this@HPCrystalVM))

            toolbarLiveData.postValue(Pair(response.toolbarData, false))

            marginsLiveData.postValue(response.rvMarginConfig)

            val newWidgets = interactor.createWidgetConfigs(
                widgetsJsonArray = response.sections,
                page = ResponseParser.PageType.CrystalPage.value,
                scrollListener = this@HPCrystalVM
            )

            widgets.clear()
            widgets.addAll(newWidgets)
            widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
            // The snapshot was cleared at the top of resume, so after this it holds a copy of
            // exactly the loaded widgets.
            widgetSnapshot.addAll(widgets.copyList())

            // Computed from the new widgets, and read later by applyWidgetSections and the map
            // toggles.
            interactor.isMapExpanded = interactor.isMapWidgetEnabled(widgets)

            bottomContainerLiveData.postValue(response.bottomContainer)

            // A reload caused by ORDER_CRYSTAL_REFRESH stops here, leaving live updates off.
            if (source == "ORDER_CRYSTAL_REFRESH") return@launch

            val mqttParameters = interactor.mqttConfig
            // Both the broker URL and the client ID must be non-empty to use MQTT. Otherwise
            // polling starts after the cool-off, 5000 ms by default.
            val isMqttValid =
                mqttParameters?.brokerUrl.isNullOrEmpty().not() &&
                        mqttParameters?.clientId.isNullOrEmpty().not()

            if (isMqttValid) {
                configureMqtt()
            } else {
                delay(interactor.pollingConfig?.fallbackPollingCoolOffDuration ?: 5000L)
                startPollingFallback("resume")
            }
        }
    }

    /** Loads the page again, as a pull or another screen's answer asks. */
    fun refreshCrystal() = resume()

    /**
     * A null value clears the flag.
     */
    fun setVideoStopFlag(shouldStop: Boolean?) {
        videoStopped = shouldStop == true
    }

    /**
     * endPointSuccess sets this to true after every ORDER_CRYSTAL_RATING success, even when the
     * response does not parse.
     */
    fun setRatingSubmitted(submitted: Boolean) {
        interactor.isRatingSubmitted = submitted
    }

    /**
     * Must be called before resume. A null bundle, or missing keys, leaves the order number and
     * the postback params null.
     */
    fun handleArguments(bundle: Bundle?) {
        restoreScreenSource(bundle)
        interactor.orderNumber = bundle?.getString("ORDER_NUMBER")
        interactor.postbackParams = bundle?.getString("POSTBACK_PARAMS")
    }

    /**
     * Records the stop even when no job is running. Setting the job to null lets the next
     * startPollingFallback pass its isActive check.
     */
    fun stopPolling(reason: String) {
        mqttTracker.onFallbackPollingStopped(reason)
        pollingJob?.cancel()
        pollingJob = null
    }

    override fun onMessageDelivered(token: org.eclipse.paho.client.mqttv3.IMqttDeliveryToken?) {
        mqttTracker.onDeliveryComplete(token)
    }

    /**
     * Only a failed ORDER_CRYSTAL_RATING call puts the snapshot back and re-posts it. Errors from
     * other APIs are ignored here.
     */
    override fun onApiError(error: HPError?, api: String) {
        if (api == "ORDER_CRYSTAL_RATING") {
            widgets.clear()
            widgets.addAll(widgetSnapshot.copyList())
            widgetsLiveData.postValue(HeaderUtils.copyList(widgets))
        }
    }

    /**
     * Each message is recorded before it is handled.
     */
    override fun onMessageArrived(topic: String, message: String) {
        mqttTracker.onMessageReceived(topic, message)
        handleMqttMessage(topic, message)
    }

    /**
     * The snapshot is re-taken before any branch runs, so it reflects the widgets as they were
     * before this response. Handled APIs return early, and everything else goes to the base class.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        widgetSnapshot.clear()
        widgetSnapshot.addAll(widgets.copyList())
        when (api) {
            "ORDER_CRYSTAL_RATING" -> {
                val successJson = JsonUtils.toJson(successObj)
                val pojo: ResponseWidgetSectionPOJO? = if (successJson != null) {
                    try {
                        GsonProvider.getGson().fromJson<ResponseWidgetSectionPOJO>(
                            successJson, object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // The toast is posted only when the response carries one, while the rating counts
                // as submitted either way.
                val sectionData = pojo?.response
                sectionData?.toast?.let { toastEvent.postValue(it) }
                setRatingSubmitted(true)
                sectionData?.widgetSection?.let { updateWidgetSection(it) }
                return
            }
            "EXPAND_COLLAPSE_WIDGET_UPDATE" -> {
                val successJson = JsonUtils.toJson(successObj)
                val pojo: ResponseWidgetSectionPOJO? = if (successJson != null) {
                    try {
                        GsonProvider.getGson().fromJson<ResponseWidgetSectionPOJO>(
                            successJson, object : TypeToken<ResponseWidgetSectionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // The single returned section is wrapped in a list, so it goes through the same
                // replace-by-id path as polling updates.
                pojo?.response?.widgetSection?.let { applyWidgetSections(listOf(it)) }
                return
            }
            "ORDER_CRYSTAL_POLLING" -> {
                val successJson = JsonUtils.toJson(successObj)
                val pojo: CrystalPOJO? = if (successJson != null) {
                    try {
                        GsonProvider.getGson().fromJson<CrystalPOJO>(
                            successJson, object : TypeToken<CrystalPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // A null response or null sections makes applyWidgetSections return without
                // changes.
                applyWidgetSections(pojo?.response?.sections)
                return
            }
        }
        super.endPointSuccess(successObj, api)
    }

    /**
     * Only HP_WIDGET_TEXT_IMAGE_6 and HP_WIDGET_HEADER_LIST sections are applied; other section
     * types are ignored.
     */
    fun updateWidgetSection(widgetSection: WidgetSection) {
        if (widgetSection.sectionType == "HP_WIDGET_TEXT_IMAGE_6") {
            updateWidgetImageTextType6SectionData(widgetSection)
        } else if (widgetSection.sectionType == "HP_WIDGET_HEADER_LIST") {
            updateWidgetHeaderListSectionData(widgetSection)
        }
    }

    fun unsubscribe(reason: String) {
        // Does nothing when no connection was ever created.
        mqttConnection?.unsubscribe(reason)
    }

    fun getBottomContainerLiveData(): SingleLiveEvent<GenericBottomContainerData?> =
        bottomContainerLiveData

    fun getCarouselLiveData(): SingleLiveEvent<HPCarouselWidgetConfig?> = carouselLiveData

    fun getVolumeMutedLiveData(): SingleLiveEvent<Boolean> = volumeMutedLiveData

    /**
     * Returns the live synchronized list itself, not a copy like the LiveData posts, so changes
     * made by the caller change this view model's state.
     */
    fun getWidgets(): MutableList<HPWidgetConfig> = widgets

    /**
     * Handled the same way as onAutoConnectSuccess: polling stops and the first configured channel
     * is subscribed.
     */
    override fun onConnectSuccess(source: String?) {
        stopPolling("onConnectSuccess")
        mqttTracker.onConnectSuccess(source)
        mqttConnection?.subscribe(
            interactor.mqttConfig?.subscriptionChannelConfig?.name?.firstOrNull() ?: "",
            interactor.mqttConfig?.subscriptionChannelConfig?.qos ?: 0
        )
    }

    fun getWidgetsLiveData(): SingleLiveEvent<List<HPWidgetConfig>> = widgetsLiveData

    fun getVideoStopLiveData(): SingleLiveEvent<Boolean> = videoStopLiveData

    fun getCarouselBoundLiveData(): SingleLiveEvent<Boolean?> = carouselBoundLiveData

    fun getVolumeVisibleLiveData(): SingleLiveEvent<Boolean> = volumeVisibleLiveData

}

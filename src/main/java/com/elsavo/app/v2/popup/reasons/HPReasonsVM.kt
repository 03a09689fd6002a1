/*
 * Backs a reasons bottom sheet: restoreScreenSource reads the endpoint, order id, heading and CTA
 * from a bundled JSON string, resume fetches the reason list from that endpoint and turns it into
 * reason widget configs, and widget actions routed through handleWidgetAction select a reason or
 * sync its comment. handleCtaClick validates the selected reason and submits it to the
 * order-cancel endpoint, then posts the returned popup. The mutable widgetConfigs list is the
 * state all of these read and write, while initialWidgetConfigs holds the list as first loaded so
 * updateReasonsChanged can report whether the selection differs from it. restoreScreenSource must
 * run before resume, or resume only signals the missing endpoint.
 */
package com.elsavo.app.v2.popup.reasons

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.HPToastPOJO
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CreditPaymentStatusPopup
import com.elsavo.app.v2.beans.InformationPopupPOJO
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.ReasonsPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreasonwidget.HPReasonWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.ErrorLogger
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPReasonsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    private val application = app
    /**
     * Set only by restoreScreenSource when the bundle JSON has ApiEndpoint; resume checks
     * isInitialized before reading it.
     */
    private lateinit var apiEndpoint: String
    /**
     * Stays null when the bundle has no OrderId, in which case submitReason leaves OrderId out of
     * the body.
     */
    private var orderId: Int? = null

    val widgetConfigsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val endpointMissingSignal = SingleLiveEvent<Boolean>()
    val ctaLiveData = SingleLiveEvent<CTA>()
    val headingLiveData = SingleLiveEvent<String>()
    val reasonsChangedLiveData = SingleLiveEvent<Boolean>()
    val popupLiveData = SingleLiveEvent<CreditPaymentStatusPopup>()

    /**
     * Working list that the widgets report back into through vm; selection and comment changes
     * mutate its entries in place.
     */
    private var widgetConfigs: MutableList<HPWidgetConfig> = mutableListOf()
    /**
     * Baseline set in resume from the freshly loaded list; updateReasonsChanged compares against
     * it index by index.
     */
    private var initialWidgetConfigs: List<HPWidgetConfig> = emptyList()

    init {
        setRepository(BaseHPRepository())
        setInteractor(BaseHPInteractor())
    }

    /**
     * The body holds only values that are present: orderId 42, reason id 3 and comment "  " give
     * {OrderId=42, ReasonId=3}, since blank comments are dropped. On success the body is
     * re-serialised with Gson and parsed, giving null data if that fails; an error status parses
     * the error body into HPError (or a blank one) and overwrites message, url and status code; a
     * thrown exception is mapped instead.
     */
    private suspend fun submitReason(config: HPReasonWidgetConfig): HPResponse<InformationPopupPOJO> {
        clearErrors()
        val url = NetworkConstants.Endpoints.orderCancel
        val body = hashMapOf<String, Any>().apply {
            orderId?.let { put("OrderId", it) }
            config.getReason().id?.let { put("ReasonId", it) }
            config.getCommentStr()?.takeIf { it.isNotBlank() }?.let { put("Comment", it) }
        }
        val queryMap = HashMap<String, Any>()
        return try {
            val apiResponse = ApiServiceProvider.apiService.put(url, queryMap, body, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val data = try {
                    HPNetworkUtil.gson.fromJson<InformationPopupPOJO>(
                        json,
                        object : TypeToken<InformationPopupPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse<InformationPopupPOJO>(data, null, HeaderUtils.headersToMap(apiResponse.headers()))
            } else {
                val errorJson = apiResponse.errorBody()?.string()
                // The server's error JSON supplies extra fields such as the toast, while the
                // message is always replaced by the status-code mapping below.
                val hpError = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                hpError.url = url
                hpError.statusCode = apiResponse.code()
                HPResponse<InformationPopupPOJO>(null, hpError, HeaderUtils.headersToMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse<InformationPopupPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
        }
    }

    /**
     * Copies the comment from the widget that reported it onto every config with the same reason
     * id, so handleCtaClick sees the text when it validates the selected config.
     */
    private fun syncCommentMessage(config: HPReasonWidgetConfig?) {
        if (config == null) return

        widgetConfigs
            .filterIsInstance<HPReasonWidgetConfig>()
            .forEach {
                if (it.getReason().id == config.getReason().id)
                    it.setCommentStr(config.getCommentStr())
            }
    }

    /** Posted, as resume runs it on the IO dispatcher. */
    private fun updateReasonsChanged() {
        if (widgetConfigs.size != initialWidgetConfigs.size) {
            reasonsChangedLiveData.postValue(false)
            return
        }

        // Equal-sized lists are compared position by position; the first differing entry posts
        // true, e.g. reason 2 now selected where none was at load time.
        for (i in widgetConfigs.indices) {
            if (!isSameReason(widgetConfigs[i], initialWidgetConfigs[i])) {
                reasonsChangedLiveData.postValue(true)
                return
            }
        }

        reasonsChangedLiveData.postValue(false)
    }

    /**
     * Two entries match only when both are reason configs with the same selected flag and reason
     * id; any other widget type counts as changed.
     */
    private fun isSameReason(current: HPWidgetConfig, initial: HPWidgetConfig): Boolean {
        val currentConfig = current as? HPReasonWidgetConfig ?: return false
        val initialConfig = initial as? HPReasonWidgetConfig ?: return false

        if (currentConfig.getIsSelected() != initialConfig.getIsSelected()) return false

        // Comments are not compared
        if (currentConfig.getReason().id != initialConfig.getReason().id)
            return false

        return true
    }

    /**
     * Clears the comment on every reason config so text typed for one reason does not carry over
     * when another is picked; selection flags are reset in selectReason.
     */
    private fun clearSelection() {
        widgetConfigs
            .filterIsInstance<HPReasonWidgetConfig>()
            .forEach { it.setCommentStr(null) }
    }

    /**
     * For three reasons, index 0 gets 20dp top corners and a divider, index 1 no rounding and a
     * divider, index 2 20dp bottom corners and no divider; a single reason gets all four corners
     * rounded and no divider. Null input yields an empty list.
     */
    private fun createWidgetConfigs(list: List<Reason>?): List<HPWidgetConfig> {
        val lastIndex = list?.lastIndex
        return list?.mapIndexed { index, reason ->
            val showDivider = (lastIndex != index)

            // first item gets rounded top corners, last item rounded bottom corners
            val topLeftRadius = if (index == 0) HeaderUtils.dpToPx(20f) else 0f
            val topRightRadius = if (index == 0) HeaderUtils.dpToPx(20f) else 0f
            val bottomLeftRadius = if (lastIndex == index) HeaderUtils.dpToPx(20f) else 0f
            val bottomRightRadius = if (lastIndex == index) HeaderUtils.dpToPx(20f) else 0f

            HPReasonWidgetConfig(
                reason = reason,
                hasBottomSeparator = showDivider,
                topLeftCornerRadius = topLeftRadius,
                topRightCornerRadius = topRightRadius,
                bottomLeftCornerRadius = bottomLeftRadius,
                bottomRightCornerRadius = bottomRightRadius
            ).apply {
                // Back-reference through which the widget reports clicks and comment edits to
                // handleWidgetAction.
                vm = this@HPReasonsVM
            }

        } ?: emptyList()
    }

    /**
     * Every config whose id equals the clicked one ends selected and all others are deselected;
     * two null ids compare equal here.
     */
    private fun selectReason(config: HPReasonWidgetConfig?) {
        if (config == null) return

        clearSelection()

        widgetConfigs
            .filterIsInstance<HPReasonWidgetConfig>()
            .forEach { it.setIsSelected(it.getReason().id == config.getReason().id) }

        // setValue requires the main thread, unlike the postValue calls made from the coroutines.
        widgetConfigsLiveData.setValue(HeaderUtils.copyList(widgetConfigs))
        updateReasonsChanged()
    }

    /**
     * Every field is optional: a missing key leaves apiEndpoint unset or orderId null, heading
     * defaults to "Reason", and a CTA that fails to parse posts null; any other exception, such as
     * a non-primitive ApiEndpoint, is logged and skips the remaining steps.
     */
    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        try {
            val json = bundle?.getString("reasons_bottom_sheet_data_key")
            val element = Gson().fromJson(json, JsonObject::class.java)

            element?.get("ApiEndpoint")?.asString?.let {
                apiEndpoint = it
            }

            element?.get("OrderId")?.asInt?.let {
                orderId = it
            }

            val heading = element?.get("Heading")?.asString ?: "Reason"
            headingLiveData.value = heading

            val ctaJson = JsonUtils.toJson(element?.get("CTA"))
            ctaLiveData.value = ctaJson?.let {
                try {
                    GsonProvider.gson.fromJson(it, object : TypeToken<CTA?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }
    }

    /**
     * Unknown actions are ignored, as is data that is not a reason config.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "action_reason_clicked" -> {
                selectReason(data as? HPReasonWidgetConfig)
            }

            "action_update_comment_message" -> {
                syncCommentMessage(data as? HPReasonWidgetConfig)
            }
        }
    }

    fun resume() {
        // endpoint is only set once setData has read it from the bundle
        if (!::apiEndpoint.isInitialized) {
            // Emits null as the signal and skips the fetch.
            endpointMissingSignal.value = null
            return
        }

        // Same success, error and exception mapping as submitReason, but a GET on BASE_URL plus
        // apiEndpoint.
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            clearErrors()

            val url = NetworkConstants.Endpoints.BASE_URL + apiEndpoint
            val queryMap = HashMap<String, Any>()
            val response: HPResponse<ReasonsPOJO> = try {
                val apiResponse = ApiServiceProvider.apiService.get(url, queryMap, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                    val data = try {
                        HPNetworkUtil.gson.fromJson<ReasonsPOJO>(
                            json,
                            object : TypeToken<ReasonsPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse<ReasonsPOJO>(data, null, HeaderUtils.headersToMap(apiResponse.headers()))
                } else {
                    val errorJson = apiResponse.errorBody()?.string()
                    val hpError = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) } ?: HPError()
                    hpError.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    hpError.url = url
                    hpError.statusCode = apiResponse.code()
                    HPResponse<ReasonsPOJO>(null, hpError, HeaderUtils.headersToMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse<ReasonsPOJO>(null, NetworkErrorMapper.mapException(url, e), null)
            }

            // On error only the loader is hidden and any server toast shown; widgetConfigs keeps
            // its previous contents.
            response.error?.let {
                it.error?.toast?.let { toast ->
                    toastEvent.postValue(toast)
                }

                loadingEvent.postValue(false)
                return@launch
            }

            val list = response.data?.response?.reasons

            // A successful response without reasons yields an empty list, which replaces any
            // earlier one.
            widgetConfigs = createWidgetConfigs(list).toMutableList()

            // Taken right after loading, so the check below starts by reporting no change.
            initialWidgetConfigs = widgetConfigs.map { it.asWidget() }

            widgetConfigsLiveData.postValue(HeaderUtils.copyList(widgetConfigs))

            updateReasonsChanged()

            loadingEvent.postValue(false)
        }
    }

    fun handleCtaClick() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)

            // find selected reason
            val selectedConfigs = widgetConfigs
                .filterIsInstance<HPReasonWidgetConfig>()
                .firstOrNull { it.getIsSelected() == true }

            // With no reason selected the click does nothing beyond toggling the loader.
            if (selectedConfigs == null) {
                loadingEvent.postValue(false)
                return@launch
            }

            // validation
            if (selectedConfigs.getReason().commentRequired == true &&
                (selectedConfigs.getCommentStr()?.length ?: 0) < 10
            ) {
                // Reached only when the reason requires a comment and it has under 10 characters:
                // a 9-character comment is rejected, and a missing one counts as length 0.
                toastEvent.postValue(HPToastPOJO("Please enter minimum 10 characters"))

                loadingEvent.postValue(false)
                return@launch
            }

            // submit
            val response = submitReason(selectedConfigs)

            response.error?.let {
                it.error?.toast?.let { toast ->
                    toastEvent.postValue(toast)
                }

                loadingEvent.postValue(false)
                return@launch
            }

            // A success body without a popup leaves popupLiveData untouched.
            response.data?.response?.let {
                popupLiveData.postValue(it)
            }

            loadingEvent.postValue(false)
        }
    }
}

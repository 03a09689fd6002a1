/*
 * Drives the delivery details screen from an order passed as JSON in the screen's bundle.
 * readScreenSource must run before reload, because it parses the order into the interactor. reload
 * then shows placeholders and, in a coroutine, emits the toolbar, the status header and the built
 * status items, all read from that stored order. CTA clicks from status widgets arrive through
 * handleHorizontalAction and are turned into an action request on popupEvent.
 */
package deliverydetails

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.garrelia.widget.GarreLiaStatusWidgetConfig
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.DeliveryStatus
import app.model2.DeliveryStatusHeader
import app.model2.FireBaseData
import app.model2.OrderedItemDetailsResponse
import app.networking.AppLogger
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import kotlinx.coroutines.launch

class DeliveryDetailsVM(application: Application) :
    BaseViewModel<DeliveryDetailsModel, DeliveryDetailsItems>(application) {

    /**
     * Working list that is cleared and refilled on each update. Emissions go through copyList
     * rather than handing out this list itself.
     */
    private val items: MutableList<BaseConfig> = mutableListOf()

    val toolbarData = SingleLiveEvent<ToolbarInfo>()
    val deliveryStatus = SingleLiveEvent<DeliveryStatusHeader?>()
    val itemsData = SingleLiveEvent<List<BaseConfig>>()
    val trackingData2 = SingleLiveEvent<FireBaseData>()
    val pendingData = SingleLiveEvent<Any?>()

    init {
        repository = DeliveryDetailsModel(viewModelScope)
        interactor = DeliveryDetailsItems(viewModelScope)
    }

    override fun <T> handleHorizontalAction(action: String, data: T) {
        // Any other action string is ignored.
        when (action) {
            "action_cta_click" -> handleCtaClick(data as? GarreLiaStatusWidgetConfig)
        }
    }

    override fun readScreenSource(bundle: Bundle?) {
        // A missing key gives Gson a null string, so the order becomes null. Malformed JSON
        // throws, is caught here and leaves the order unchanged.
        try {
            val string = bundle?.getString("intent_hp_order_details")
            interactor.order =
                Gson()
                    .fromJson(string, OrderedItemDetailsResponse::class.java)
        } catch (e: Exception) {
            if (AppLogger.isEnabled) {
                e.printStackTrace()
            }
        }
    }

    private fun handleCtaClick(data: GarreLiaStatusWidgetConfig?) {
        // Nothing happens unless the whole chain from the widget to the CTA action is non-null.
        data?.deliveryStatus?.deliveryData?.cta?.action?.let { action ->
            val actionRequest = ActionNavigator.ActionRequest(
                type = action.actionType,
                data = Gson().toJson(action.actionData),
                params = arrayOf(),
                trackingParams = Gson().toJson(action.trackingParams)
            )
            popupEvent.value = actionRequest
        }
    }

    fun reload() {
        // The placeholders are emitted synchronously before the coroutine runs, so shimmer shows
        // until updateItems replaces it.
        items.clear()
        items.addAll(interactor.placeholderItems())
        itemsData.value = items.copyList()
        viewModelScope.launch(scopeContext) {
            // The order of these calls sets the emission order: toolbar, then header, then items.
            updateToolbar()
            updateStatus()
            updateItems()
        }

    }

    /**
     * With a null order or null history this emits an empty list, which still replaces the
     * placeholders.
     */
    fun updateItems() {
        items.clear()
        val deliveryStatusHistory: List<DeliveryStatus>? = interactor.order?.deliveryStatusHistory
        items.addAll(interactor.buildItems(deliveryStatusHistory, this))
        itemsData.value = items.copyList()
    }

    fun updateStatus() {
        // A null order emits a null header.
        deliveryStatus.value = interactor.order?.header
    }

    fun updateToolbar() {
        // The header text is fixed. orderNo and paymentStatus may be null when no order was
        // parsed.
        val toolbarHeader = "Delivery details"
        val orderNo: String? = interactor.order?.orderNo
        val paymentStatus = interactor.getPaymentStatus(interactor.order)
        toolbarData.value = ToolbarInfo(
            toolbarHeader = toolbarHeader, orderNo = orderNo,
            paymentStatus = paymentStatus
        )
    }

    data class ToolbarInfo(
        val toolbarHeader: String?, val orderNo: String?,
        val paymentStatus: ZaltaVanStatusView.PaymentStatus?
    )
}

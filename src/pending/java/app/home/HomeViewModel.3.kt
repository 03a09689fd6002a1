package app.home

import app.action.ActionNavigator.ActionRequest
import android.app.Application
import androidx.lifecycle.viewModelScope
import app.valdania.ValdaNiaWidgetConfig
import app.base.BaseViewModel
import beans.CallToAction
import beans.OrderedItemDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.telvidor.ConfigObservable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.zaltavan.popup.OrderPaymentViewModel.OrderInfo
import app.zaltavan.popup.OrderPaymentViewModel.PaymentInfo
import app.dorvovel.DorvoVelConfig
import utilities.ObservableData
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import utilities.toSingleValueMap
import app.widgets.BaseConfig

class HomeViewModel(app: Application) : BaseViewModel<OrderDetailsContract, ProductRequestState>(app) {

    private val homeItems: List<BaseConfig>

    private val alertLiveData: ObservableData<ValdaNiaWidgetConfig>
    private val analytics: ConfigObservable

    /** Runs the see-all CTA of a home rail and tracks the tap. */
    private fun onSeeAllTap(config: DorvoVelConfig?) {
        // The tap is tracked even when the CTA carries no action.
        config?.cta?.action?.let { performAction(it) }
        trackRailSeeAllTap()
    }

    /**
     * Popup order_payment. Fetches the order via order-details using the
     * orderId/orderNumber carried in the CTA's payload. When payment is enabled
     * for the order it fires the aerobar navigation with the payment info;
     * otherwise it shows the order's message, or the request's error message.
     */
    private fun openPaymentSheet(ctaInfo: CallToAction?) {
        viewModelScope.launch(backgroundContext()) {
            // Returns before loading is switched on, so a missing CTA or action never leaves the
            // loading state set.
            val action = ctaInfo?.action ?: return@launch
            // These are vars because a fetched order overwrites them with its own id and number
            // before payment starts.
            var orderId: Int? = action.payload?.e()?.t("OrderId")?.b()
            var orderNumber: String? = action.payload?.e()?.t("OrderNumber")?.g()
            loading.m(true)

            val endPoint = ApiEndpoints.orderDetails()
            val queryParams = HashMap<String, Any>()
            // Only non-null identifiers become query params. If both are absent, the request is
            // sent with no query at all.
            orderId?.let { queryParams["orderId"] = it }
            orderNumber?.let { queryParams["orderNumber"] = it }
            val error = NetworkErrorMapper
            val headers: ConcurrentHashMap<String, String> =
                RequestHeaders.buildHeaders()
            // Headers go onto the shared client before the call so this request carries them.
            ApiClient.setHeaders(headers)
            // Every failure, including a throw while parsing the error body, ends up as an
            // HpResponse. The coroutine therefore always reaches the loading reset.
            val result: HpResponse<OrderedItemDetails> = try {
                val response =
                    ApiClient.getApiService().get(endPoint, queryParams)
                if (response.isSuccessful) {
                    // The body is re-serialised and parsed again as OrderedItemDetails. A parse
                    // failure gives null data with no error, so neither a payment nor a message
                    // follows.
                    val responseJson = Gson().toJson(response.body())
                    val data: OrderedItemDetails? = try {
                        Gson().fromJson<OrderedItemDetails>(
                            responseJson,
                            object : TypeToken<OrderedItemDetails>() {}.type
                        )
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(data, null, response.headers().toSingleValueMap())
                } else {
                    val errorCode = response.code()
                    val errorBodyStr = response.errorBody()?.string()
                    val optError =
                        errorBodyStr?.let { Gson().fromJson(it, RequestError::class.java) }
                    // A missing error body, or one Gson reads as null, falls back to an empty
                    // RequestError that still gets the mapped code and endpoint.
                    val hpError = optError ?: RequestError()
                    hpError.setErrorCode(error.errorTypeForStatus(errorCode))
                    hpError.setRequestType(endPoint)
                    HpResponse(null, hpError, response.headers().toSingleValueMap())
                }
            } catch (e: Exception) {
                HpResponse(null, error.errorResponse(endPoint, e), null)
            }

            // Called for every result; on success hpError is null.
            error.logFailure(endPoint, result.hpError)

            // Extract orderId, orderNumber & payableAmount from the fetched order
            val orderDetails = result.data?.response

            if (orderDetails != null) {
                orderId = orderDetails.orderId
                orderNumber = orderDetails.orderNo
                val payableAmount: Double? = orderDetails.payableAmount
                val paymentEnable = orderDetails.paymentEnabled

                // Only exactly 1 opens payment. Null or any other value takes the message branch.
                if (paymentEnable == 1) {
                    val actionType = action.actionType
                    val json =
                        action.trackingParams?.let { Gson().toJson(it) }

                    val order = OrderInfo(orderId, orderNumber, payableAmount)
                    val orders = listOf(order)
                    val placeInfo = interactor.placeInfo
                    val paymentDetails = interactor.paymentDetails
                    // A null isCodOnly counts as false.
                    val pyt = PaymentInfo(orders, paymentDetails, isCodOnly = orderDetails.isCodOnly == true)
                    // Positional arguments: the "aerobar" source first, then the payment info,
                    // then the place info.
                    val args =
                        arrayOf<Any?>("aerobar", pyt, placeInfo)

                    navigation.m(
                        ActionRequest(
                            actionType,
                            null,
                            args,
                            json,
                            null
                        )
                    )
                } else {
                    val enablePaymentFailureMessage = orderDetails.state
                    // A null or blank state shows nothing, and loading still clears.
                    if (!enablePaymentFailureMessage.isNullOrBlank()) {
                        errorMessage.m(orderDetails.state)
                    }
                }
            } else {
                // With neither data nor an error message, the user sees no feedback.
                val errorMessage = result.hpError?.error?.message
                errorMessage?.let {
                    this@HomeViewModel.errorMessage.m(it)
                }
            }
            loading.m(false)
        }
    }

    private fun track(event: String, props: Map<String, Any>? = null) {
        logAnalyticsEvent(event, props)
    }

    /** Runs the CTA's action and tracks the tap. */
    private fun onCtaTap(cta: CallToAction?) {
        cta?.action?.let { performAction(it) }
        trackCtaTap()
    }

    private fun onPrimaryFlow() {
        runPrimaryFlow()
    }

    private fun onSecondaryFlow() {
        runSecondaryFlow()
    }

    private fun trackBannerCtaTap() {
        track("hp_home_banner_cta_tap")
    }

    private fun trackBannerDismissCtaTap() {
        track("hp_home_banner_dismiss_cta_tap")
    }

    private fun trackAerobarCtaTap(ctaText: String) {
        track("hp_home_aerobar_cta_tap", mapOf("cta_text" to ctaText))
    }

    private fun trackHomeShown() {
        track("hp_home_shown")
    }

    private fun trackAerobarShown() {
        track("hp_home_aerobar_shown")
    }

    private fun trackBannerTap(bannerId: Int) {
        track("hp_home_banner_tap", mapOf("banner_id" to bannerId))
    }

    private fun trackCartImageTap() {
        logTapEvent("hp_cart_image_tap")
    }

    private fun trackCartIconTap() {
        track("hp_cart_icon_tap", mapOf("source" to "home"))
    }

    private fun trackCategoryTap(categoryId: Int) {
        track("hp_home_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackSubCategoryTap(categoryId: Int) {
        track("hp_home_sub_cat_tap", mapOf("category_id" to categoryId))
    }

    private fun trackRailSeeAllTap() {
        track("hp_home_rail_see_all_tap", mapOf("source" to "home"))
    }

    private fun trackCategorySeeAllTap(categoryId: Int) {
        track("hp_home_cat_see_all_tap", mapOf("category_id" to categoryId))
    }

    /** Opens the pincode popup when the signed-in user has no pincode yet. */
    private fun checkPincodePopup() {
        val pincode = SignedInUserStore.instance.getUser()?.outlet?.address?.pincode
        // A blank pincode also counts as missing, for example one made only of spaces.
        if (pincode.isNullOrBlank()) {
            navigation.m(ActionRequest("PINCODE_POPUP", null, arrayOf("home"), null, null))
        }
    }
}

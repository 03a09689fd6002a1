/*
 * Turns a loaded payment-details response and due-amount info into the pieces of a payment screen:
 * one checkout item widget per payment option, an optional due-amount widget, a header title,
 * bottom container data and the state of the place-order bar. Callers set paymentDetails and
 * paymentInfo first, and the builders read these shared fields, falling back to empty, null or
 * default output while they are unset. After an order is placed, buildPlaceOrderData joins the
 * place-order response with the chosen instrument into the details used for payment.
 */
package com.elsavo.app.v2.paymentv2

import android.os.Parcelable
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CheckoutPaymentDetails
import com.elsavo.app.v2.beans.CreditPaymentBottomContainerItemData
import com.elsavo.app.v2.beans.PaymentDetailsResponse
import com.elsavo.app.v2.beans.PlaceOrderResponse
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hppaymentdueamount.ZaltaVanDueAmountWidgetConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize
import payments.zomato.paymentkit.models.PaymentInstrument

class ZaltaVanV2Interactor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    @Parcelize
    data class HPOrderInfo(var orderId: Int? = null, var orderNo: String? = null, var orderAmount: Double? = null) : Parcelable
    @Parcelize
    data class ZaltaVanInfo(
        val orders: List<HPOrderInfo>? = null,
        var paymentInstrument: PaymentInstrument? = null,
        var paymentInstrumentFetched : Boolean = false,
        val dueAmountHeader: String? = null,
        val dueAmountDescription: String? = null,
        val isPayingForDeliveredPODOrder: Boolean? = null
    ) : Parcelable {
        /**
         * A blank header counts as absent, which hides the due-amount widget and makes
         * getHeaderText use the response heading instead.
         */
        fun hasDueAmountHeader() = !dueAmountHeader.isNullOrBlank()
    }

    @Parcelize
    data class BottomContainerDataInfo(
        val bottomContainerData: List<CreditPaymentBottomContainerItemData>? = null,
        val footerData : CreditPaymentBottomContainerItemData? = null,
        val neftOptionCTA : CTA? = null
    ) : Parcelable

    /**
     * Both fields are assigned from outside and read by the builders below; null means nothing has
     * been loaded yet.
     */
    var paymentDetails: PaymentDetailsResponse? = null
    var paymentInfo: ZaltaVanInfo? = null

    fun createWidgetConfigs(baseHPVM: BaseHPVM<*,*>) : List<HPWidgetConfig> {
        return ArrayList<HPWidgetConfig>().also { configs ->
            paymentDetails?.paymentOptions?.forEach {
                val itemConfig = HPCheckoutPaymentItemWidgetConfig(it)
                itemConfig.vm = baseHPVM
                // The size is read before the add, so sortOrder is the item's index: three options
                // get 0, 1 and 2 in the response's order.
                itemConfig.sortOrder = configs.size
                configs.add(itemConfig)
            }
        }
    }

    fun createPlaceOrderStatus(isBottomSheetClosed : Boolean, payNowCta : CTA?, selectedInstrument : PaymentInstrument?, hasToolTipData : Boolean?) : HPPlaceOrderView.Status {
        // While the bottom sheet is open, the bar shows only the pay CTA text, using the
        // text-with-subtext variant with an empty subtext when tooltip data is flagged; a null CTA
        // gives an empty label.
        if (!isBottomSheetClosed) {
            return if (hasToolTipData != true) {
                HPPlaceOrderView.Status.ENABLED(payNowCta?.text ?: "")
            } else {
                HPPlaceOrderView.Status.TEXT_WITH_SUBTEXT(payNowCta?.text ?: "", "")
            }
        } else {
            // With no instrument, or one whose display text is blank, the bar asks the user to
            // pick a method; otherwise the subtext stays empty.
            val placeOrderText = if(!selectedInstrument?.displayText.isNullOrBlank()) {
                ""
            } else {
                "Choose a payment method to proceed"
            }

            // The drop-down arrow shows unless tooltip data is flagged, and the instrument
            // subtitle is blanked when the response sets hidePaymentErrorText.
            val selectedPaymentData = HPPlaceOrderView.PaymentMethodTextData(
                imageUrl = selectedInstrument?.icon,
                headingText = "PAY USING",
                titleText = selectedInstrument?.displayText ?: "Select Method",
                subTitle = if (paymentDetails?.hidePaymentErrorText == true) "" else selectedInstrument?.subTitle,
                dropDownIconVisible = hasToolTipData != true,
                clickable = true
            )
            return HPPlaceOrderView.Status.WITH_PAYMENT_METHOD(
                text = payNowCta?.text,
                subText = placeOrderText,
                paymentData = selectedPaymentData,
                toolTipCTA = paymentDetails?.tooltipData?.let {
                    HPPlaceOrderView.ToolTipCTA(iconUrl = it.imageUrl, title = it.text, subtitle = it.titleTag?.text, description = it.cta?.text)
                }
            )
        }
    }

    fun buildPlaceOrderData(paymentResponse : PlaceOrderResponse, paymentInstrument : PaymentInstrument) : CheckoutPaymentDetails {
        // The payment kit pays the order's payment guid, as the wallet's and the credit's payments do.
        val orderNumber = paymentResponse.orders?.firstOrNull()?.orderNo
        return CheckoutPaymentDetails(
            orderId = paymentResponse.paymentGuid.toString(),
            orderType = null,
            paymentToken = null,
            customerName = UserSession.getSignedInUser()?.user?.phoneNumber!!,
            paymentName = "${WApplication.getAppContext().getString(StringRes.orderPaymentPrefix)}$orderNumber",
            instrument = paymentInstrument
        )
    }

    fun buildBottomContainerData() :BottomContainerDataInfo {
        // toMutableList makes a new list, so later changes to the response's list do not reach the
        // result.
        return BottomContainerDataInfo(
            paymentDetails?.bottomContainerData?.toMutableList(),
            paymentDetails?.footerData,
                paymentDetails?.neftOptionCTA
        )
    }

    fun getHeaderText() : String {
        // With a due header and 3 orders the title reads "Payment due for last 3 orders"; with one
        // order the count and plural are both dropped, giving "Payment due for last order".
        val orderCount = paymentInfo?.orders?.size ?: 0

        return if (paymentInfo?.hasDueAmountHeader() == true) {
            "Payment due for last${if(orderCount > 1) " $orderCount" else ""} order${if(orderCount > 1) "s" else ""}"
        } else {
            paymentDetails?.heading ?: "Payment"
        }
    }

    fun createDueAmountWidget(baseHPVM: BaseHPVM<*,*>) : ZaltaVanDueAmountWidgetConfig? {
        // No widget is built when due info is unset or its header is blank.
        val dueAmountInfo = paymentInfo ?: return null
        if(!dueAmountInfo.hasDueAmountHeader()) return null
        // Orders 12 and 15 give "Order IDs: 12, 15"; the plural needs more than one order.
        val orderIdText = "Order ID${if(dueAmountInfo.orders?.size ?: 0 > 1) "s" else ""}: ${dueAmountInfo.orders?.joinToString(", ") { "${it.orderId}" }}"
        val config = ZaltaVanDueAmountWidgetConfig(
            dueAmountHeader = dueAmountInfo.dueAmountHeader,
            dueAmountIcon = DrawableIds.paymentDueIcon,
            orderIDStr = orderIdText,
            dueAmountDescription = dueAmountInfo.dueAmountDescription
        )
        // The widget gets the same view model that createWidgetConfigs gives the payment item
        // widgets.
        config.vm = baseHPVM
        return config
    }
}

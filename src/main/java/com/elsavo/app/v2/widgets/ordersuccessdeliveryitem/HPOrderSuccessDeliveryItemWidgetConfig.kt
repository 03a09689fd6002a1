/*
 * Parcelable home-page widget config that wraps an optional split order and flattens it into a
 * DeliveryItemInfo for the delivery item view. buildDeliveryItemInfo reads the order's delivery
 * details, OTP, order id, payment status, balance and click flag, and turns the payment colour
 * strings into colour ints. asWidget produces a duplicate config from a copied split order. The
 * key and view type default to fixed values.
 */
package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import android.graphics.Color
import androidx.annotation.ColorInt

import com.elsavo.app.v2.beans.SplitOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPOrderSuccessDeliveryItemWidgetConfig(
    val splitOrder: SplitOrder?,
    private val type: String = "hp_order_success_delivery_item_widget",
    private val typeInt: Int = 77
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    data class DeliveryItemInfo(
        val headerIconURL: String?,
        val headerStr: String?,
        val deliverySlotStr: String?,
        val productImageList: List<String?>,
        val itemCountStr: String?,
        val otpStr: String?,
        val orderIdStr: String?,
        val paymentStatusText: String?,
        @ColorInt
        val paymentStatusTextColor: Int?,
        @ColorInt
        val paymentStatusBgColor: Int?,
        @ColorInt
        val paymentStatusStrokeColor: Int?,
        val toPayStr: String?,
        val disableClick: Boolean?
    )

    /**
     * When the order or one of its fields is missing, the matching result field stays null, except
     * for the slot string and the image list.
     */
    fun buildDeliveryItemInfo(): DeliveryItemInfo {
        val headerIconURL = splitOrder?.delivery?.deliveryByIcon
        val headerStr = splitOrder?.delivery?.title
        /**
         * A string template prints nulls literally, so a missing delivery yields "null | null";
         * this value is never null.
         */
        val deliverySlotStr = "${splitOrder?.delivery?.date} | ${splitOrder?.delivery?.slot}"
        /**
         * The empty-list fallback keeps productImageList non-null when the order, its delivery or
         * its images are missing.
         */
        val productImageList = splitOrder?.delivery?.productsImage ?: listOf()
        val itemCountStr = splitOrder?.delivery?.items
        val otpStr = splitOrder?.otp
        val orderIdStr = splitOrder?.orderId
        var paymentStatusText: String? = null
        var paymentStatusTextColor: Int? = null
        var paymentStatusBgColor: Int? = null
        var paymentStatusStrokeColor: Int? = null
        // Payment status is only shown when it has a non-blank text
        splitOrder?.paymentStatus?.let {
            if (!it.text.isNullOrBlank()) {
                paymentStatusText = it.text
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse, and that exception escapes buildDeliveryItemInfo. Otherwise all four
                // payment fields are set together.
                paymentStatusTextColor = Color.parseColor(it.textColor)
                paymentStatusBgColor = Color.parseColor(it.bgColor)
                paymentStatusStrokeColor = Color.parseColor(it.borderColor)
            }
        }
        val toPayStr = splitOrder?.balance
        val disableClick = splitOrder?.disableClick

        return DeliveryItemInfo(
            headerIconURL,
            headerStr,
            deliverySlotStr,
            productImageList,
            itemCountStr,
            otpStr,
            orderIdStr,
            paymentStatusText,
            paymentStatusTextColor,
            paymentStatusBgColor,
            paymentStatusStrokeColor,
            toPayStr,
            disableClick
        )
    }


    /**
     * The duplicate starts with the default type and typeInt and a copied splitOrder, then
     * copyFrom is applied with this instance.
     */
    override fun asWidget(): HPWidgetConfig = HPOrderSuccessDeliveryItemWidgetConfig(splitOrder = splitOrder?.copy()).apply {
        copyFrom(this@HPOrderSuccessDeliveryItemWidgetConfig)
    }

    companion object
}

/*
 * Holds one order-history row, an optional OrderedItem plus a mutable payment-selection flag, and
 * turns the order into the labels and actions the row needs. buildOrderHistoryInfo reads the order
 * on every call and returns an OrderHistoryInfo in which each CTA is set only when its condition
 * on the order holds. List diffing uses isSameItem, which matches rows by orderId, and equals,
 * which compares every constructor value, so the same order with changed content can still be told
 * apart. writeToParcel and CREATOR must read and write the fields in the same order, and asWidget
 * builds a fresh instance around a copy of the order.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.DrawableIds
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.OrderedItem
import app.elsavo.utilities.DialogHelper
import com.elsavo.app.R
import app.elsavo.utilities.formatPrice
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * type and typeInt default to the values that getUniqueKey and getViewType return.
 * isSelectedForPayment is a var that takes part in equals and hashCode, so toggling it changes
 * both results.
 */
@Suppress("MemberVisibilityCanBePrivate")
class HPOrderHistoryItemWidgetConfig(
    val order: OrderedItem? = null,
    var isSelectedForPayment: Boolean = false,
    private val type: String = "hp_order_history_item_widget",
    private val typeInt: Int = 93,
) : HPWidgetConfig() {

    /**
     * Checks the same four values that hashCode combines; order uses OrderedItem's own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderHistoryItemWidgetConfig) return false

        if (order != other.order) return false
        if (isSelectedForPayment != other.isSelectedForPayment) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Folds in the same fields as equals with a multiplier of 31, so equal configs always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (isSelectedForPayment.hashCode())
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * The key is only the type string, so all instances built with the default type share one key.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Each piece of the row is nullable, and buildOrderHistoryInfo leaves a piece null when its
     * condition fails. equals, hashCode and toString are written by hand over all 24 values (22
     * CTAs and two flags), so a new field must be added to all three.
     */
    class OrderHistoryInfo(
        val paymentErrorMsgCTA: CTA? = null,
        val paymentAmountLabelCTA: CTA? = null,
        val paymentAmountValueCTA: CTA? = null,
        val ticketPendingCTA: CTA? = null,
        val ticketResolvedCTA: CTA? = null,
        val deliveryTitleCTA: CTA? = null,
        val otpLabelCTA: CTA? = null,
        val otpValueCTA: CTA? = null,
        val deliveryStatusCTA: CTA? = null,
        val paymentStatusCTA: CTA? = null,
        val itemsLabelCTA: CTA? = null,
        val itemsValueCTA: CTA? = null,
        val priceLabelCTA: CTA? = null,
        val priceValueCTA: CTA? = null,
        val orderTitleCTA: CTA? = null,
        val orderSubtitleCTA: CTA? = null,
        val callDeliveryAgentCTA: CTA? = null,
        val rateOrderCTA: CTA? = null,
        val ratedOrderCTA: CTA? = null,
        val rateStarCTA: CTA? = null,
        val reportIssueCTA: CTA? = null,
        val reorderCTA: CTA? = null,
        val disableReorder: Boolean? = null,
        val disableClick: Boolean? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OrderHistoryInfo) return false

            if (paymentErrorMsgCTA != other.paymentErrorMsgCTA) return false
            if (paymentAmountLabelCTA != other.paymentAmountLabelCTA) return false
            if (paymentAmountValueCTA != other.paymentAmountValueCTA) return false
            if (ticketPendingCTA != other.ticketPendingCTA) return false
            if (ticketResolvedCTA != other.ticketResolvedCTA) return false
            if (deliveryTitleCTA != other.deliveryTitleCTA) return false
            if (otpLabelCTA != other.otpLabelCTA) return false
            if (otpValueCTA != other.otpValueCTA) return false
            if (deliveryStatusCTA != other.deliveryStatusCTA) return false
            if (paymentStatusCTA != other.paymentStatusCTA) return false
            if (itemsLabelCTA != other.itemsLabelCTA) return false
            if (itemsValueCTA != other.itemsValueCTA) return false
            if (priceLabelCTA != other.priceLabelCTA) return false
            if (priceValueCTA != other.priceValueCTA) return false
            if (orderTitleCTA != other.orderTitleCTA) return false
            if (orderSubtitleCTA != other.orderSubtitleCTA) return false
            if (callDeliveryAgentCTA != other.callDeliveryAgentCTA) return false
            if (rateOrderCTA != other.rateOrderCTA) return false
            if (ratedOrderCTA != other.ratedOrderCTA) return false
            if (rateStarCTA != other.rateStarCTA) return false
            if (reportIssueCTA != other.reportIssueCTA) return false
            if (reorderCTA != other.reorderCTA) return false
            if (disableReorder != other.disableReorder) return false
            if (disableClick != other.disableClick) return false

            return true
        }

        /**
         * A null value adds 0 before the next multiply by 31, so a null field and a field whose
         * hash is 0 count the same.
         */
        override fun hashCode(): Int {
            var result = paymentErrorMsgCTA?.hashCode() ?: 0
            result = 31 * result + (paymentAmountLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (paymentAmountValueCTA?.hashCode() ?: 0)
            result = 31 * result + (ticketPendingCTA?.hashCode() ?: 0)
            result = 31 * result + (ticketResolvedCTA?.hashCode() ?: 0)
            result = 31 * result + (deliveryTitleCTA?.hashCode() ?: 0)
            result = 31 * result + (otpLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (otpValueCTA?.hashCode() ?: 0)
            result = 31 * result + (deliveryStatusCTA?.hashCode() ?: 0)
            result = 31 * result + (paymentStatusCTA?.hashCode() ?: 0)
            result = 31 * result + (itemsLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (itemsValueCTA?.hashCode() ?: 0)
            result = 31 * result + (priceLabelCTA?.hashCode() ?: 0)
            result = 31 * result + (priceValueCTA?.hashCode() ?: 0)
            result = 31 * result + (orderTitleCTA?.hashCode() ?: 0)
            result = 31 * result + (orderSubtitleCTA?.hashCode() ?: 0)
            result = 31 * result + (callDeliveryAgentCTA?.hashCode() ?: 0)
            result = 31 * result + (rateOrderCTA?.hashCode() ?: 0)
            result = 31 * result + (ratedOrderCTA?.hashCode() ?: 0)
            result = 31 * result + (rateStarCTA?.hashCode() ?: 0)
            result = 31 * result + (reportIssueCTA?.hashCode() ?: 0)
            result = 31 * result + (reorderCTA?.hashCode() ?: 0)
            result = 31 * result + (disableReorder?.hashCode() ?: 0)
            result = 31 * result + (disableClick?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OrderHistoryInfo(paymentErrorMsgCTA=$paymentErrorMsgCTA, paymentAmountLabelCTA=$paymentAmountLabelCTA, paymentAmountValueCTA=$paymentAmountValueCTA, ticketPendingCTA=$ticketPendingCTA, ticketResolvedCTA=$ticketResolvedCTA, deliveryTitleCTA=$deliveryTitleCTA, otpLabelCTA=$otpLabelCTA, otpValueCTA=$otpValueCTA, deliveryStatusCTA=$deliveryStatusCTA, paymentStatusCTA=$paymentStatusCTA, itemsLabelCTA=$itemsLabelCTA, itemsValueCTA=$itemsValueCTA, priceLabelCTA=$priceLabelCTA, priceValueCTA=$priceValueCTA, orderTitleCTA=$orderTitleCTA, orderSubtitleCTA=$orderSubtitleCTA, callDeliveryAgentCTA=$callDeliveryAgentCTA, rateOrderCTA=$rateOrderCTA, ratedOrderCTA=$ratedOrderCTA, rateStarCTA=$rateStarCTA, reportIssueCTA=$reportIssueCTA, reorderCTA=$reorderCTA, disableReorder=$disableReorder, disableClick=$disableClick)"
        }


    }

    /**
     * Nothing is cached, so each call reflects the order's current state. With a null order, every
     * conditional piece comes out null. The title and subtitle are still built, and the title then
     * interpolates a null orderId.
     */
    fun buildOrderHistoryInfo(): OrderHistoryInfo {
        // The same resource symbol is put in front of both the payable amount and the total price.
        val currencySymbol = DialogHelper.getResourceString(R.string.currency_symbol)

        // Payment
        val paymentErrorMsgCTA = if (!order?.paymentMessage.isNullOrBlank()) {
            CTA(title = order?.paymentMessage)
        } else null

        // paymentEnabled is an integer flag. Any value above 0 counts as enabled, and null counts
        // as 0.
        val paymentEnabled = (order?.paymentEnabled ?: 0) > 0
        val payableAmount = order?.payableAmount ?: 0.0

        // Both conditions must hold. For example, paymentEnabled 1 with payableAmount 0.0 gives
        // false, so neither the label nor the value is built.
        val showPayableAmount = paymentEnabled && payableAmount > 0.0

        val paymentAmountLabelCTA = if (showPayableAmount) {
            CTA(title = "Pay due amount")
        } else null

        val paymentAmountValueCTA = if (showPayableAmount) {
            CTA(title = "$currencySymbol${payableAmount.formatPrice()}")
        } else null

        // Tickets
        val ticketPendingCTA = order?.pendingTickets
        val ticketResolvedCTA = order?.resolvedTickets

        // Delivery
        val deliveryTitleCTA = order?.deliveryInfoTag
        // The label and value are always built as a pair, so a blank OTP hides both.
        val showOtp = !order?.deliveryOtp.isNullOrBlank()

        val otpLabelCTA = if (showOtp) {
            CTA(title = "OTP:", leadingIcon = DrawableIds.otpIcon)
        } else null

        val otpValueCTA = if (showOtp) {
            CTA(title = order?.deliveryOtp)
        } else null

        val deliveryStatusCTA = order?.deliveryStatusTag

        // Order details
        val paymentStatusCTA = order?.paymentStatusTag

        // The count picks the label wording. For example, 1 gives "Item:", 3 gives "Items:", and 0
        // or null builds neither label nor value.
        val itemCount = order?.productCount ?: 0
        val hasItems = itemCount > 0
        val itemsLabelCTA = if (hasItems) {
            val label = if (itemCount > 1) "Items:" else "Item:"
            CTA(title = label, leadingIcon = DrawableIds.itemsIcon)
        } else null

        val itemsValueCTA = if (hasItems) {
            CTA(title = itemCount.toString())
        } else null

        // A null or zero total hides both price CTAs.
        val totalPrice = order?.totalPrice ?: 0.0
        val hasPrice = totalPrice > 0.0

        val priceLabelCTA = if (hasPrice) {
            CTA(title = "Price:", leadingIcon = DrawableIds.priceIcon)
        } else null

        val priceValueCTA = if (hasPrice) {
            CTA(title = "$currencySymbol${totalPrice.formatPrice()}")
        } else null

        // This title and the subtitle below are built unconditionally.
        val orderTitleCTA = CTA(title = "Order ID: ${order?.orderId}")

        // Converts the creation timestamp from the first pattern, which has no zone, into day,
        // short month, two-digit year and 12-hour time with an AM/PM marker.
        val formattedDate = DialogHelper.formatDate(
            order?.creationDatetime,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd MMM yy, hh:mm aa"
        )

        val orderSubtitleCTA = CTA(title = "Ordered on $formattedDate")

        // Actions
        val callDeliveryAgentCTA = order?.deliveryData?.cta

        // A missing rating object or value reads as 0, meaning not yet rated.
        val rating = order?.orderRating?.orderRating ?: 0

        var rateOrderCTA: CTA? = null
        var ratedOrderCTA: CTA? = null
        var rateStarCTA: CTA? = null

        // A positive rating shows the given rating, and no rate button is built. Ratings 1 and 2
        // use the first color and 3 or more use the second, applied to both background and border.
        if (rating > 0) {
            val bgColor = if (rating < 3) "#E03546" else "#3AB757"

            ratedOrderCTA = CTA(title = "You rated")

            rateStarCTA = CTA(
                title = rating.toString(),
                titleColor = "#FFFFFF",
                backgroundColor = bgColor,
                borderColor = bgColor,
                leadingIcon = DrawableIds.starIcon
            )
        } else if (order?.ratingEnabled == true) {
            rateOrderCTA = CTA(title = "Rate Order")
        }

        // Report issue
        val reportIssueCTA = when {
            order?.pendingTickets != null || order?.resolvedTickets != null -> {
                CTA(
                    title = "View ticket",
                    clickForwardKey = order.reportIssueAction,
                    leadingIcon = DrawableIds.issueIcon
                )
            }

            // Comparing to true also smart-casts order to non-null. Both branches forward the same
            // reportIssueAction key.
            order?.reportIssueEnable == true -> {
                CTA(
                    title = "Report issue",
                    clickForwardKey = order.reportIssueAction,
                    leadingIcon = DrawableIds.issueIcon
                )
            }

            else -> null
        }

        // Re-order is always built. Whether it may be used travels separately in disableReorder.
        val reorderCTA = CTA(title = "Re-order", leadingIcon = DrawableIds.reorderIcon)

        return OrderHistoryInfo(
            paymentErrorMsgCTA = paymentErrorMsgCTA,
            paymentAmountLabelCTA = paymentAmountLabelCTA,
            paymentAmountValueCTA = paymentAmountValueCTA,
            ticketPendingCTA = ticketPendingCTA,
            ticketResolvedCTA = ticketResolvedCTA,
            deliveryTitleCTA = deliveryTitleCTA,
            otpLabelCTA = otpLabelCTA,
            otpValueCTA = otpValueCTA,
            deliveryStatusCTA = deliveryStatusCTA,
            paymentStatusCTA = paymentStatusCTA,
            itemsLabelCTA = itemsLabelCTA,
            itemsValueCTA = itemsValueCTA,
            priceLabelCTA = priceLabelCTA,
            priceValueCTA = priceValueCTA,
            orderTitleCTA = orderTitleCTA,
            orderSubtitleCTA = orderSubtitleCTA,
            callDeliveryAgentCTA = callDeliveryAgentCTA,
            rateOrderCTA = rateOrderCTA,
            ratedOrderCTA = ratedOrderCTA,
            rateStarCTA = rateStarCTA,
            reportIssueCTA = reportIssueCTA,
            reorderCTA = reorderCTA,
            disableReorder = order?.disableReorder,
            disableClick = order?.disableClick
        )
    }

    /**
     * Only the order copy and the selection flag are passed in, so type and typeInt fall back to
     * their defaults. copyFrom then brings over the base-class state of this instance.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPOrderHistoryItemWidgetConfig(order?.copy(), isSelectedForPayment)
            .apply {
                copyFrom(this@HPOrderHistoryItemWidgetConfig)
            }
    }

    /**
     * Rows match on orderId alone. If newItem is another class, the right side is null, so a
     * config whose own order or orderId is null also reports a match.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return order?.orderId == (newItem as? HPOrderHistoryItemWidgetConfig)?.order?.orderId
    }

    override fun toString(): String {
        return "HPOrderHistoryItemWidgetConfig(order=$order, isSelectedForPayment=$isSelectedForPayment, type=$type, typeInt=$typeInt)"
    }

    /**
     * No file descriptors are written, so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is a presence marker, the order, the flag, type and typeInt.
     * createFromParcel reads them back in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The 0/1 marker lets the reader know whether an OrderedItem follows.
        if (order == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            order.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isSelectedForPayment) 1 else 0)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPOrderHistoryItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPOrderHistoryItemWidgetConfig {
                // Reads the presence marker and only then consumes the order's own parcel data.
                val order = if (parcel.readInt() == 0) null else OrderedItem.CREATOR.createFromParcel(parcel)
                val isSelectedForPayment = parcel.readInt() != 0
                // writeToParcel always writes the non-null type, so the read here is expected to
                // be non-null.
                val type = parcel.readString()!!
                val typeInt = parcel.readInt()
                return HPOrderHistoryItemWidgetConfig(order, isSelectedForPayment, type, typeInt)
            }

            override fun newArray(size: Int): Array<HPOrderHistoryItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }


}

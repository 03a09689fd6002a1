/*
 * Wraps one ordered item as a list-row config that can be parcelled, copied and compared, and
 * turns that order into a set of optional CTAs for the row. buildCtas reads only the order and
 * returns an OrderHistoryInfo in which a null slot means that element is absent. writeToParcel and
 * the Parcel constructor must keep the same field order: presence flag and order, selection flag,
 * type string, then typeInt. equals, hashCode and the parcel format all cover the same four
 * constructor values, while isSameItemType looks only at orderId.
 */
package orderhistory2

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import app.widgets.BaseConfig
import app.model2.CTA
import app.model2.OrderedItem
import res.DrawableIds

/**
 * isSelectedForPayment is a var, so it is the one value that can change after construction;
 * changing it changes equals and hashCode but not isSameItemType.
 */
class OrderHistoryItemConfig(
    val order: OrderedItem? = null,
    var isSelectedForPayment: Boolean = false,
    private val type: String = "hp_order_history_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    /**
     * The key is the type string, so two configs share a key whenever they share type, whatever
     * their orders.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * Reads back what writeToParcel writes, in the same order; a leading 0 means no order follows,
     * and readString()!! throws if the type string is null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) OrderedItem.CREATOR.createFromParcel(parcel) else null,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    )

    /**
     * Builds a new config that takes the order through its copy(); copyFrom(this) runs only after
     * construction, so whatever it sets lands on top of the constructor values.
     */
    override fun asConfig(): BaseConfig {
        // type and typeInt are passed here, so the new config keeps this instance's.
        return OrderHistoryItemConfig(
            order = order?.copy(),
            isSelectedForPayment = isSelectedForPayment,
            type = type,
            typeInt = typeInt
        ).also {
            it.copyFrom(this)
        }
    }

    /**
     * Matches on orderId among configs of this class. If both ids resolve to null, the items count
     * as the same; a newItem of another class never matches.
     */
    override fun isSameItemType(newItem: BaseConfig): Boolean =
        newItem is OrderHistoryItemConfig && order?.orderId == newItem.order?.orderId

    /**
     * A null or non-positive order field yields a null CTA; orderTitleCTA, orderSubtitleCTA and
     * reorderCTA are built in every case, so with a null order or orderId the title reads Order
     * ID: null.
     */
    fun buildCtas(): OrderHistoryInfo {
        val defaultLabel = DialogHelper.defaultLabel
        val paymentErrorMsgCTA = if (!order?.paymentMessage.isNullOrBlank()) CTA(
            text = order?.paymentMessage,
        ) else null

        // Label and value share one test: paymentEnabled 1 with payableAmount 250.0 gives Pay due
        // amount and defaultLabel plus formatPrice(250.0), while paymentEnabled 0 or an amount of
        // 0.0 drops both.
        val paymentAmountLabelCTA = if ((order?.paymentEnabled
                ?: 0) > 0 && (order?.payableAmount ?: 0.0) > 0
        ) CTA(
            text = "Pay due amount",
        ) else null

        val paymentAmountValueCTA = if ((order?.paymentEnabled
                ?: 0) > 0 && (order?.payableAmount ?: 0.0) > 0
        ) CTA(
            text = defaultLabel + formatPrice(order?.payableAmount ?: 0.0)
        ) else null

        // Ticket, delivery and status tags are taken from the order as they are, with no check.
        val ticketPendingCTA = order?.pendingTickets

        val ticketResolvedCTA = order?.resolvedTickets

        val deliveryTitleCTA = order?.deliveryInfoTag

        val otpLabelCTA = if (!order?.deliveryOtp.isNullOrBlank()) CTA(
            text = "OTP:",
            imageIcon = DrawableIds.otpIcon
        ) else null

        val otpValueCTA = if (!order?.deliveryOtp.isNullOrBlank()) CTA(
            text = order?.deliveryOtp
        ) else null

        val deliveryStatusCTA = order?.deliveryStatusTag

        val paymentStatusCTA = order?.paymentStatusTag

        // A productCount of 1 gives Item:, 3 gives Items:, and 0 or null drops both item CTAs.
        val itemsLabelCTA = if ((order?.productCount ?: 0) > 0) CTA(
            text = if ((order?.productCount ?: 0) > 1) "Items:" else "Item:",
            imageIcon = DrawableIds.itemsIcon
        ) else null

        val itemsValueCTA = if ((order?.productCount ?: 0) > 0) CTA(
            text = (order?.productCount ?: 0).toString()
        ) else null

        val priceLabelCTA = if ((order?.totalPrice ?: 0.0) > 0) CTA(
            text = "Price:",
            imageIcon = DrawableIds.priceIcon
        ) else null

        val priceValueCTA = if ((order?.totalPrice ?: 0.0) > 0) CTA(
            text = defaultLabel + formatPrice(order?.totalPrice ?: 0.0)
        ) else null

        val orderTitleCTA = CTA(
            text = "Order ID: ${order?.orderId}"
        )

        // formatDate gets the input pattern yyyy-MM-dd'T'HH:mm:ss and an output pattern, and its
        // result is placed after Ordered on.
        val orderSubtitleCTA = CTA(
            text = "Ordered on ${
                DialogHelper.formatDate(
                    order?.creationDatetime,
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "dd MMM yy, hh:mm aa",
                )
            }"
        )

        val callDeliveryAgentCTA = order?.deliveryData?.cta

        val rateOrderCTA: CTA?
        val ratedOrderCTA: CTA?
        val rateStarCTA: CTA?

        if ((order?.orderRating?.orderRating ?: 0) > 0) {
            // A rating above 0 shows the rated pair and hides Rate Order; a rating of 2 takes the
            // first color and 4 the second, each used for both background and border.
            val color = if ((order?.orderRating?.orderRating ?: 0) < 3) "#E03546" else "#3AB757"
            ratedOrderCTA = CTA(
                text = "You rated",
            )
            rateStarCTA = CTA(
                text = "${order?.orderRating?.orderRating}",
                textColor = "#FFFFFF",
                bgColor = color,
                borderColor = color,
                imageIcon = DrawableIds.starIcon
            )
            rateOrderCTA = null
        } else {
            // With no rating, Rate Order appears only when ratingEnabled is exactly true, so a
            // null flag counts as false.
            rateOrderCTA = if (order?.ratingEnabled == true) CTA(
                text = "Rate Order",
            ) else null
            ratedOrderCTA = null
            rateStarCTA = null
        }

        // If either ticket field is non-null this becomes View ticket whatever reportIssueEnable
        // holds; with both null, Report issue appears only if reportIssueEnable is true.
        val reportIssueCTA =
            if (order?.pendingTickets == null && order?.resolvedTickets == null) if (order?.reportIssueEnable == true) CTA(
                text = "Report issue",
                imageIcon = DrawableIds.ticketIcon
            ) else null else CTA(
                text = "View ticket",
                imageIcon = DrawableIds.ticketIcon
            )

        val reorderCTA = CTA(
            text = "Re-order",
            imageIcon = DrawableIds.reorderIcon
        )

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
            reorderCTA = reorderCTA
        )
    }

    /**
     * Every slot defaults to null, so a caller that builds it by name can leave out any element.
     */
    data class OrderHistoryInfo(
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
        val reorderCTA: CTA? = null
    )

    /**
     * Compares all four constructor values, while isSameItemType compares only orderId, so two
     * configs for one order that differ only in selection are the same item but not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is OrderHistoryItemConfig) {
            return order == other.order &&
                    isSelectedForPayment == other.isSelectedForPayment &&
                    type == other.type && typeInt == other.typeInt
        }
        return false
    }

    /**
     * Folds the same four values that equals compares, multiplying by 31 at each step, so equal
     * configs hash alike; a new field must go into both methods.
     */
    override fun hashCode(): Int {
        var result = order?.hashCode() ?: 0
        result = 31 * result + (if (isSelectedForPayment) 1 else 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPOrderHistoryItemWidgetConfig(order=$order, isSelectedForPayment=$isSelectedForPayment, type=$type, typeInt=$typeInt)"
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The 1 or 0 written before the order is the presence flag that the Parcel constructor checks
     * before it calls OrderedItem.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (order != null) {
            parcel.writeInt(1)
            order.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isSelectedForPayment) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * expects, and the companion also holds TYPE, the default typeInt.
     */
    companion object CREATOR :
        Parcelable.Creator<OrderHistoryItemConfig> {
        /** The view type of an order history row (its typeInt). */
        const val TYPE: Int = 93

        override fun createFromParcel(parcel: Parcel): OrderHistoryItemConfig {
            return OrderHistoryItemConfig(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OrderHistoryItemConfig?> {
            return arrayOfNulls(size)
        }
    }
}

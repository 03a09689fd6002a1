/*
 * Wraps an optional SplitOrder for one delivery and turns it into the flat DeliveryItemInfo that
 * DeliveryItemWidget displays. getKey and getType return the stored type string and view type,
 * which identify this widget. The config is Parcelable. writeToParcel writes a presence flag, the
 * SplitOrder if present, then type and typeInt. createFromParcel reads them back in exactly that
 * order.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable
import app.model2.SplitOrder
import app.text.parseColorOrNull
import app.widgets.BaseConfig

/**
 * type and typeInt default to this widget's key and TYPE, and are kept through both copying and
 * parceling.
 */
data class DeliveryItemWidgetConfig(
    val splitOrder: SplitOrder?,
    private val type: String = "hp_order_success_delivery_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * splitOrder is copied and type and typeInt are kept; copyFrom then brings
     * over BaseConfig state.
     */
    override fun asConfig(): BaseConfig {
        val copy = DeliveryItemWidgetConfig(
            splitOrder?.copy(),
            type = type,
            typeInt = typeInt
        )
        copy.copyFrom(this)
        return copy
    }

    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    /**
     * The info is rebuilt on each access rather than cached, so it always reflects splitOrder. For
     * the slot string, a date "A" and slot "B" give "A | B". A missing delivery gives "null |
     * null", because string templates print null.
     */
    val deliveryItemInfo: DeliveryItemInfo
        get() {
            // The payment status text and its three colors are filled only when the text is
            // non-blank; otherwise all four are null. A missing or invalid color is also null.
            return DeliveryItemInfo(
                splitOrder?.delivery?.deliveryByIcon,
                splitOrder?.delivery?.title,
                "${splitOrder?.delivery?.date} | ${splitOrder?.delivery?.slot}",
                splitOrder?.delivery?.productsImage
                    ?: emptyList<String>(),
                splitOrder?.delivery?.items,
                splitOrder?.otp,
                splitOrder?.orderId,
                if (splitOrder?.paymentStatus?.text.isNullOrBlank()
                        .not()
                ) splitOrder?.paymentStatus?.text else null,
                if (splitOrder?.paymentStatus?.text.isNullOrBlank()
                        .not()
                ) splitOrder?.paymentStatus?.textColor.parseColorOrNull() else null,
                if (splitOrder?.paymentStatus?.text.isNullOrBlank()
                        .not()
                ) splitOrder?.paymentStatus?.bgColor.parseColorOrNull() else null,
                if (splitOrder?.paymentStatus?.text.isNullOrBlank()
                        .not()
                ) splitOrder?.paymentStatus?.borderColor.parseColorOrNull() else null,
                splitOrder?.balance
            )
        }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "HPOrderSuccessDeliveryItemWidgetConfig(splitOrder=$splitOrder, type=${getKey()}, typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 1 or 0 flag tells createFromParcel whether a SplitOrder follows, so a null order
        // reads back as null without consuming its fields.
        if (splitOrder != null) {
            parcel.writeInt(1)
            splitOrder.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // type is a non-null String, so the readString()!! on the reading side gets back what was
        // written here.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryItemWidgetConfig> {
        // The view type of this widget in ConfigAdapter.
        const val TYPE: Int = 77

        /**
         * The argument order mirrors writeToParcel: flag and SplitOrder, then type, then typeInt.
         * Reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryItemWidgetConfig {
            return DeliveryItemWidgetConfig(
                if (parcel.readInt() != 0) SplitOrder.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Slots start null and are filled by the Parcelable framework.
         */
        override fun newArray(size: Int): Array<DeliveryItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The view-ready values for one delivery row, all nullable so that missing parts of the
     * SplitOrder pass through as null.
     */
    data class DeliveryItemInfo(
        val headerIconUrl: String?,
        val headerStr: String?,
        val deliverySlotStr: String?,
        val productImageList: List<String>?,
        val itemCountStr: String?,
        val otpStr: String?,
        val orderIdStr: String?,
        val paymentStatusText: String?,
        val paymentStatusTextColor: Int?,
        val paymentStatusBgColor: Int?,
        val paymentStatusStrokeColor: Int?,
        val toPayStr: String?,
    ) {
        override fun toString(): String {
            return "DeliveryItemInfo(headerIconURL=$headerIconUrl, headerStr=$headerStr" +
                ", deliverySlotStr=$deliverySlotStr, productImageList=$productImageList" +
                ", itemCountStr=$itemCountStr, otpStr=$otpStr, orderIdStr=$orderIdStr" +
                ", paymentStatusText=$paymentStatusText, paymentStatusTextColor=$paymentStatusTextColor" +
                ", paymentStatusBgColor=$paymentStatusBgColor, paymentStatusStrokeColor=$paymentStatusStrokeColor" +
                ", toPayStr=$toPayStr)"
        }
    }
}

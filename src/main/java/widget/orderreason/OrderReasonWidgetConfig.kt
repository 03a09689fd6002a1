/*
 * Holds the data for one order reason widget: the reason, whether it is selected, and a key and
 * type number that default to this widget's values. asConfig builds an independent copy.
 * writeToParcel and CREATOR.createFromParcel must use the same field order: a presence flag with
 * the reason, the selected flag as an int, the key, then the type number.
 */
package widget.orderreason

import android.os.Parcel
import android.os.Parcelable
import app.model2.RatingReasonsMeta
import app.widgets.BaseConfig

internal data class OrderReasonWidgetConfig constructor(
    val orderReason: RatingReasonsMeta? = null,
    var isSelected: Boolean = false,
    private val type: String = "hp_order_reason_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        // The reason is copied with copy() and copyFrom(this) runs on the finished copy, so
        // toggling the copy's isSelected leaves this instance alone.
        return OrderReasonWidgetConfig(orderReason?.copy(), isSelected, type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    override fun toString(): String {
        return "HPOrderReasonWidgetConfig(orderReason=$orderReason, isSelected=$isSelected, type=$type, typeInt=$typeInt)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 or 0 tells the reader whether a reason follows, so a null reason comes back
        // as null.
        if (orderReason != null) {
            parcel.writeInt(1)
            orderReason.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<OrderReasonWidgetConfig> {
        const val TYPE: Int = 33
        override fun createFromParcel(parcel: Parcel): OrderReasonWidgetConfig {
            // Reads in write order; the !! on the key holds for parcels written here, because type
            // is never null when written.
            return OrderReasonWidgetConfig(
                if (parcel.readInt() != 0) RatingReasonsMeta.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<OrderReasonWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Carries the order status shown by the success animation and serializes it as a presence int,
 * then the OrderStatus body when present, then the key and the type int. The Parcel constructor
 * mirrors that order. asConfig copies the order status through OrderStatus.copy, then copies
 * base-class state across.
 */
package app.widget.ordersuccess

import android.os.Parcel
import android.os.Parcelable
import app.model2.OrderStatus
import app.widgets.BaseConfig

data class HPOrderSuccessAnimWidgetConfig(
    val orderStatus: OrderStatus?,
    private val type: String = "hp_order_success_anim_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        return HPOrderSuccessAnimWidgetConfig(orderStatus?.copy(), type = type, typeInt = typeInt).also {
            it.copyFrom(this)
        }
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) OrderStatus.CREATOR.createFromParcel(parcel) else null,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag first, then the order status when present
        if (orderStatus != null) {
            parcel.writeInt(1)
            orderStatus.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderSuccessAnimWidgetConfig> {
        const val TYPE: Int = 75
        override fun createFromParcel(parcel: Parcel): HPOrderSuccessAnimWidgetConfig {
            return HPOrderSuccessAnimWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPOrderSuccessAnimWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}

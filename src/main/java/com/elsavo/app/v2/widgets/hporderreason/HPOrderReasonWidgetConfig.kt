/*
 * Describes one selectable reason in the order-rating flow, holding the reason and whether it is
 * chosen. asWidget returns a copy with a copied reason, and the parcel methods share a fixed field
 * order.
 */
package com.elsavo.app.v2.widgets.hporderreason

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.RatingReasonsMeta
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderReasonWidgetConfig(
    val orderReason: RatingReasonsMeta? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_order_reason_widget",
    val typeInt: Int = 33
) : HPWidgetConfig() {

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun asWidget(): HPWidgetConfig = HPOrderReasonWidgetConfig(
        orderReason = orderReason?.copy(),
        isSelected = isSelected
    ).apply { this@apply.copyFrom(this@HPOrderReasonWidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a missing reason. Otherwise a 1 is followed by the reason's own fields
        // inline, which RatingReasonsMeta.CREATOR reads back.
        if (orderReason == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            orderReason.writeToParcel(parcel, flags)
        }
        // The boolean goes out as an int and is read back as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderReasonWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderReasonWidgetConfig {
            return HPOrderReasonWidgetConfig(
                if (parcel.readInt() == 0) null else RatingReasonsMeta.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderReasonWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a homepage order-filter widget that carries an optional OrderType and a selection
 * flag. Its key and view type come straight from the type and typeInt fields, and asWidget returns
 * an independent copy. writeToParcel and CREATOR.createFromParcel write and read the same fields
 * in the same order, so they must be changed together.
 */
package com.elsavo.app.v2.widgets.hpfilterorder

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPFilterOrderWidgetConfig(
    val keyValue: OrderType? = null,
    var isSelected: Boolean = false,
    private val type: String = "hp_filter_order_widget",
    private val typeInt: Int = 15
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        // Fresh copy with default type values; base-class state is taken over via copyFrom
        return HPFilterOrderWidgetConfig(
            keyValue = keyValue?.copy(),
            isSelected = isSelected
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 presence flag comes before the OrderType, so a null keyValue costs one int and the
        // reader knows whether to call OrderType.createFromParcel.
        dest.writeInt(if (keyValue == null) 0 else 1)
        keyValue?.writeToParcel(dest, flags)
        dest.writeInt(if (isSelected) 1 else 0)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPFilterOrderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPFilterOrderWidgetConfig {
            // Kotlin evaluates named arguments in the order they are written, and this order
            // matches writeToParcel; reordering them would make the parcel read wrongly.
            return HPFilterOrderWidgetConfig(
                keyValue = if (parcel.readInt() == 0) null else OrderType.createFromParcel(parcel),
                isSelected = parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPFilterOrderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

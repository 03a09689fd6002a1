/*
 * Holds the state of a cart product row that has a selection checkbox: the product, a divider flag
 * and a nullable selected flag. asWidget builds the copy that is handed out. writeToParcel and
 * CREATOR must keep the same field order, and the view type and key come from the constructor.
 */
package com.elsavo.app.v2.widgets.hpcartv2productcheckbox

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCartV2ItemCbWidgetConfig(
    var cartProduct: ProductV2? = null,
    var showDivider: Boolean = false,
    var isSelected: Boolean? = null,
    private val type: String = "hp_cart_item_cb_widget_v2",
    private val typeInt: Int = 146
): HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig = HPCartV2ItemCbWidgetConfig(
        cartProduct = cartProduct?.copy(),
        showDivider = showDivider,
        isSelected = isSelected
    ).also { it.copyFrom(this) }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartProduct!!.writeToParcel(dest, flags)
        }

        dest.writeInt(if (showDivider) 1 else 0)
        // isSelected has three states, so it is written as a presence int followed by a value int:
        // null gives 0, true gives 1 then 1, and false gives 1 then 0.
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelected == true) 1 else 0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCartV2ItemCbWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartV2ItemCbWidgetConfig {
            // Reading mirrors the write order. The selected flag is read as a presence int and
            // then a value, so a lone 0 restores null.
            return HPCartV2ItemCbWidgetConfig(
                if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCartV2ItemCbWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }


}

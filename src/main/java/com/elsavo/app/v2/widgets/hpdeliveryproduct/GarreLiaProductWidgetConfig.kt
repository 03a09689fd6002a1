/*
 * Wraps an optional GarreLiaProductsPopup.DeliverItem as a home-page widget config with
 * hand-written Parcel support. Fields go out as a presence int, the item's own parcel data when
 * present, then the type string and typeInt, and createFromParcel reads them back in that same
 * order.
 */
package com.elsavo.app.v2.widgets.hpdeliveryproduct

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.popup.GarreLiaProductsPopup
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class GarreLiaProductWidgetConfig(
    var deliveryProductItem: GarreLiaProductsPopup.DeliverItem?,
    private val type: String = "hp_delivery_product_widget",
    private val typeInt: Int = 172
) : HPWidgetConfig() {

    /**
     * The duplicate holds a copy() of the item plus the default type and typeInt, and copyFrom
     * then receives this instance.
     */
    override fun asWidget(): HPWidgetConfig = GarreLiaProductWidgetConfig(
        this.deliveryProductItem?.copy()
    ).apply {
        this.copyFrom(this@GarreLiaProductWidgetConfig)
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // 0 marks a missing value, 1 a present one
            if (deliveryProductItem == null) {
                writeInt(0)
            } else {
                writeInt(1)
                deliveryProductItem!!.writeToParcel(parcel, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarreLiaProductWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): GarreLiaProductWidgetConfig {
            return GarreLiaProductWidgetConfig(
                deliveryProductItem =
                if (parcel.readInt() == 0) null else GarreLiaProductsPopup.DeliverItem.CREATOR.createFromParcel(
                    parcel
                ),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GarreLiaProductWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}

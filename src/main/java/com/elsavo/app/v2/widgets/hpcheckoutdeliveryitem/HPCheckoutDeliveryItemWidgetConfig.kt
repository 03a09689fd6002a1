/*
 * Carries an optional DeliveryPackage and an optional Boolean flag as a widget configuration, and
 * moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel keep the same
 * order: a presence int and body per nullable field, then type and typeInt. asWidget rebuilds an
 * instance from a copy of the package and the same flag, then calls copyFrom on it with this
 * instance.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DeliveryPackage
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCheckoutDeliveryItemWidgetConfig(
    val deliveryPackage: DeliveryPackage? = null,
    val isLastItemOfList: Boolean? = null,
    val type: String = "hp_checkout_delivery_item_widget",
    val typeInt: Int = 74
) : HPWidgetConfig() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPCheckoutDeliveryItemWidgetConfig> = object : Parcelable.Creator<HPCheckoutDeliveryItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) = HPCheckoutDeliveryItemWidgetConfig(
                if (parcel.readInt() != 0) DeliveryPackage.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()!!,
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<HPCheckoutDeliveryItemWidgetConfig?> = arrayOfNulls(size)
        }
    }


    override fun asWidget(): HPWidgetConfig {
        val deliveryPackageCopy = deliveryPackage?.copy()
        val isLastItemOfListCopy = isLastItemOfList
        // type and typeInt are left to their defaults here, so the copy reports key
        // hp_checkout_delivery_item_widget and view type 74 whatever this instance holds.
        val config = HPCheckoutDeliveryItemWidgetConfig(
            deliveryPackageCopy,
            isLastItemOfListCopy
        )
        config.copyFrom(this)
        return config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (deliveryPackage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryPackage.writeToParcel(parcel, flags)
        }

        // This must stay in step with the two-int read in createFromParcel, or every later field
        // is read from the wrong position.
        if (isLastItemOfList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLastItemOfList) 1 else 0)
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}

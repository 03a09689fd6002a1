/*
 * Carries an optional CheckoutHeader and an optional HPWidgetTextImageType2Data as a widget
 * configuration, along with a type key and a view-type number, and moves it through an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel share one fixed order: a presence int and
 * body for each nullable field, then type, then typeInt. A change to one must be mirrored in the
 * other. asWidget builds a fresh instance from copies of both fields and then calls copyFrom on it
 * with this instance.
 */
package com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.CheckoutHeader
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCheckoutDeliveryHeaderWidgetConfig(
    val header: CheckoutHeader?,
    val digitalChallanData: HPWidgetTextImageType2Data?,
    val type: String = "hp_checkout_delivery_header_widget",
    val typeInt: Int = 73
): HPWidgetConfig() {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcel machinery
         * looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<HPCheckoutDeliveryHeaderWidgetConfig> = object : Parcelable.Creator<HPCheckoutDeliveryHeaderWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPCheckoutDeliveryHeaderWidgetConfig {
                return HPCheckoutDeliveryHeaderWidgetConfig(
                    if (parcel.readInt() != 0) CheckoutHeader.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<HPCheckoutDeliveryHeaderWidgetConfig?> = arrayOfNulls(size)
        }
    }

    override fun asWidget(): HPWidgetConfig {
        val headerCopy = header?.copy()
        val digitalChallanDataCopy = digitalChallanData?.copy()

        // Only the two data fields are passed, so the new instance takes the default type and
        // typeInt rather than this instance's values.
        val config = HPCheckoutDeliveryHeaderWidgetConfig(
            headerCopy,
            digitalChallanDataCopy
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


    /**
     * With the defaults, this is 73 and getUniqueKey gives hp_checkout_delivery_header_widget.
     */
    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (digitalChallanData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalChallanData.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}

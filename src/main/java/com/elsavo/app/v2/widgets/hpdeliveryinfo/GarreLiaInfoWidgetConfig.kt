/*
 * Carries an optional DeliveryInfoPOJO as a home-page widget config and flattens it into a Parcel
 * by hand. writeToParcel and createFromParcel must stay in lockstep: a presence int, the payload
 * when present, then the type string and typeInt.
 */
package com.elsavo.app.v2.widgets.hpdeliveryinfo

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.DeliveryInfoPOJO
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class GarreLiaInfoWidgetConfig(
    var deliveryInfoPOJO: DeliveryInfoPOJO?,
    private val type: String = "hp_delivery_info_widget",
    private val typeInt: Int = 168
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // The payload is duplicated through its copy(); type and typeInt fall back to the defaults
        // rather than this instance's values.
        return GarreLiaInfoWidgetConfig(
            this.deliveryInfoPOJO?.copy()
        ).apply {
            this.copyFrom(this@GarreLiaInfoWidgetConfig)
        }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // 0 marks a missing value, 1 a present one
            if (deliveryInfoPOJO == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The payload writes itself inline, so DeliveryInfoPOJO.CREATOR must read back
                // exactly what this call writes.
                deliveryInfoPOJO!!.writeToParcel(parcel, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GarreLiaInfoWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): GarreLiaInfoWidgetConfig {
            return GarreLiaInfoWidgetConfig(
                deliveryInfoPOJO =
                if (parcel.readInt() == 0) null else DeliveryInfoPOJO.CREATOR.createFromParcel(
                    parcel
                ),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GarreLiaInfoWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}

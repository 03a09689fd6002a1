/*
 * Holds two optional CTA objects and parcels them with writeParcelable. That call records each
 * value's class before its contents and accepts null, so no presence flags are needed.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HPWidgetTextImageBottomContainerData(
    @SerializedName("InfoText") val infoText: CTA? = null,
    @SerializedName("CTA") val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(infoText, flags)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageBottomContainerData> {
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageBottomContainerData {
            // Reads infoText first and cta second, mirroring writeToParcel. This class's class
            // loader is used to resolve each stored CTA class and its creator.
            return HPWidgetTextImageBottomContainerData(
                parcel.readParcelable(HPWidgetTextImageBottomContainerData::class.java.classLoader),
                parcel.readParcelable(HPWidgetTextImageBottomContainerData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<HPWidgetTextImageBottomContainerData?> {
            return arrayOfNulls(size)
        }
    }
}

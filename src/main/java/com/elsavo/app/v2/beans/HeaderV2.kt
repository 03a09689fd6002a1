/*
 * Pairs a header's button content with the CTA it triggers, filled by Gson from the Data and
 * Action keys. It is parceled as data then action, and the Parcel constructor reads them in that
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.button.ButtonData

data class HeaderV2(
    @SerializedName("Data") val data: ButtonData? = null,
    @SerializedName("Action") val ctaAction: CTAAction? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as ButtonData?,
        parcel.readParcelable(HeaderV2::class.java.classLoader),
    )

    override fun toString(): String = "HeaderV2(data=$data, ctaAction=$ctaAction)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(data)
        // writeParcelable records the CTA's class name or a null marker, so the reader needs a
        // class loader but no separate presence flag.
        parcel.writeParcelable(ctaAction, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HeaderV2> {
        override fun createFromParcel(parcel: Parcel): HeaderV2 {
            return HeaderV2(parcel)
        }

        override fun newArray(size: Int): Array<HeaderV2?> {
            return arrayOfNulls(size)
        }
    }
}

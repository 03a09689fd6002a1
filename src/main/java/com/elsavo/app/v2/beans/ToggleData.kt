/*
 * Pairs a subtitle text with an action for a toggle. Gson reads it from JSON, and it is passed as
 * a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class ToggleData(
    @SerializedName("Subtitle")
    val subtitle: TextData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(ToggleData::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(subtitle)
        parcel.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<ToggleData> {
        override fun createFromParcel(parcel: Parcel): ToggleData {
            return ToggleData(parcel)
        }

        override fun newArray(size: Int): Array<ToggleData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds a subtitle text and an optional action, filled from the "SubtitleV2" and "Action" JSON
 * keys and carried in a Parcel. Both fields are written with the parcel's own methods, which
 * handle null, so no presence flags are needed. The constructor must still read the subtitle
 * before the action.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class SubTitleContainerData(
    @SerializedName("SubtitleV2")
    val subtitle: TextData? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readParcelable(SubTitleContainerData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(subtitle)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SubTitleContainerData(title=$subtitle, action=$action)"
    }

    companion object CREATOR : Parcelable.Creator<SubTitleContainerData> {
        override fun createFromParcel(parcel: Parcel): SubTitleContainerData {
            return SubTitleContainerData(parcel)
        }

        override fun newArray(size: Int): Array<SubTitleContainerData?> {
            return arrayOfNulls(size)
        }
    }
}

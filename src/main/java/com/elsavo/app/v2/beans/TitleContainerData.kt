/*
 * Pairs a title text with an action for a title container, read from JSON under the keys TitleV2
 * and Action and passed between components as a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.text.TextData

data class TitleContainerData (
    @SerializedName("TitleV2")
    val title: TextData? = null,
    
    @SerializedName("Action")
    val action: CTAAction? = null
):  Parcelable {
    /**
     * Reads the title as a Serializable and casts it, then reads the action through readParcelable
     * with this class's loader, mirroring the order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as TextData?,
            parcel.readParcelable(TitleContainerData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleContainerData> {
        override fun createFromParcel(parcel: Parcel): TitleContainerData {
            return TitleContainerData(parcel)
        }

        override fun newArray(size: Int): Array<TitleContainerData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional title read from the "Title" JSON key and parcels it as a single Serializable
 * value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class ContainerData(
    @SerializedName("Title")
    val title: HPTextData? = null,
) : Parcelable {
    /**
     * This one readSerializable pairs with the one writeSerializable in writeToParcel; a null
     * title comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as HPTextData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContainerData> {
        override fun createFromParcel(parcel: Parcel): ContainerData {
            return ContainerData(parcel)
        }

        override fun newArray(size: Int): Array<ContainerData?> {
            return arrayOfNulls(size)
        }
    }
}

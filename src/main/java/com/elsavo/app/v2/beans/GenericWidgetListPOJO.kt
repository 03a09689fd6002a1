/*
 * Wraps a nullable GenericWidgetListResponse under the JSON key "response" so it can travel in a
 * Parcel. The response is written as an int presence flag followed by its own fields, and the
 * constructor reads the flag first, so the response is rebuilt only when the flag is non-zero.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericWidgetListPOJO(
    @SerializedName("response")
    val response: GenericWidgetListResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { GenericWidgetListResponse.CREATOR.createFromParcel(parcel) }
    )

    /**
     * Calling the response's writeToParcel directly, with no class name, matches the direct
     * CREATOR call used when reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericWidgetListPOJO> {
            override fun createFromParcel(parcel: Parcel) = GenericWidgetListPOJO(parcel)

            override fun newArray(size: Int): Array<GenericWidgetListPOJO?> = arrayOfNulls(size)
        }
    }
}

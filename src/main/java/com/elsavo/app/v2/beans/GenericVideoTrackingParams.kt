/*
 * Carries the tracking values for a video event, mapped from JSON by Gson, and makes them
 * Parcelable. The parcel constructor and writeToParcel must handle the four strings and then
 * referenceId in the same order. referenceId is a nullable Long, which Parcel cannot write
 * directly, so it goes behind an int presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericVideoTrackingParams(
    @SerializedName("element")
    val element: String? = null,
    @SerializedName("source_page")
    val source: String? = null,
    @SerializedName("reference_type")
    val referenceType: String? = null,
    @SerializedName("action")
    val actionType: String? = null,
    @SerializedName("reference_id")
    val referenceId: Long? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(element)
        parcel.writeString(source)
        parcel.writeString(referenceType)
        parcel.writeString(actionType)
        // For example, referenceId 42 writes 1 then 42, while null writes only 0. On reading, a 0
        // makes takeIf give null, so readLong is skipped and no bytes of the next value are used
        // up.
        if (referenceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(referenceId)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GenericVideoTrackingParams> {
            override fun createFromParcel(parcel: Parcel) = GenericVideoTrackingParams(parcel)

            override fun newArray(size: Int): Array<GenericVideoTrackingParams?> = arrayOfNulls(size)
        }
    }
}

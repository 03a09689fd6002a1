/*
 * Carries one carousel ad as a type string and a free-form Gson JSON payload, and parcels the
 * payload as its JSON text because JsonElement is not Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

@Keep
data class AdCarouselDataItem(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Data")
    val data: JsonElement? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * A null payload writes a null string, which the constructor returns as null without parsing.
     * An object with field id = 1 travels as the text {"id":1} and is parsed back into an equal
     * JsonObject.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(data?.toString())
    }

    /**
     * Reads type, then data, matching the write order.
     */
    constructor(dest: Parcel) : this(
        type = dest.readString(),
        data = dest.readString()?.let { JsonParser.parseString(it) }
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdCarouselDataItem> =
            object : Parcelable.Creator<AdCarouselDataItem> {
                override fun createFromParcel(parcel: Parcel): AdCarouselDataItem {
                    return AdCarouselDataItem(parcel)
                }

                override fun newArray(size: Int): Array<AdCarouselDataItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

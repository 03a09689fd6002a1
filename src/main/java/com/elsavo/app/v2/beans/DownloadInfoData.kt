/*
 * Carries a label, a value, a file name and free-form tracking JSON. It parcels all four as
 * nullable strings, turning the JSON tree into text on write and parsing it back on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DownloadInfoData(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("FileName")
    val fileName: String? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
):Parcelable{
    /**
     * Three strings are followed by the JSON tree as its text. writeString accepts null, so no
     * presence flags are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(fileName)
        // Any non-null tree, even an empty object, becomes its compact JSON text, such as {} or
        // {"a":1}.
        dest.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadInfoData> {
        override fun createFromParcel(parcel: Parcel): DownloadInfoData {
            return DownloadInfoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()?.let { JsonParser.parseString(it) }
            )
        }

        override fun newArray(size: Int): Array<DownloadInfoData?> {
            return arrayOfNulls(size)
        }
    }
}

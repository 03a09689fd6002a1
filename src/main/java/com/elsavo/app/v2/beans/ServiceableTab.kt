/*
 * Pairs a tab heading with an arbitrary JSON tree of tracking parameters. Gson fills the tree as a
 * JsonElement, which is not Parcelable, so it is parcelled as text.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class ServiceableTab(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("trackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // The JSON tree travels as its text, and null as a null string.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceableTab> {
        override fun createFromParcel(parcel: Parcel): ServiceableTab {
            return ServiceableTab(
                parcel.readString(),
                parcel.readString()?.let { JsonParser.parseString(it) }
            )
        }

        override fun newArray(size: Int): Array<ServiceableTab?> {
            return arrayOfNulls(size)
        }
    }
}

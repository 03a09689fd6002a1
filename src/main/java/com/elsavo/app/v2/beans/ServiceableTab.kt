package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class ServiceableTab(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("trackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // writeValue stores a type tag before the value, and null is written as a tag alone.
        parcel.writeValue(trackingParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceableTab> {
        override fun createFromParcel(parcel: Parcel): ServiceableTab {
            return ServiceableTab(
                parcel.readString(),
                parcel.readValue(ServiceableTab::class.java.classLoader) as JsonElement?
            )
        }

        override fun newArray(size: Int): Array<ServiceableTab?> {
            return arrayOfNulls(size)
        }
    }
}

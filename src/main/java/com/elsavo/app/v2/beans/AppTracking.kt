/*
 * Describes the app and device behind a tracking event with five optional strings. Gson maps them
 * from snake_case JSON keys, and they are parcelled in the order they are declared.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppTracking(

    @SerializedName("app_type")
    val appType: String? = null,

    @SerializedName("app_version")
    val appVersion: String? = null,

    @SerializedName("os_version")
    val osVersion: String? = null,

    @SerializedName("device_name")
    val deviceName: String? = null,

    @SerializedName("event_type")
    val eventType: String? = null

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppTracking> = object : Parcelable.Creator<AppTracking> {
            // Each readString call takes the next string that writeToParcel wrote, so the five
            // reads fill appType, appVersion, osVersion, deviceName and eventType in that order. A
            // default null comes back as null.
            override fun createFromParcel(parcel: Parcel) = AppTracking(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AppTracking>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.appType)
        dest.writeString(this.appVersion)
        dest.writeString(this.osVersion)
        dest.writeString(this.deviceName)
        dest.writeString(this.eventType)
    }

}

/*
 * Carries three raw preference strings read from JSON by Gson and copies them through a Parcel in
 * a fixed order: invoice, WhatsApp, GST consent. createFromParcel reads them back by position, and
 * only the WhatsApp value is exposed as a typed status.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppPreferences(
    @SerializedName("PrintHardInvoice")
    private val printHardInvoiceStatus: String? = null,

    @SerializedName("WhatsappNotificationStatus")
    private val _whatsappNotificationStatus: String? = null,

    @SerializedName(value = "IsInstitutionalAccount")
    val gstConsentToggleState: String? = null

) : Parcelable {
    /**
     * Recomputed on each access from the raw string, with exact case-sensitive matching, so "on"
     * or a missing key both give null.
     */
    val whatsappNotificationStatus: WHATS_APP_STATUS?
        get() = when (this._whatsappNotificationStatus) {
            "ON" -> WHATS_APP_STATUS.ON
            "OFF" -> WHATS_APP_STATUS.OFF
            "NOTSET" -> WHATS_APP_STATUS.NO_SET
            else -> null
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppPreferences> = object : Parcelable.Creator<AppPreferences> {
            // Argument order must mirror writeToParcel, because all three fields are plain strings
            // and a swap would not fail.
            override fun createFromParcel(parcel: Parcel) =
                AppPreferences(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<AppPreferences>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printHardInvoiceStatus)
        parcel.writeString(_whatsappNotificationStatus)
        parcel.writeString(gstConsentToggleState)
    }

}

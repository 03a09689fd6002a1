/*
 * Describes pay-later state (eligibility, deactivation, opt-in, a new flag and the available
 * credit limit) plus loosely typed tracking parameters, filled by Gson and passed between
 * components as a Parcel. Each nullable Boolean and the Double limit is written as a 0/1 presence
 * int followed by its value, and CREATOR reads them back in the same order. isEligible,
 * isDeactivated and availabePayLaterLimit are var, so they can change after decoding, and a later
 * writeToParcel emits the changed values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLater(
        @SerializedName("IsEligible")
        var isEligible: Boolean? = null,
        @SerializedName("IsDeactivated")
        var isDeactivated: Boolean? = null,
        @SerializedName("OptInStatus")
        val optInStatus: Boolean? = null,
        @SerializedName("New")
        val isNew: Boolean? = null,
        @SerializedName("AvailableCreditLimit")
        var availabePayLaterLimit: Double? = null,
        @SerializedName("TrackingParams")
        val trackingParams: Any? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (isEligible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because Kotlin does not smart-cast a var property after the null
            // check. A true value is written as 1, 1.
            dest.writeInt(if (isEligible!!) 1 else 0)
        }
        if (isDeactivated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDeactivated!!) 1 else 0)
        }
        if (optInStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (optInStatus) 1 else 0)
        }
        if (isNew == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isNew) 1 else 0)
        }
        if (availabePayLaterLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(availabePayLaterLimit!!)
        }
        // writeValue tags the value with its type, so readValue, given PayLater's class loader,
        // can rebuild it on the other side.
        dest.writeValue(trackingParams)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PayLater> = object : Parcelable.Creator<PayLater> {
            override fun createFromParcel(source: Parcel): PayLater {
                return PayLater(
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readDouble(),
                    source.readValue(PayLater::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PayLater?> {
                return arrayOfNulls(size)
            }
        }
    }
}

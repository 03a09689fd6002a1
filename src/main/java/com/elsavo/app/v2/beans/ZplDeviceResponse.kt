/*
 * Holds the device response's meta info and three CTA objects, which Gson maps from their JSON
 * keys, and flattens them into a Parcel. The meta info is written inline behind a 0/1 presence
 * flag, while each CTA goes through writeParcelable. The parcel constructor must therefore read
 * the four values in exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ZplDeviceResponse(
    @SerializedName("MetaInfo")
    val metaInfo: MetaInfo? = null,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("ChangeCTA")
    val changeCTA: CTA? = null,
    @SerializedName("SendOtpCTA")
    val sendOtpCTA: CTA? = null
): Parcelable {
    /**
     * readParcelable restores each CTA, null included, from what writeParcelable stored. All three
     * CTAs share one type, so swapping two CTA lines here or in writeToParcel would silently hand
     * values to the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else MetaInfo.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader),
        parcel.readParcelable(ZplDeviceResponse::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (metaInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            metaInfo.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(changeCTA, flags)
        parcel.writeParcelable(sendOtpCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZplDeviceResponse> {
        override fun createFromParcel(parcel: Parcel): ZplDeviceResponse {
            return ZplDeviceResponse(parcel)
        }

        override fun newArray(size: Int): Array<ZplDeviceResponse?> {
            return arrayOfNulls(size)
        }
    }
}

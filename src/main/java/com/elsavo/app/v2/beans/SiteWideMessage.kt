/*
 * Holds a site-wide message text and an order-placement setting kept as a nullable Int, read from
 * JSON by Gson and passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SiteWideMessage(
    @SerializedName("Message") val message: String?,
    @SerializedName("IsOrderPlacementEnabled") val isOrderPlacedmentEnabled: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        // The Int is flagged: null writes 0 alone, while 5 writes 1 then 5, and the reader returns
        // null on a 0 flag.
        if (isOrderPlacedmentEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isOrderPlacedmentEnabled)
        }
    }

    companion object CREATOR : Parcelable.Creator<SiteWideMessage> {
        override fun createFromParcel(parcel: Parcel): SiteWideMessage {
            return SiteWideMessage(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SiteWideMessage?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the "response" object of an offers reply so the whole tree can travel as one Parcelable.
 * It writes OffersResponse's record inline behind a 0/1 presence flag. It is a plain class rather
 * than a data class, so it has no generated equals or copy.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OffersPOJO(
    @SerializedName("response")
    val response: OffersResponse? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag, then the response itself
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OffersPOJO> {
            override fun createFromParcel(parcel: Parcel): OffersPOJO = OffersPOJO(
                if (parcel.readInt() == 0) null else OffersResponse.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int): Array<OffersPOJO?> = arrayOfNulls(size)
        }
    }
}

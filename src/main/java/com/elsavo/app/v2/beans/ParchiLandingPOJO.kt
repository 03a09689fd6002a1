/*
 * Wraps a ParchiLandingResponse under the JSON key "response". In a Parcel it appears as a 0/1
 * flag and, when the flag is 1, the response's fields inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiLandingPOJO(

    @SerializedName("response")
    val response: ParchiLandingResponse? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiLandingResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * The secondary constructor reads the flag and only then hands the same parcel to
     * ParchiLandingResponse.CREATOR, which continues reading from that position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiLandingPOJO> {
        override fun createFromParcel(parcel: Parcel): ParchiLandingPOJO {
            return ParchiLandingPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ParchiLandingPOJO?> {
            return arrayOfNulls(size)
        }
    }

    //</editor-fold>
}

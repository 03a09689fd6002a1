/*
 * Holds the parsed "response" object of a JSON reply. In a Parcel it is stored as an int flag (0
 * for null, 1 otherwise), followed by the nested ParchiATCData fields inline.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiATCPOJO(

    @SerializedName("response")
    val response: ParchiATCData? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiATCData.CREATOR.createFromParcel(parcel)
    )

    /**
     * The nested object is written without a type marker, so the reader needs this flag first.
     * Reading 0 yields null; reading 1 hands the same parcel to ParchiATCData.CREATOR.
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

    companion object CREATOR : Parcelable.Creator<ParchiATCPOJO> {
        override fun createFromParcel(parcel: Parcel): ParchiATCPOJO {
            return ParchiATCPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ParchiATCPOJO?> {
            return arrayOfNulls(size)
        }
    }
    //</editor-fold>
}

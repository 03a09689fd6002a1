/*
 * Wraps a ParchiCartResponse under the JSON key "response". It is parcelled as an int flag (0 for
 * null, 1 otherwise), followed by the response's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ParchiCartPOJO(

    @SerializedName("response")
    val response: ParchiCartResponse? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ParchiCartResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * The secondary constructor reads this flag before delegating, so both sides must stay in
     * step. Without the flag, the nested reader would take the marker's slot as its first field.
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

    companion object CREATOR : Parcelable.Creator<ParchiCartPOJO> {
        override fun createFromParcel(parcel: Parcel): ParchiCartPOJO {
            return ParchiCartPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ParchiCartPOJO?> {
            return arrayOfNulls(size)
        }
    }

    //</editor-fold>
}

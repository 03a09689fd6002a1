/*
 * Wraps one optional response object that Gson reads from the "response" key, and parcels it with
 * a presence flag before its body.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillDetailsActionPOJO(
    @SerializedName("response")
    val response: BillDetailsActionResponseData? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BillDetailsActionResponseData.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes only a 0 when response is null; otherwise writes a 1 followed by the nested object's
     * own fields, which the Parcel constructor reads back through that object's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetailsActionPOJO> {
        override fun createFromParcel(parcel: Parcel): BillDetailsActionPOJO {
            return BillDetailsActionPOJO(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailsActionPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

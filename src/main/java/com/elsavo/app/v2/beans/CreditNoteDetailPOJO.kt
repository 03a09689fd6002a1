/*
 * Wraps the "response" object for Gson and parcels it as a 1/0 presence flag, followed, when 1, by
 * the response's own writeToParcel output.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreditNoteDetailPOJO(

    @SerializedName("response")
    val response: CreditNoteDetailResponse? = null

) : Parcelable {


    /**
     * The nested response is rebuilt through its CREATOR from the current Parcel position, so it
     * must read exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CreditNoteDetailResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditNoteDetailPOJO> {
        override fun createFromParcel(parcel: Parcel): CreditNoteDetailPOJO {
            return CreditNoteDetailPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CreditNoteDetailPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one optional CTAAction taken from the "SeeBillDetailsResponse" JSON key and passes it
 * through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class BillDetailsActionResponseData(
    @SerializedName("SeeBillDetailsResponse")
    val billDetailsAction: CTAAction? = null
) : Parcelable {
    /**
     * readParcelable uses this class's loader to resolve the class name that writeParcelable
     * stored, and it returns null when null was written, so no separate presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(BillDetailsActionResponseData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(billDetailsAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BillDetailsActionResponseData> {
        override fun createFromParcel(parcel: Parcel): BillDetailsActionResponseData {
            return BillDetailsActionResponseData(parcel)
        }

        override fun newArray(size: Int): Array<BillDetailsActionResponseData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional pop-up for Gson parsing of the "SuccessModalPopUp" key and for passing through
 * an Android Parcel. writeToParcel and the Parcel constructor must stay in step: first a presence
 * int, then the pop-up's own four strings only when that int is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SuccessModalPOJO] data class contains a reference to a [SuccessModalPopUp] object.
 */
data class SuccessModalPOJO(
    @SerializedName("SuccessModalPopUp")
    val successModalPopUp: SuccessModalPopUp? = null
) : Parcelable {
    // A leading int flag tells whether the pop-up is present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SuccessModalPopUp.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null pop-up writes only the 0 flag, so the reader consumes one int and restores null.
        if (successModalPopUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The child's fields are written inline after the flag, and the constructor reads them
            // back through SuccessModalPopUp.CREATOR.
            successModalPopUp.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessModalPOJO> {
        override fun createFromParcel(parcel: Parcel): SuccessModalPOJO {
            return SuccessModalPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SuccessModalPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

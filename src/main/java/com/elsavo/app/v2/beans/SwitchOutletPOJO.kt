/*
 * Holds the optional SwitchOutletResponse that Gson reads from the JSON key "response" and carries
 * it through an Android Parcel, where the private constructor reads values in the order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SwitchOutletPOJO(
    @SerializedName("response")
    val response: SwitchOutletResponse? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SwitchOutletResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks a missing response, while 1 is followed by the response's own fields,
        // which the constructor reads only after it sees the 1.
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

    companion object CREATOR : Parcelable.Creator<SwitchOutletPOJO> {
        override fun createFromParcel(parcel: Parcel): SwitchOutletPOJO {
            return SwitchOutletPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SwitchOutletPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

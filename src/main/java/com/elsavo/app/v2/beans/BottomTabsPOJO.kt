/*
 * Wraps the tabs response found under the JSON key "response" so it can be parcelled.
 * writeToParcel emits 0 when the response is null, or 1 followed by the response's own fields. The
 * Parcel constructor checks that flag before asking TabsResponse.CREATOR to read, so a null
 * response comes back as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BottomTabsPOJO(

    @field:SerializedName("response")
    val response: TabsResponse? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TabsResponse.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, followed by the response when present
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

    companion object CREATOR : Parcelable.Creator<BottomTabsPOJO> {
        override fun createFromParcel(parcel: Parcel): BottomTabsPOJO {
            return BottomTabsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<BottomTabsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a DrawerDataResponse under the JSON key "response". It parcels it as an int presence flag,
 * then the nested response's own fields when present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other wrappers, the parameter has no default, so callers must pass a value, though
 * null is allowed.
 */
data class DrawerDataPOJO(
    @SerializedName("response")
    val response: DrawerDataResponse?
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // let only rebinds response as it. The null test inside picks the 0 flag, or the 1 flag
        // plus nested data.
        response.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerDataPOJO> {
        override fun createFromParcel(parcel: Parcel): DrawerDataPOJO {
            val drawerDataResponse = (if (parcel.readInt() == 0) null else DrawerDataResponse.CREATOR.createFromParcel(parcel))
            return DrawerDataPOJO(drawerDataResponse)
        }

        override fun newArray(size: Int): Array<DrawerDataPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

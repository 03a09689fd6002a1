/*
 * Wraps a parsed "response" object so it can be carried in an Android Parcel, writing a 0 or 1
 * presence flag and, when it is 1, letting UserConfigResponse write its own fields right after it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserConfigPOJO(
    @SerializedName("response")
    val response: UserConfigResponse? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null response is written as a lone 0 with nothing after it, so the reader must check
        // the flag before passing the parcel to the nested creator.
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserConfigPOJO> {
        override fun createFromParcel(parcel: Parcel): UserConfigPOJO {
            return UserConfigPOJO(
                if (parcel.readInt() == 0) null else UserConfigResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserConfigPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

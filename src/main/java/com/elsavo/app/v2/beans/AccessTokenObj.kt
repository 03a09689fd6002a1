/*
 * Holds a token string and an optional nested Payload, mapped from JSON keys by Gson and passed
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: token first, then the payload flag and payload.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccessTokenObj(
        @field:SerializedName("token")
        val token: String? = null,
        @field:SerializedName("payload")
        val payload: Payload? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        // Presence flag precedes the nested payload
        if (payload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            payload.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccessTokenObj> {
        override fun createFromParcel(parcel: Parcel): AccessTokenObj {
            // Reads the token, then the flag. A 0 flag gives a null payload and reads nothing
            // more. Otherwise Payload's creator reads its record inline from the same parcel.
            return AccessTokenObj(parcel.readString(),
                    if (parcel.readInt() == 0) null else Payload.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<AccessTokenObj?> {
            return arrayOfNulls(size)
        }
    }
}

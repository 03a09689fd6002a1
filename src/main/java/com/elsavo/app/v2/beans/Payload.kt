/*
 * Identifies a user by a client id, a uid and a display name under camelCase JSON keys, and
 * parcels these fields in that order. clientId gets a leading 0/1 presence int, and the two
 * strings rely on writeString and readString to carry null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("clientId")
    val clientId: Int? = null,

    @SerializedName("uid")
    val uid: String? = null,

    @SerializedName("displayName")
    val displayName: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A client id of 42 is written as 1, 42 and a null one as a single 0, so the reader takes
        // one or two ints before the strings.
        if (clientId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(clientId)
        }
        dest.writeString(uid)
        dest.writeString(displayName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Payload> = object : Parcelable.Creator<Payload> {
            override fun createFromParcel(source: Parcel): Payload {
                return Payload(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<Payload?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps the single token string of a chat payload so Gson can parse it and it can travel in a
 * Parcel. The parcel form is that one string, written and read back as is, including null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChatPayloadTokenPOJO(

    @SerializedName("token") val token: String? = null

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatPayloadTokenPOJO> {
        override fun createFromParcel(parcel: Parcel): ChatPayloadTokenPOJO {
            return ChatPayloadTokenPOJO(parcel)
        }

        override fun newArray(size: Int): Array<ChatPayloadTokenPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

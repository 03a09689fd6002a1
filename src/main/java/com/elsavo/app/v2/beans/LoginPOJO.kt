/*
 * Wraps an optional LoginResponse under the JSON key "response" and parcels it with a leading int
 * flag: 0 means no response, and 1 means the response's own fields follow. The Parcel constructor,
 * which CREATOR calls, reads that flag before deciding whether to call LoginResponse.CREATOR, so
 * the flag and the write order must stay in step.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginPOJO(@SerializedName("response") private val response: LoginResponse? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            LoginResponse.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    fun getResponse(): LoginResponse? {
        return response
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            response.writeToParcel(parcel, flags);
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    companion object CREATOR : Parcelable.Creator<LoginPOJO> {
        override fun createFromParcel(parcel: Parcel): LoginPOJO {
            return LoginPOJO(parcel)
        }

        override fun newArray(size: Int): Array<LoginPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

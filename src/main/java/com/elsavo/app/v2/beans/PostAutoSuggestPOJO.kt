/*
 * Wraps one optional response string under the JSON key response. Parcelling writes that single
 * string and the constructor reads it back, with null preserved by Parcel's string handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAutoSuggestPOJO(
    @SerializedName("response") val response: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAutoSuggestPOJO> {
        override fun createFromParcel(parcel: Parcel): PostAutoSuggestPOJO {
            return PostAutoSuggestPOJO(parcel)
        }

        override fun newArray(size: Int): Array<PostAutoSuggestPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

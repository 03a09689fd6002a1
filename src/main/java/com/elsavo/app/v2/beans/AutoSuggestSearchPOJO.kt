/*
 * Wraps an optional auto-suggest response so it can be parcelled, leaving the response's own
 * fields to its writeToParcel and CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoSuggestSearchPOJO(
    @SerializedName("response")
    val response: AutoSuggestSearchResponse? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoSuggestSearchPOJO> = object : Parcelable.Creator<AutoSuggestSearchPOJO> {
            override fun createFromParcel(parcel: Parcel): AutoSuggestSearchPOJO {
                return AutoSuggestSearchPOJO(
                    if (parcel.readInt() == 0) null
                    else AutoSuggestSearchResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<AutoSuggestSearchPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying to a local lets the null check smart-cast before writeToParcel is called.
        val response = this.response
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }


}

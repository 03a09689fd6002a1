/*
 * Wraps the optional preferences response that Gson reads from the JSON key "response" and makes
 * it Parcelable. The parcel holds a 0/1 presence int and then, only when the int is 1, the nested
 * response.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreferencesPOJO(
    @SerializedName("response") val response: PreferencesResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<PreferencesPOJO> {
        override fun createFromParcel(parcel: Parcel): PreferencesPOJO {
            // The flag is consumed before the nested creator is called, so a 0 gives a null
            // response and nothing more is read.
            return PreferencesPOJO(
                if (parcel.readInt() == 0) null else PreferencesResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreferencesPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

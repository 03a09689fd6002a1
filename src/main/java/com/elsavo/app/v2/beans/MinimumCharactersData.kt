/*
 * Holds the minimum-length rule for a text input, with its error message and whether to show it,
 * as decoded by Gson. It is parceled in a fixed order: Int, then String, then Boolean.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MinimumCharactersData (
    @SerializedName("MinimumCharactersRequired")
    val minimumCharactersRequired: Int? = null,
    @SerializedName("ErrorMessage")
    val errorMessage: String? = null,
    @SerializedName("ShowError")
    val showError: Boolean? = null
): Parcelable {

    /**
     * Each null check consumes the flag int before the value int, so the string is read only after
     * the count pair; reading it earlier would misalign every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int uses a 0 flag alone for null, otherwise a 1 then the count. A required
        // count of 3 is written as 1, 3 and read back as 3, while a null count leaves just the 0.
        parcel.writeInt(if (minimumCharactersRequired == null) 0 else  1)
        minimumCharactersRequired?.let { parcel.writeInt(it) }
        parcel.writeString(errorMessage)
        parcel.writeInt(if (showError == null) 0 else  1)
        showError?.let { parcel.writeInt(if (it) 1 else 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MinimumCharactersData> {
        override fun createFromParcel(parcel: Parcel): MinimumCharactersData {
            return MinimumCharactersData(parcel)
        }

        override fun newArray(size: Int): Array<MinimumCharactersData?> {
            return arrayOfNulls(size)
        }
    }


}

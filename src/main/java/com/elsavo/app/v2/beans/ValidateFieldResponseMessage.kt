/*
 * Carries a single message string through a Parcel. writeString and readString handle null
 * themselves, so no presence flag is written and the reader takes exactly one string back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldResponseMessage(
    @SerializedName("message")
    val message: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateFieldResponseMessage> {
        override fun createFromParcel(parcel: Parcel): ValidateFieldResponseMessage {
            // Any field added here must be written and read in the same order, or the enclosing
            // readers lose alignment.
            return ValidateFieldResponseMessage(parcel.readString())
        }

        override fun newArray(size: Int): Array<ValidateFieldResponseMessage?> {
            return arrayOfNulls(size)
        }
    }
}

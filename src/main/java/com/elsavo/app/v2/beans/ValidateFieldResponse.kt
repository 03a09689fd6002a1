/*
 * Holds the "message" object of a validation reply and parcels it the same way as its wrapper: a
 * presence int, then the nested message written inline. The nested message writes a single string,
 * so a present value takes a flag plus that string, while a null takes just the flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldResponse(
    @SerializedName("message")
    val validateFieldResponseMessage: ValidateFieldResponseMessage?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (validateFieldResponseMessage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            validateFieldResponseMessage.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateFieldResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateFieldResponse {
            return ValidateFieldResponse(
                if (parcel.readInt() == 0) null else ValidateFieldResponseMessage.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidateFieldResponse?> {
            return arrayOfNulls(size)
        }
    }
}

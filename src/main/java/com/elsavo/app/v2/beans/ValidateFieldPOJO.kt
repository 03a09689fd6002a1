/*
 * Wraps the result of a field-validation reply so it can be parcelled. A 0 or 1 flag marks whether
 * a ValidateFieldResponse follows, and when one does, it writes its fields inline right after the
 * flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateFieldPOJO(
    @SerializedName("response")
    val response: ValidateFieldResponse?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateFieldPOJO> {
        override fun createFromParcel(parcel: Parcel): ValidateFieldPOJO {
            // The flag is read first, and the nested creator consumes the following data only when
            // the flag is nonzero.
            return ValidateFieldPOJO(
                if (parcel.readInt() == 0) null else ValidateFieldResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ValidateFieldPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

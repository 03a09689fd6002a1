/*
 * Holds an optional amount and a failure message from a Gson response. It writes them to a Parcel
 * as a flag-guarded double followed by a nullable string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZaltaVanOptions(
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("FailedString") val failedString: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (amount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(amount)
            }
            writeString(failedString)
        }
    }

    companion object CREATOR : Parcelable.Creator<ZaltaVanOptions> {
        override fun createFromParcel(parcel: Parcel): ZaltaVanOptions {
            // Reads the flag first, then the double only when the flag is 1, then the string,
            // matching writeToParcel. Any mismatch in order would shift every later read.
            return ZaltaVanOptions(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ZaltaVanOptions?> {
            return arrayOfNulls(size)
        }
    }
}

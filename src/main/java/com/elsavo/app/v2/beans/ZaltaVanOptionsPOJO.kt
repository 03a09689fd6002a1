package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ZaltaVanOptionsPOJO(
    @SerializedName("response") val response: ZaltaVanOptionsResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The response is written inline rather than with writeParcelable, so no class
                // name goes into the parcel. The reader must therefore call
                // ZaltaVanOptionsResponse.CREATOR directly after the flag.
                response.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ZaltaVanOptionsPOJO> {
        override fun createFromParcel(parcel: Parcel): ZaltaVanOptionsPOJO {
            return ZaltaVanOptionsPOJO(
                if (parcel.readInt() == 0) null
                else ZaltaVanOptionsResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ZaltaVanOptionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a pincode serviceability response under the JSON key "response" and parcels it. The
 * response defaults to null, so a missing key or a no-argument call yields a wrapper with nothing
 * inside.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PincodeServiceability(
    @SerializedName("response")
    val response: PincodeServiceabilityResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PincodeServiceabilityResponse.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Writes a 1/0 presence marker, then for 1 the response's own bytes. The constructor reads
     * them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PincodeServiceabilityPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<PincodeServiceability> {
        override fun createFromParcel(parcel: Parcel): PincodeServiceability {
            return PincodeServiceability(parcel)
        }

        override fun newArray(size: Int): Array<PincodeServiceability?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an outlet address mapped by Gson: line text, city, own and state ids, and zip code, every
 * field nullable with a null default. writeToParcel writes addressLine, then the three ints as
 * flag-plus-value pairs, then zipcode. The Parcel constructor reads in exactly that order, so
 * reordering either side breaks parcelling.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutletAddressInfo(
    @SerializedName("addressLine") val addressLine: String? = null,
    @SerializedName("cityId") val cityId: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("stateId") val stateId: Int? = null,
    @SerializedName("zipcode") val zipcode: String? = null
) : Parcelable {
    // Nullable numbers are preceded by a flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addressLine)
        // For example, cityId 5, id null and stateId 7 write 1,5 then 0 then 1,7. The reader takes
        // no value after the 0 flag, so stateId's flag is the next int read.
        if (cityId != null) {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        if (stateId != null) {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        } else {
            parcel.writeInt(0)
        }
        // The string needs no flag, because writeString carries null itself.
        parcel.writeString(zipcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletAddressInfo> {
        override fun createFromParcel(parcel: Parcel): OutletAddressInfo {
            return OutletAddressInfo(parcel)
        }

        override fun newArray(size: Int): Array<OutletAddressInfo?> {
            return arrayOfNulls(size)
        }
    }


}

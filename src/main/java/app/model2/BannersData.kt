/*
 * Carries an optional BannersResponse, mapped from the JSON key "response", through Android
 * parcels, with an int presence flag written before the nested object.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersData(
    @SerializedName("response")
    val response: BannersResponse?
) : Parcelable {
    /**
     * Reads the flag first. A flag of 0 yields a null response; any other value lets
     * BannersResponse read its own fields from the same parcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { BannersResponse.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannersData> {
        override fun createFromParcel(parcel: Parcel): BannersData {
            return BannersData(parcel)
        }

        override fun newArray(size: Int): Array<BannersData?> {
            return arrayOfNulls(size)
        }
    }


}

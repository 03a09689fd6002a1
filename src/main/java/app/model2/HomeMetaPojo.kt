/*
 * Wraps an optional HomeMetaResponse under the "response" key and parcels it as a flag int,
 * followed by the nested object's own fields only when the flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaPojo(
    @SerializedName("response")
    val response: HomeMetaResponse? = null
) : Parcelable {
    /**
     * Reads the flag first, and any nonzero value hands the rest of the parcel to
     * HomeMetaResponse.CREATOR, so this order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) HomeMetaResponse.CREATOR.createFromParcel(parcel) else null
    )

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
        return "HomeMetaPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<HomeMetaPojo> {
        override fun createFromParcel(parcel: Parcel): HomeMetaPojo {
            return HomeMetaPojo(parcel)
        }

        override fun newArray(size: Int): Array<HomeMetaPojo?> {
            return arrayOfNulls(size)
        }
    }
}

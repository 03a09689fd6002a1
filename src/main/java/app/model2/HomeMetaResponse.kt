/*
 * Holds the optional "Rails" list of RailMeta and parcels it as a presence flag, a count and each
 * rail in turn. The constructor taking a Parcel reverses writeToParcel step for step.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeMetaResponse(
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // The size comes from the count written just before the items. For example, flag 1 and
            // size 3 read three RailMeta records back to back, each using exactly what its
            // writeToParcel wrote.
            val size = parcel.readInt()
            val list = ArrayList<RailMeta>(size)
            repeat(size) { list.add(RailMeta.CREATOR.createFromParcel(parcel)) }
            list
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (rails != null) {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            for (rail in rails) {
                rail.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HomeMetaResponse(rails=$rails)"
    }

    companion object CREATOR : Parcelable.Creator<HomeMetaResponse> {
        override fun createFromParcel(parcel: Parcel): HomeMetaResponse {
            return HomeMetaResponse(parcel)
        }

        override fun newArray(size: Int): Array<HomeMetaResponse?> {
            return arrayOfNulls(size)
        }
    }
}

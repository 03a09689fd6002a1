/*
 * Holds two nullable lists of Banner, which Gson fills from the "Banners" and "ExigencyBanners"
 * keys, and lets the response travel in a Parcel. writeToParcel and the Parcel constructor must
 * stay in lockstep. Each list is written as its flag, then a count, then each Banner's own fields,
 * with banners first.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BannersResponse(
    @SerializedName("Banners") val banners: MutableList<Banner>?,
    @SerializedName("ExigencyBanners") val exigencyBanners: MutableList<Banner>?
) : Parcelable {
    // Each list is preceded by a flag: 1 when present, 0 when null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcelableCreator<Banner>().createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) MutableList(parcel.readInt()) { parcelableCreator<Banner>().createFromParcel(parcel) } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (banners != null) {
            parcel.writeInt(1)
            // The count lets the constructor size MutableList before it reads. An empty list
            // writes flag 1 and count 0, so it reads back as empty rather than null.
            parcel.writeInt(banners.size)
            for (banner in banners) {
                banner.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        if (exigencyBanners != null) {
            parcel.writeInt(1)
            parcel.writeInt(exigencyBanners.size)
            // This uses the same layout as banners. For example, two exigency banners write 1,
            // then 2, then each banner's fields in turn.
            for (banner in exigencyBanners) {
                banner.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannersResponse> {
        override fun createFromParcel(parcel: Parcel): BannersResponse {
            return BannersResponse(parcel)
        }

        override fun newArray(size: Int): Array<BannersResponse?> {
            return arrayOfNulls(size)
        }
    }
}

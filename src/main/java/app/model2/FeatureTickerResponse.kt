/*
 * Carries the optional list of feature ticker banners and flattens it into a Parcel as a flag, a
 * count and each HomeBannerData in turn. The constructor rebuilds the list by reading that same
 * sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureTickerResponse (

    @SerializedName("FeatureTickers") val featureTickers : List<HomeBannerData>?
) : Parcelable {
    // Presence flag, then the list size, then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // A count of 3 means three createFromParcel calls follow, and a negative count makes
            // the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val list = ArrayList<HomeBannerData>(size)
            repeat(size) {
                list.add(HomeBannerData.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if(featureTickers != null) {
            parcel.writeInt(1)
            // An empty list writes 1 and then 0, so it reads back as an empty list rather than
            // null.
            parcel.writeInt(featureTickers.size)
            featureTickers.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureTickerResponse> {
        override fun createFromParcel(parcel: Parcel): FeatureTickerResponse {
            return FeatureTickerResponse(parcel)
        }

        override fun newArray(size: Int): Array<FeatureTickerResponse?> {
            return arrayOfNulls(size)
        }
    }
}

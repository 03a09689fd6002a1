/*
 * Holds the HomeBannerData tickers read from "FeatureTickers" and parcels them by hand. The layout
 * is a presence flag, then the count, then each ticker's own writeToParcel output back to back.
 * CREATOR reads this by calling HomeBannerData.CREATOR once per counted item.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureTickerResponse(

    @SerializedName("FeatureTickers")
    val featureTickers: List<HomeBannerData>?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (featureTickers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Entries have no null flag or length of their own, so HomeBannerData's writer and
            // reader must consume exactly the same data. For two tickers the parcel holds 1, 2,
            // ticker one, ticker two.
            parcel.writeInt(featureTickers.size)
            for (ticker in featureTickers) {
                ticker.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureTickerResponse> {
            override fun createFromParcel(parcel: Parcel): FeatureTickerResponse {
                return FeatureTickerResponse(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val tickers = ArrayList<HomeBannerData>(size)
                        for (i in 0 until size) {
                            tickers.add(HomeBannerData.CREATOR.createFromParcel(parcel))
                        }
                        tickers
                    }
                )
            }

            override fun newArray(size: Int): Array<FeatureTickerResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Wraps a FeatureTickerResponse under the "response" key so Gson can parse the outer JSON object
 * and the result can be parcelled.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeatureTickerPOJO(

    @SerializedName("response")
    val response: FeatureTickerResponse?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 means there is no response. Otherwise a 1 is followed directly by the
        // response's own fields, and CREATOR hands the parcel straight to
        // FeatureTickerResponse.CREATOR, so both sides must agree on that layout.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeatureTickerPOJO> {
            override fun createFromParcel(parcel: Parcel): FeatureTickerPOJO {
                return FeatureTickerPOJO(
                    if (parcel.readInt() == 0) null else FeatureTickerResponse.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FeatureTickerPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}

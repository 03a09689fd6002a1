/*
 * Wraps the banner response that Gson maps from the "response" JSON key, and carries it through a
 * Parcel. A 0/1 marker written before the nested response tells the constructor whether to rebuild
 * it through its CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerPOJO(
    @SerializedName("response")
    private val response: HomeBannerResponse?
):Parcelable {
    constructor(parcel: Parcel) : this(
        response = if (parcel.readInt() == 0) null else HomeBannerResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Null writes only the 0; otherwise 1 is followed by the response's own fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<HomeBannerPOJO> {
        override fun createFromParcel(parcel: Parcel): HomeBannerPOJO {
            return HomeBannerPOJO(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

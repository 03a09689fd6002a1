/*
 * Wraps a single optional schedule-page response so it can travel in a Parcel and be filled by
 * Gson from the "response" key. Writing puts out a presence int and then the response's own fields
 * inline, with no class name, so reading must call the response creator directly and in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ItemSchedulePageDataPOJO(
        @SerializedName("response")
        val response: ItemSchedulePageDataResponse? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing response, 1 a present one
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

    companion object CREATOR : Parcelable.Creator<ItemSchedulePageDataPOJO> {
        /**
         * The flag is read first; a 0 leaves the response null without reading any more of the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): ItemSchedulePageDataPOJO {
            return ItemSchedulePageDataPOJO(
                    if (parcel.readInt() == 0) null
                    else ItemSchedulePageDataResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ItemSchedulePageDataPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

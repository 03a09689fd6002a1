/*
 * Holds a banner entry that Gson fills from the JSON keys "Type" and "Data", and lets it be passed
 * between Android components as a Parcelable. Writing and reading must stay in step, because the
 * parcel carries no field names, only values in order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerResponse(
    @SerializedName("Type")
    val type: String?,

    @SerializedName("Data")
    val data: HomeBannerData?
) : Parcelable {
    /**
     * Reads the type string first and then the presence flag, matching the order writeToParcel
     * uses.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else HomeBannerData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        // A leading 0/1 marks whether the nested object follows
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeBannerResponse> {
            override fun createFromParcel(parcel: Parcel) = HomeBannerResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<HomeBannerResponse>(size)
        }
    }
}

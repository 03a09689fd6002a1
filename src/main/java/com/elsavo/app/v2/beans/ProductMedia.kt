/*
 * Describes one product media entry (image URL, video URL, aspect ratio and video tracking
 * parameters) and parcels it. ProductDetailsV2Response writes and reads lists of these entries.
 * The two strings come first with no flag, followed by the flagged ratio and the flagged tracking
 * parameters.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductMedia(

    @SerializedName("Image")
    val imageUrl : String? = null,
    @SerializedName("VideoUrl")
    val videoUrl : String? = null ,
    @SerializedName("Ratio")
    val ratio : Double? = null ,
    @SerializedName("VideoTrackingParams")
    val videoTrackingParams : VideoTrackingParams? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        // A ratio of 1.5 writes 1 then 1.5. A null ratio writes only 0, so the reader skips
        // readDouble for it.
        if (ratio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ratio)
        }

        if (videoTrackingParams == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoTrackingParams.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductMedia> {
        override fun createFromParcel(parcel: Parcel): ProductMedia {
            return ProductMedia(
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() != 0) VideoTrackingParams.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductMedia?> {
            return arrayOfNulls(size)
        }
    }
}

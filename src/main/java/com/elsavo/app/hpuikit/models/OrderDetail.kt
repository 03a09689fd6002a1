/*
 * Carries an order detail parsed from JSON by Gson: texts, image strings, a list of images and an
 * optional CTA body. It moves the detail through Android parcels. writeToParcel and
 * Creator.createFromParcel walk the eight fields in the same fixed order, and reordering one side
 * alone shifts every later read. The body is delegated to CTA's own parcel code, so its layout
 * must also match what CTA.CREATOR reads.
 */
package com.elsavo.app.hpuikit.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderDetail(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("Image") val image: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Subtitle") val subtitle: String? = null,
    @SerializedName("Images") val images: List<String>? = null,
    @SerializedName("ImagesText") val imagesText: String? = null,
    @SerializedName("Body") val body: CTA? = null,
    @SerializedName("RatingText") val ratingText: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(subtitle)
        // A null list is written as a length marker that createStringArrayList turns back into
        // null. A non-null list comes back as an ArrayList.
        dest.writeStringList(images)
        dest.writeString(imagesText)
        // The body is preceded by a presence flag (0 = null, 1 = value follows).
        if (body == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            body.writeToParcel(dest, flags)
        }
        dest.writeString(ratingText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderDetail> {
        override fun createFromParcel(parcel: Parcel): OrderDetail {
            return OrderDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CTA.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = OrderDetail.Creator()
    }
}

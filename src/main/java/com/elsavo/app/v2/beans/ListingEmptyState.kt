/*
 * Holds the image, call-to-action, heading and subheading for an empty listing, filled by Gson
 * from the JSON keys in the annotations and read through getters. To pass it as a Parcelable,
 * writeToParcel writes the four fields in a fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must always change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ListingEmptyState(
    @SerializedName("Image") private val image: String? = null,
    @SerializedName("CTA") private val cta: CTA?  = null,
    @SerializedName("Heading")  private val heading: String? = null,
    @SerializedName("SubHeading")  private val subHeading: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ListingEmptyState::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    fun getImage():String?{
        return image;
    }

    fun  getCta():CTA?{
        return cta;
    }

    fun getHeading():String?{
        return heading;
    }

    fun getSubHeading():String?{
        return subHeading;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeParcelable(cta, flags)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ListingEmptyState> {
        override fun createFromParcel(parcel: Parcel): ListingEmptyState {
            return ListingEmptyState(parcel)
        }

        override fun newArray(size: Int): Array<ListingEmptyState?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an image path, heading, subheading and optional CTA parsed by Gson. It parcels the three
 * strings first and then the CTA as a nested Parcelable, and createFromParcel reads them back in
 * that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class InvalidStateData(
    @SerializedName("Image")
    val imagePath: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeString(heading)
        dest.writeString(subHeading)
        // writeParcelable records CTA's class before its data, so the reader needs a class loader
        // to resolve it. A null cta is written as a null marker and reads back as null.
        dest.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvalidStateData> {
        override fun createFromParcel(parcel: Parcel): InvalidStateData {
            return InvalidStateData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable<CTA>(InvalidStateData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<InvalidStateData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Groups an image, heading and subheading for display and parcels each with Java serialization,
 * which requires ImageData and TextData to be Serializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class PlusContainer(

    @SerializedName("Image") val icon: ImageData? =null,

    @SerializedName("Heading") val heading: TextData? =null,

    @SerializedName("SubHeading") val subHeading: TextData?=null,

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three values go out in icon, heading, subheading order; nulls are written as such by
     * writeSerializable and come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(icon)
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading)
    }

    companion object CREATOR : Parcelable.Creator<PlusContainer> {
        override fun createFromParcel(parcel: Parcel): PlusContainer {
            // Each cast must match the type written in that slot; reading in another order makes
            // the cast fail at runtime.
            return PlusContainer(
                parcel.readSerializable() as ImageData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?
                )
        }

        override fun newArray(size: Int): Array<PlusContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PlusContainer(icon=$icon, heading=$heading, subHeading=$subHeading)"
    }


}

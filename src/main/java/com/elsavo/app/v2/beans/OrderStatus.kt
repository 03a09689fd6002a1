/*
 * Holds three strings and an optional Tag, filled by Gson from the SerializedName keys and sent
 * across Android components as a Parcelable. The constructor has no defaults, so all four values
 * must be passed.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderStatus(
    @SerializedName("Title") val title : String?,
    @SerializedName("SubTitle") val subtitle : String?,
    @SerializedName("MediaURL") val mediaURL : String?,
    @SerializedName("Tag") val tag : Tag?,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderStatus> {
        override fun createFromParcel(parcel: Parcel): OrderStatus {
            return OrderStatus(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<OrderStatus?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the strings need no flag. The Tag
        // needs one because its fields are written inline.
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(mediaURL)
        if(tag != null){
            dest.writeInt(1)
            tag.writeToParcel(dest,flags)
        } else {
            dest.writeInt(0)
        }
    }
}

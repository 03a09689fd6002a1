/*
 * Holds left and right icon strings, a value and an optional GenericPageDetails, read from JSON by
 * Gson and sent through a Parcel. The three strings are written first, then a presence flag and,
 * when it is set, the nested details inline; createFromParcel mirrors that order exactly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GenericTextWithIcons(
    @SerializedName("LeftIcon")
    val leftIcon: String? = null,
    @SerializedName("RightIcon")
    val rightIcon: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("PageDetails")
    val pageDetail: GenericPageDetails? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GenericTextWithIcons> {
        override fun createFromParcel(parcel: Parcel): GenericTextWithIcons {
            return GenericTextWithIcons(
               parcel.readString(),
               parcel.readString(),
               parcel.readString(),
               if(parcel.readInt() == 0) null else GenericPageDetails.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GenericTextWithIcons?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leftIcon)
        dest.writeString(rightIcon)
        dest.writeString(value)
        if (pageDetail == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Written inline without a class name, so the reading side must already know the type.
            pageDetail.writeToParcel(dest, flags)
        }
    }
}

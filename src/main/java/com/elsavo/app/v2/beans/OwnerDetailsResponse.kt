/*
 * Holds a heading, a toolbar heading and a list of OwnerDetailsOption items from JSON, and parcels
 * them in that order. The list is written as a presence flag, a size and then each option's fields
 * back to back. readOptions in the companion reverses this by calling OwnerDetailsOption.CREATOR
 * once for each element.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsResponse(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("ToolBarHeading")
    val toolbarHeading: String? = null,
    @SerializedName("Options")
    val options: List<OwnerDetailsOption>? = null
) : Parcelable {
    /**
     * readOptions runs as the third argument, so it consumes the flag, the size and the options
     * after both strings have been read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        readOptions(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(toolbarHeading)
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is needed because options write no separators. With two options the parcel
            // holds 1, 2, then option one's fields, then option two's.
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OwnerDetailsResponse {
            return OwnerDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OwnerDetailsResponse?> {
            return arrayOfNulls(size)
        }

        // Presence flag, then element count, then each option
        private fun readOptions(parcel: Parcel): List<OwnerDetailsOption>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val count = parcel.readInt()
            // The list is pre-sized to the count that writeToParcel recorded before the loop adds
            // the options.
            val list = ArrayList<OwnerDetailsOption>(count)
            var index = 0
            while (index != count) {
                list.add(OwnerDetailsOption.CREATOR.createFromParcel(parcel))
                index++
            }
            return list
        }
    }
}

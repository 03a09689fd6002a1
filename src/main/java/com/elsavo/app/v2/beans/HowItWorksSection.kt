/*
 * Models a section with a description, a heading and a list of Item entries, as read by Gson, and
 * flattens the whole tree into a Parcel. The strings go first, then the list in the flag, count,
 * items layout. Each Item reads and writes its own two strings, so the nested order must match on
 * both sides.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HowItWorksSection(
    @SerializedName("description")
    val description : String?,

    @SerializedName("heading")
    val heading : String?,

    @SerializedName("itemList")
    val itemList : List<Item>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A leading 0 marks a null list, otherwise the size and the items follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<Item>(size)
            for (i in 0 until size) {
                list.add(Item.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    /**
     * For two items, the parcel holds description, heading, 1, 2, then each item's description and
     * subHeading in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(heading)
        if (itemList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HowItWorksSection> {
        override fun createFromParcel(parcel: Parcel): HowItWorksSection {
            return HowItWorksSection(parcel)
        }

        override fun newArray(size: Int): Array<HowItWorksSection?> {
            return arrayOfNulls(size)
        }
    }
}

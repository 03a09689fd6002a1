/*
 * Holds a heading, a description and an optional item list mapped by Gson, and parcels them for
 * Android components. writeToParcel writes the two strings, then the list as a presence flag, its
 * size and each Item. The Parcel constructor reads them back in that same sequence.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HowItWorksSection(
    @SerializedName("description") val description: String?,
    @SerializedName("heading") val heading: String?,
    @SerializedName("itemList") val itemList: List<Item>?
) : Parcelable {
    // The list is preceded by a flag (1 = present, 0 = null) and its size
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // The size read here both sizes the ArrayList and bounds the loop. An empty list (flag
            // 1, size 0) comes back as an empty list, not null.
            val size = parcel.readInt()
            val list = ArrayList<Item>(size)
            repeat(size) {
                list.add(Item.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(heading)
        if (itemList != null) {
            parcel.writeInt(1)
            parcel.writeInt(itemList.size)
            for (item in itemList) {
                // Each Item is written with flags 0 and read back one by one through Item.CREATOR.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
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

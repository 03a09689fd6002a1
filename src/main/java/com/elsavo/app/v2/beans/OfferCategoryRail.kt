/*
 * Holds a rail's heading, subheading, background and icon image strings plus a list of Category
 * items, with the JSON "items" array landing in categories. writeToParcel writes the four strings
 * and then the list. CREATOR reads them back in exactly that sequence, so both sides must change
 * together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OfferCategoryRail(
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("subHeading")
    val subHeading: String? = null,
    @SerializedName("bgImage")
    val bgImage: String? = null,
    @SerializedName("iconImage")
    val iconImage: String? = null,
    @SerializedName("items")
    val categories: List<Category>? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(bgImage)
        dest.writeString(iconImage)
        // Presence flag, then size and items
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories.size)
            for (category in categories) {
                // Each Category writes its own record inline with no length marker, so Category's
                // writer and its CREATOR must consume the same number of values.
                category.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferCategoryRail> {
            override fun createFromParcel(parcel: Parcel): OfferCategoryRail {
                val heading = parcel.readString()
                val subHeading = parcel.readString()
                val bgImage = parcel.readString()
                val iconImage = parcel.readString()
                // For example, flag 1 and size 2 read two Category records back to back. Flag 0
                // reads no size, so the next value belongs to the caller.
                val categories = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Category>(size)
                    repeat(size) {
                        list.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                // Arguments follow constructor order, which matches the read order above.
                return OfferCategoryRail(heading, subHeading, bgImage, iconImage, categories)
            }
            override fun newArray(size: Int): Array<OfferCategoryRail?> = arrayOfNulls(size)
        }
    }
}

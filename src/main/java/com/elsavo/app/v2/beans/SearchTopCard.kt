/*
 * Holds a search card's heading, subheading, up to three optional CTAs and an optional group of
 * images. Gson fills it from the JSON keys in the annotations, and it travels between Android
 * components as a Parcelable. A Parcel carries no field names, so the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class SearchTopCard(
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA? = null,
    @SerializedName("DismissCTA")
    val dismissCTA: CTA? = null,
    @SerializedName("Heading")
    val title: String?,
    @SerializedName("SubHeading")
    val subtitle: String?,
    @SerializedName("GroupImageItems")
    val groupImageItems: RegBuyGroupImageItems? = null,
) : Parcelable {
    /**
     * The three CTAs are read with this class's class loader. groupImageItems comes after an int
     * flag, where 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SearchTopCard::class.java.classLoader),
        parcel.readParcelable(SearchTopCard::class.java.classLoader),
        parcel.readParcelable(SearchTopCard::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RegBuyGroupImageItems.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
        parcel.writeParcelable(dismissCTA, flags)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        // The flag lets the reader skip createFromParcel for a null value. Writing through the
        // item's own writeToParcel adds no class-name header, so it must be read back directly
        // through RegBuyGroupImageItems.CREATOR.
        if (groupImageItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            groupImageItems.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchTopCard> {
        override fun createFromParcel(parcel: Parcel): SearchTopCard {
            return SearchTopCard(parcel)
        }

        override fun newArray(size: Int): Array<SearchTopCard?> {
            return arrayOfNulls(size)
        }
    }

}

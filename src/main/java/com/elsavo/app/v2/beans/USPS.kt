package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/** The selling points of the credit offer: a title and its icon-and-text items. */
data class USPS(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Items")
    val items: List<IconTextPair>? = null
) : Parcelable {

    /** The title, then a 0/1 presence flag, the item count and the items. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (items == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<USPS> {
        override fun createFromParcel(parcel: Parcel): USPS {
            val title = parcel.readString()
            val items = if (parcel.readInt() == 0) null else
                List(parcel.readInt()) { parcelableCreator<IconTextPair>().createFromParcel(parcel) }
            return USPS(title, items)
        }

        override fun newArray(size: Int): Array<USPS?> = arrayOfNulls(size)
    }
}

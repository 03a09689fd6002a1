/*
 * Carries a list of TextViewData and a flip interval in milliseconds mapped by Gson. It exposes
 * both under second names and parcels each one as a flagged slot.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ViewFlipper(
    @SerializedName("Views")
    val textViewList: List<TextViewData>? = null,
    @SerializedName("ViewFlipperTimeInMs")
    val viewFlipperTimeInMs: Int? = null
) : Parcelable {

    /** The listing card's names for textViewList and viewFlipperTimeInMs. */
    val items: List<TextViewData>? get() = textViewList
    val flipInterval: Int? get() = viewFlipperTimeInMs

    /**
     * A non-null list is stored as flag 1, then its size, then each item inline, and the reader
     * calls createFromParcel that many times. So two items write 1, 2, item, item, and an empty
     * list writes 1, 0 and comes back empty rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else mutableListOf<TextViewData>().apply { repeat(parcel.readInt()) { add(TextViewData.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (textViewList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textViewList.size)
            textViewList.forEach { it.writeToParcel(dest, flags) }
        }
        // The interval uses the same flag-then-int form. Because the flag is separate, a stored 0
        // ms comes back as 0, not null.
        if (viewFlipperTimeInMs == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(viewFlipperTimeInMs)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewFlipper> = object :
            Parcelable.Creator<ViewFlipper> {
            override fun createFromParcel(parcel: Parcel): ViewFlipper {
                return ViewFlipper(parcel)
            }

            override fun newArray(size: Int): Array<ViewFlipper?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Pairs two CartHeadingState values, one for the expanded state and one for the collapsed. Each is
 * parcelled as a 0/1 flag followed, when 1, by that state's own fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartHeading(
    @SerializedName("ExpandedState")
    val expandedState: CartHeadingState? = null,

    @SerializedName("CollapsedState")
    val collapsedState: CartHeadingState? = null,
) : Parcelable {
    /**
     * Reads expanded before collapsed, the order writeToParcel writes them; swapping either side
     * would swap the two states on the way back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else CartHeadingState.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else CartHeadingState.CREATOR.createFromParcel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (expandedState == null) 0 else 1)
        expandedState?.writeToParcel(parcel, flags)
        parcel.writeInt(if (collapsedState == null) 0 else 1)
        collapsedState?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartHeading> {
        override fun createFromParcel(parcel: Parcel): CartHeading {
            return CartHeading(parcel)
        }

        override fun newArray(size: Int): Array<CartHeading?> {
            return arrayOfNulls(size)
        }
    }
}

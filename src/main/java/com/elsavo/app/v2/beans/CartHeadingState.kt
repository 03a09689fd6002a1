/*
 * Holds a title and subtitle as TextData and parcels them through Java serialization rather than
 * field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class CartHeadingState(
    @SerializedName("Title")
    val title: TextData? = null,

    @SerializedName("SubTitle")
    val subtitle: TextData? = null,
) : Parcelable {
    /**
     * readSerializable returns null where writeSerializable stored null, and the nullable cast
     * accepts it, so an absent title or subtitle survives the round trip; the order must stay
     * title then subtitle.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartHeadingState> {
        override fun createFromParcel(parcel: Parcel): CartHeadingState {
            return CartHeadingState(parcel)
        }

        override fun newArray(size: Int): Array<CartHeadingState?> {
            return arrayOfNulls(size)
        }
    }
}

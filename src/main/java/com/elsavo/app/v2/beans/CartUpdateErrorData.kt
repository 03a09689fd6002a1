/*
 * Carries an optional alternate product suggestion and moves it to and from an Android Parcel.
 * writeToParcel writes an int presence flag (0 for null, 1 otherwise) and then the suggestion's
 * own data. The Parcel constructor reads that flag first, so both sides must keep the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdateErrorData(
    @SerializedName("AlternateCartProductSuggestion")
    val alternateProductSuggestion : AlternateProductSuggestion? = null
): Parcelable{
    /**
     * Mirrors writeToParcel: a 0 flag yields null and nothing more is read, while 1 hands the
     * parcel to the suggestion's creator.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else AlternateProductSuggestion.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (alternateProductSuggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            alternateProductSuggestion.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartUpdateErrorData> {
        override fun createFromParcel(parcel: Parcel): CartUpdateErrorData {
            return CartUpdateErrorData(parcel)
        }

        override fun newArray(size: Int): Array<CartUpdateErrorData?> {
            return arrayOfNulls(size)
        }
    }
}

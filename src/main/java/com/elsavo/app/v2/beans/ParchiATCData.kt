/*
 * Holds a product id, a quantity and a total price, parsed from "ProductId", "Quantity" and
 * "TotalPrice", and parcels them. Each Int field has a presence flag before its value. totalPrice
 * goes through Java serialization with writeSerializable and is cast back to TextData? when read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ParchiATCData(
    @SerializedName("ProductId")
    val productId: Int? = null,

    @SerializedName("Quantity")
    val quantity: Int? = null,

    @SerializedName("TotalPrice")
    val totalPrice: TextData? = null,

    ) : Parcelable {
    /**
     * The two flag checks are written differently (== 0 and != 0), but both read a value only
     * after a non-zero flag. For example, 1, 5 gives a quantity of 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readSerializable() as TextData?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (productId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productId)
        }
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        // This is written last, so the reader calls readSerializable after both Int fields. A null
        // totalPrice comes back as null.
        dest.writeSerializable(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiATCData> {
        override fun createFromParcel(parcel: Parcel): ParchiATCData {
            return ParchiATCData(parcel)
        }

        override fun newArray(size: Int): Array<ParchiATCData?> {
            return arrayOfNulls(size)
        }
    }
}

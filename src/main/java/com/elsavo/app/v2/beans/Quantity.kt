package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Quantity(
    @SerializedName("CartQuantity")
    var cartQuantity: Int? = null,
    @SerializedName("DisplayValue")
    val displayValue: String? = null,
    @SerializedName("Unit")
    val unit: String? = null,
    @SerializedName("MinimumOrderQuantity")
    val minimumOrderQuantity: Int? = null,
    /** The pack as the listing card shows it, with its unit ("6 l"). */
    @SerializedName("Label")
    val label: String? = null) : Parcelable {

    /** The listing card's name for minimumOrderQuantity. */
    val minOrderQuantity: Int? get() = minimumOrderQuantity

    /** The cart item's names for minimumOrderQuantity and displayValue. */
    val minimum: Int? get() = minimumOrderQuantity
    val text: String? get() = displayValue


    /**
     * Sequence is cartQuantity flag and value, displayValue, unit, minimumOrderQuantity flag and
     * value, then label. createFromParcel must read it in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartQuantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(cartQuantity!!)
        }
        dest.writeString(displayValue)
        dest.writeString(unit)
        if (minimumOrderQuantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(minimumOrderQuantity)
        }
        dest.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Quantity> = object : Parcelable.Creator<Quantity> {
            // The last check uses != 0 but means the same as the first: flag 0 gives null and
            // skips the value read.
            override fun createFromParcel(source: Parcel): Quantity = Quantity(if (source.readInt() == 0) null else source.readInt(),
                source.readString(), source.readString(), if (source.readInt() != 0) source.readInt() else null, source.readString())
            override fun newArray(size: Int): Array<Quantity?> = arrayOfNulls(size)
        }
    }
}

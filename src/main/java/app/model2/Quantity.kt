/*
 * Holds a cart quantity with its display text and unit, from the JSON keys "CartQuantity",
 * "DisplayValue" and "Unit", with value equality and parcel support. The nullable int is written
 * as a 1/0 flag plus the value when present, followed by the two strings, and createFromParcel
 * reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Quantity(
    @SerializedName("CartQuantity") val cartQuantity: Int? = null,
    @SerializedName("DisplayValue") val displayValue: String? = null,
    @SerializedName("Unit") val unit: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeInt has no null form, so the leading flag records whether an int follows.
        if (cartQuantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(cartQuantity)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayValue)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quantity> {
        override fun createFromParcel(parcel: Parcel): Quantity {
            return Quantity(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Quantity?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Quantity &&
                this.cartQuantity == other.cartQuantity &&
                this.displayValue == other.displayValue &&
                this.unit == other.unit
    }

    override fun hashCode(): Int {
        // Example: cartQuantity 2 with both strings null hashes to (31*2 + 0)*31 + 0 = 1922.
        var result = cartQuantity?.hashCode() ?: 0
        result = 31 * result + (displayValue?.hashCode() ?: 0)
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Quantity(cartQuantity=$cartQuantity, displayValue=$displayValue, unit=$unit)"
    }
}

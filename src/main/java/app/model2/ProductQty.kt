/*
 * Pairs an optional quantity with an optional price, both parceled as Doubles. Each value is
 * written as a 1/0 flag followed by the number, and createFromParcel reads quantity before price,
 * matching the write order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductQty(
    @SerializedName("Quantity")
    val quantity: Double? = null,
    @SerializedName("Price")
    val price: Double? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val qty = this.quantity
        // A quantity of 2.5 writes 1 then 2.5; null writes only 0, and no double follows it.
        if (qty != null) {
            parcel.writeInt(1)
            parcel.writeDouble(qty)
        } else {
            parcel.writeInt(0)
        }
        val price = this.price
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductQty> {
        override fun createFromParcel(parcel: Parcel): ProductQty {
            return ProductQty(
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        override fun newArray(size: Int): Array<ProductQty?> {
            return arrayOfNulls(size)
        }
    }

}

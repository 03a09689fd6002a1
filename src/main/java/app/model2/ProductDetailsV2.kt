/*
 * Groups a product's ordered, delivered and eligible quantities with its unit, sub-unit return
 * flag and unit price, read by Gson and carried as a Parcelable. Every field except unit is framed
 * by a 1 or 0 presence int. The three quantity objects write and read their own bodies through
 * ProductQty's parcel methods. The constructor reads in the same order that writeToParcel writes.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsV2(
    @field:SerializedName("Ordered")
    val ordered: ProductQty? = null,
    @field:SerializedName("Delivered")
    val delivered: ProductQty? = null,
    @field:SerializedName("Eligible")
    val eligible: ProductQty? = null,
    @field:SerializedName("Unit")
    val unit: String? = null,
    @field:SerializedName("IsSubUomReturn")
    val isSubUomReturn: Boolean? = null,
    @field:SerializedName("PricePerUnit")
    val pricePerUnit: Double? = null
) : Parcelable {
    override fun toString(): String {
        return "ProductDetailsV2(qtyOrdered=$ordered, qtyDelivered=$delivered, qtyEligible=$eligible, unit=$unit, isSubUomReturn=$isSubUomReturn, pricePerUnit=$pricePerUnit)"
    }

    /**
     * ProductQty.createFromParcel is called on the class name, so it resolves to ProductQty's
     * companion. That reader must consume exactly what ProductQty.writeToParcel wrote, or every
     * field after it shifts.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it !=0 }?.let {  ProductQty.createFromParcel(parcel) },
        parcel.readInt().takeIf { it !=0 }?.let {  ProductQty.createFromParcel(parcel) },
        parcel.readInt().takeIf { it !=0 }?.let {  ProductQty.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().takeIf { it !=0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it !=0 }?.let { parcel.readDouble() }


        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            ordered?.let {
                writeInt(1) // to know when reading if the value is null
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            delivered?.let {
                writeInt(1) // to know when reading if the value is null
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            eligible?.let {
                writeInt(1) // to know when reading if the value is null
                it.writeToParcel(this, 0)
            } ?: writeInt(0)

            writeString(unit)

            isSubUomReturn?.let {
                writeInt(1) // to know when reading if the value is null
                writeInt(if(it) 1 else 0)
            } ?: writeInt(0)

            // The price also needs a marker, because a Parcel has no null double. A null price
            // writes only 0, while 12.5 writes 1 followed by 12.5.
            pricePerUnit?.let {
                writeInt(1) // to know when reading if the value is null
                writeDouble(it)
            } ?: writeInt(0)

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2 {
            return ProductDetailsV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsV2?> {
            return arrayOfNulls(size)
        }
    }
}

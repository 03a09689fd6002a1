/*
 * Holds the ordered, delivered and eligible quantities of a product, with its unit, the
 * isSubUomReturn flag and a price per unit. Gson maps these from JSON, and the class passes
 * between Android components as a Parcelable. The three ProductQty values are written by their own
 * writeToParcel and rebuilt through ProductQty.CREATOR. The Parcel constructor reads every field
 * in the same order writeToParcel writes it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsV2(
    @SerializedName("Ordered") val qtyOrdered: ProductQty? = null,
    @SerializedName("Delivered") val qtyDelivered: ProductQty? = null,
    @SerializedName("Eligible") val qtyEligible: ProductQty? = null,
    @SerializedName("Unit") val unit: String? = null,
    @SerializedName("IsSubUomReturn") val isSubUomReturn: Boolean? = null,
    @SerializedName("PricePerUnit") val pricePerUnit: Double? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        qtyOrdered = if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        qtyDelivered = if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        qtyEligible = if (parcel.readInt() == 0) null else ProductQty.CREATOR.createFromParcel(parcel),
        unit = parcel.readString(),
        isSubUomReturn = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        pricePerUnit = if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qtyOrdered == null) parcel.writeInt(0) else { parcel.writeInt(1); qtyOrdered.writeToParcel(parcel, flags) }
        if (qtyDelivered == null) parcel.writeInt(0) else { parcel.writeInt(1); qtyDelivered.writeToParcel(parcel, flags) }
        if (qtyEligible == null) parcel.writeInt(0) else { parcel.writeInt(1); qtyEligible.writeToParcel(parcel, flags) }
        // writeString handles null itself and readString returns it, so unit needs no presence
        // flag.
        parcel.writeString(unit)
        // Example: true writes 1, 1; false writes 1, 0; null writes just 0, which keeps the three
        // states apart.
        if (isSubUomReturn == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isSubUomReturn) 1 else 0) }
        if (pricePerUnit == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(pricePerUnit) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2 = ProductDetailsV2(parcel)
        override fun newArray(size: Int): Array<ProductDetailsV2?> = arrayOfNulls(size)
    }
}

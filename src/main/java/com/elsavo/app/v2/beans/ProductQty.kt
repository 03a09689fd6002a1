/*
 * Pairs a quantity with its price and an optional price CTA, and parcels them. Both doubles use a
 * 0/1 flag before their value. The CTA goes through writeParcelable and is read back with this
 * class's class loader, so it needs no separate flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ProductQty(

    @SerializedName("Quantity")
    val qty : Double? = null,
    @SerializedName("Price")
    val price : Double? = null,
    @SerializedName("PriceCTA")
    val priceCTA : CTA? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(qty)
        }

        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }

        parcel.writeParcelable(priceCTA, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProductQty> {
        override fun createFromParcel(parcel: Parcel): ProductQty {
            return ProductQty(
                if(parcel.readInt() == 0) null else parcel.readDouble(),
                if(parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readParcelable(ProductQty::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ProductQty?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds checkout delivery, the product list and tracking parameters mapped from JSON by Gson, and
 * copies them through an Android Parcel and back. writeToParcel and the Parcel constructor must
 * handle the fields in the same order: delivery, products, then tracking params. Each nullable
 * nested object is preceded by a 0 or 1 presence int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class CheckoutData(
    @SerializedName("Delivery") val delivery: Delivery? = null,
    @SerializedName("Products") val products: List<ProductV2>? = null,
    @SerializedName("TrackingParams") val trackingParams: JsonElement? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them. Tracking params come back as a
     * JSON string that JsonParser parses again, so a null string leaves them null.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else Delivery.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val products = ArrayList<ProductV2>(count)
            for (index in 0 until count) {
                products.add(ProductV2.CREATOR.createFromParcel(parcel))
            }
            products
        },
        trackingParams = parcel.readString()?.let { JsonParser.parseString(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        if (products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the presence flag so the reader can pre-size its list; two products
            // are written as 1, then 2, then two product records.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutData> {
        override fun createFromParcel(parcel: Parcel): CheckoutData {
            return CheckoutData(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutData?> {
            return arrayOfNulls(size)
        }
    }
}

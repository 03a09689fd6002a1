/*
 * Groups one delivery package: its id, its DeliveryV2, a heading, its products and raw tracking
 * JSON, filled by Gson and carried in a Parcel. writeToParcel and CREATOR follow one fixed
 * sequence: marked id, marked delivery, heading string, marked product list with its size, then
 * the tracking JSON as text. Changing one side needs the same change on the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class DeliveryPackage(@SerializedName("Id") val id : Long?=null ,
                           @SerializedName("Delivery") val delivery : DeliveryV2?=null,
                           @SerializedName("ProductListHeading") val productListHeading : String?=null,
                           @SerializedName("CompressedProducts") val products : List<ProductV3>?=null,
                           @SerializedName("TrackingParams") val trackingParams: JsonElement?=null)
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a 0/1 presence marker
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // With id 42 the Parcel gets 1 and then 42; a null id writes only 0, so the reader
            // must check the marker before reading a long.
            parcel.writeLong(id)
        }
        if (delivery == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
        parcel.writeString(productListHeading)
        if (products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Writing the size first tells the reader how many products to build.
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, flags)
            }
        }
        // The JSON tree travels as its text, which a Parcel can hold; the reader parses it back.
        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPackage> {
        override fun createFromParcel(parcel: Parcel): DeliveryPackage {
            val id = if (parcel.readInt() == 0) null else parcel.readLong()
            val delivery = if (parcel.readInt() == 0) null else DeliveryV2.createFromParcel(parcel)
            val productListHeading = parcel.readString()
            // products stays null when the marker is 0; marker 1 with size 0 yields an empty list,
            // so null and empty stay distinct.
            var products: ArrayList<ProductV3>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                products = ArrayList(size)
                var i = 0
                while (i != size) {
                    products.add(ProductV3.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // A null string means there was no tracking JSON; otherwise JsonParser rebuilds the
            // tree, so text such as {"a":1} comes back as a JsonObject.
            val trackingParams = parcel.readString()?.let { JsonParser.parseString(it) }
            return DeliveryPackage(id, delivery, productListHeading, products, trackingParams)
        }

        override fun newArray(size: Int): Array<DeliveryPackage?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one search result group: a heading, a category and a list of ProductV2 items, filled by
 * Gson and parcelled field by field. The list is written as a marker, a count and each product's
 * inline fields. createFromParcel rebuilds the list by reading that count and calling
 * ProductV2.CREATOR once for each item.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TorneMexSearchResponse(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("Products")
    val productList: List<ProductV2>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(category)
        // A leading 0 marks a null list; otherwise 1, the size and the items follow
        if (productList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productList.size)
            for (product in productList) {
                // Each product writes its fields with no class name, so the reader must already
                // know the element type. An empty list becomes 1, 0 and no items.
                product.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TorneMexSearchResponse> {
        override fun createFromParcel(parcel: Parcel): TorneMexSearchResponse {
            val heading = parcel.readString()
            val category = parcel.readString()
            val productList: ArrayList<ProductV2>?
            if (parcel.readInt() == 0) {
                productList = null
            } else {
                val size = parcel.readInt()
                // Presizing with the written count avoids regrowth. A count of 0 yields an empty
                // list, which stays distinct from null.
                productList = ArrayList(size)
                for (index in 0 until size) {
                    productList.add(ProductV2.CREATOR.createFromParcel(parcel))
                }
            }
            return TorneMexSearchResponse(heading, category, productList)
        }

        override fun newArray(size: Int): Array<TorneMexSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}

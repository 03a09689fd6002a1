/*
 * Holds a search result's heading, category and optional ProductV2 list from Gson, and parcels
 * them. The two strings go first, then a presence flag, a count and each product written by its
 * own writeToParcel. The Parcel constructor reads these in the same order, so the product block
 * sits after both strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TorneMexSearchResponse(
    @SerializedName("Heading")
    val heading:String? = null,
    @SerializedName("Category")
    val category: String? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null
):Parcelable{

    /**
     * The strings come back as written, null included. For products, flag 1 and size 2 read two
     * ProductV2 records, while flag 0 leaves products null.
     */
    constructor(parcel: Parcel):this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ProductV2>(size)
                repeat(size) { list.add(ProductV2.CREATOR.createFromParcel(parcel)) }
                list
            } else {
                null
            })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(category)
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (product in products) {
                product.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TorneMexSearchResponse(heading=$heading, category=$category, productList=$products)"
    }

    companion object CREATOR : Parcelable.Creator<TorneMexSearchResponse> {
        override fun createFromParcel(parcel: Parcel): TorneMexSearchResponse {
            return TorneMexSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<TorneMexSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}

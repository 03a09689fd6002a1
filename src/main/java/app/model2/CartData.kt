/*
 * Holds a category name and its product list, filled from JSON through the Gson field names and
 * passed between Android components as a Parcelable. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them: the name string, an int presence flag, and then,
 * when present, the count followed by each Product in its own parcel format.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartData(

    @field:SerializedName("CategoryName")
    val categoryName: String? = null,

    @field:SerializedName("Products")
    val products: List<Product>? = null,

    ) : Parcelable {

    constructor(parcel: Parcel) : this(

        parcel.readString(),

        // presence flag, then element count, then the elements themselves
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<Product>(size)
            repeat(size) {
                list.add(Product.CREATOR.createFromParcel(parcel))
            }
            list
        } else {
            null
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(categoryName)
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (i in products) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            // A null list writes only flag 0, while an empty list writes 1 then count 0, so null
            // and empty stay distinct when read back.
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartData> {
        override fun createFromParcel(parcel: Parcel): CartData {
            return CartData(parcel)
        }

        override fun newArray(size: Int): Array<CartData?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps an optional ProductDetailsResponse under the "response" key and parcels it as a flag int,
 * followed by the nested object's fields only when the flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsPojo(
    @SerializedName("response")
    val response: ProductDetailsResponse? = null
) : Parcelable {
    /**
     * Any nonzero flag passes the rest of the read to ProductDetailsResponse.CREATOR. A zero flag
     * leaves response null and reads nothing more.
     */
    constructor(parcel: Parcel):this(if (parcel.readInt() != 0) ProductDetailsResponse.CREATOR.createFromParcel(parcel) else null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ProductDetailsPOJO(response=$response)"
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsPojo> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsPojo {
            return ProductDetailsPojo(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetailsPojo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Bundles a checkout's delivery, product list and tracking parameters, filled by Gson and passed
 * between Android components through a Parcel. Delivery and each product are written by their own
 * writeToParcel and read back through their creators, so this class only frames them with presence
 * flags and a list size. createFromParcel reads in exactly the order the values are written:
 * delivery, products, then the tracking JSON text.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonObject as TrackingParams
import com.google.gson.annotations.SerializedName

data class CheckoutData (
    @SerializedName("Delivery")
    val delivery : Delivery? = null,
    @SerializedName("Products")
    val products : List<ProductV2>? = null,
    @SerializedName("TrackingParams")
    val trackingParams : TrackingParams? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (delivery != null) {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A list is written as flag 1, the count, then each product in order; a null list is a
        // single 0, and an empty list is 1 followed by 0, so the round trip keeps absence and
        // emptiness apart.
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach{
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutData> {
        override fun createFromParcel(parcel: Parcel): CheckoutData {
            var deliveryNullable: Delivery? = null
            if (parcel.readInt() != 0) {
                deliveryNullable = Delivery.createFromParcel(parcel)
            }
            var productNullable: ArrayList<ProductV2>? = null
            if (parcel.readInt() != 0) {
                val productsSize: Int = parcel.readInt()
                productNullable = ArrayList<ProductV2>(productsSize)
                // downTo 1 runs productsSize times: 3 gives i = 3, 2, 1 and three product reads,
                // and 0 runs none, which yields an empty list.
                for (i in productsSize downTo 1) {
                    productNullable.add(ProductV2.CREATOR.createFromParcel(parcel))
                }}

            // trackingParams travels as its JSON text; writeString handles null itself, so no
            // presence flag is written.
            val trackingParams = parcel.readString()?.let { Gson().fromJson(it, TrackingParams::class.java) }
            return CheckoutData(deliveryNullable, productNullable, trackingParams)
        }

        override fun newArray(size: Int): Array<CheckoutData?> {
            return arrayOfNulls(size)
        }
    }
}

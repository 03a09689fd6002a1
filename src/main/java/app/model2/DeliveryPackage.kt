/*
 * Models a delivery package with its id, delivery details, product heading, products and tracking
 * JSON, and flattens it into an Android Parcel field by field. The nullable id, delivery details
 * and product list each get an int presence flag, while the heading relies on writeString's own
 * null handling. createFromParcel reads the same sequence back in the same order to rebuild the
 * object. The JsonObject import is aliased as TrackingParams, so that field is plain Gson JSON.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonObject as TrackingParams

data class DeliveryPackage(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("Delivery")
    val delivery: DeliveryInfo? = null,
    @SerializedName("ProductListHeading")
    val productListHeading: String? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null,
    @SerializedName("TrackingParams")
    val trackingParams: TrackingParams? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An id of 42 is written as int 1 then long 42; a null id writes only int 0, and the
        // reader takes the long only after a nonzero flag.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (delivery != null) {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(productListHeading)
        // Products use a flag, a count, then each product; an empty list reads back as an empty
        // list, not null.
        if (products != null) {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            for (i in products) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The JSON object is written as its string form, and writeString handles null itself,
        // so no manual flag is needed. This field is last and must be read back with readString.
        parcel.writeString(trackingParams?.toString())
    }

    companion object CREATOR : Parcelable.Creator<DeliveryPackage> {
        override fun createFromParcel(parcel: Parcel): DeliveryPackage {
            val id: Long? = run {
                if (parcel.readInt() != 0) {
                    parcel.readLong()
                } else {
                    null
                }
            }

            val deliveryInfo: DeliveryInfo? = run {
                if (parcel.readInt() != 0) {
                    DeliveryInfo.createFromParcel(parcel)
                } else {
                    null
                }
            }

            val productListHeading: String? = parcel.readString()
            var list: List<ProductV2>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<ProductV2>(size)
                for (i in 0 until size) {
                    arrayList.add(ProductV2.CREATOR.createFromParcel(parcel))
                }
                list = arrayList
            }

            // The string form is parsed back into a TrackingParams object. A null written by
            // writeString reads back as null and stays null.
            val readValue = parcel.readString()
            // A fresh Gson instance is created on each read; malformed text would make fromJson
            // throw instead of returning null.
            val trackingParams: TrackingParams? = readValue?.let { Gson().fromJson(it, TrackingParams::class.java) }
            return DeliveryPackage(id, deliveryInfo, productListHeading, list, trackingParams)
        }

        override fun newArray(size: Int): Array<DeliveryPackage?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Carries an order's display texts and image URLs or names as strings, filled by Gson from the
 * keys shown and passed between Android components as a Parcelable. The parcel layout is three
 * strings and then a string list, so a new field must be added at the same position in both
 * writeToParcel and createFromParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderInfo(
        @SerializedName(value = "ItemText") val itemText: String? = null,
        @SerializedName(value = "OrderIdText") val orderIdText: String? = null,
        @SerializedName(value = "AmountText") val amountText: String? = null,
        @SerializedName(value = "ProductImages") val productImages: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemText)
        parcel.writeString(orderIdText)
        parcel.writeString(amountText)
        parcel.writeStringList(productImages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // Reads happen in exactly the order writeToParcel wrote them, because any mismatch
            // shifts every later field.
            return OrderInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Models a checkout cart from JSON: a list of cart issues typed as AlternateProductSuggestion, a
 * summary, a count, two lists of checkout data (Data and DataV2), checkout parameters and a raw
 * tracking tree. The cart is parcelled field by field without writeParcelable, so each nested type
 * writes itself inline. The constructor must read every value in exactly the order writeToParcel
 * wrote it, because one mismatched flag or count shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class CheckoutCart(

    @SerializedName("CartIssues") val cartIssues: MutableList<AlternateProductSuggestion>? = null,

    @SerializedName("CartSummary") val cartSummary: CartSummary? = null,

    @SerializedName("CartCount") val cartCount: Int? = null,

    @SerializedName("Data") val data: MutableList<CheckoutData>? = null,

    @SerializedName("DataV2") val dataV2: MutableList<CheckoutDataV2>? = null,

    @SerializedName("CheckoutParams") val checkoutParams: String? = null,

    @SerializedName("PaymentTrackingParams") val paymentTrackingParams: JsonElement? = null

) : Parcelable {
    // Each nullable field is preceded by a 0/1 presence flag; lists also carry their size
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { AlternateProductSuggestion.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else CartSummary.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { CheckoutData.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null
        else MutableList(parcel.readInt()) { CheckoutDataV2.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {
    }

    /**
     * Example: a cartIssues list of two items writes 1, 2, then both items. An empty list writes
     * 1, 0 and reads back as an empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cartIssues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartIssues.size)
            for (suggestion in cartIssues) {
                suggestion.writeToParcel(parcel, flags)
            }
        }
        if (cartSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, flags)
        }
        // cartCount needs a flag because writeInt cannot encode null. A count of 5 goes out as 1
        // then 5, and null goes out as a lone 0.
        if (cartCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cartCount)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (dataV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dataV2.size)
            for (item in dataV2) {
                item.writeToParcel(parcel, flags)
            }
        }
        // These last two fields carry no flag because writeString encodes null itself; the
        // tracking tree travels as its JSON text.
        parcel.writeString(checkoutParams)
        // The constructor rebuilds the tree with JsonParser.parseString. A null tree stays null
        // because readString returns null and the let is skipped.
        parcel.writeString(paymentTrackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutCart> {
        override fun createFromParcel(parcel: Parcel): CheckoutCart {
            return CheckoutCart(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutCart?> {
            return arrayOfNulls(size)
        }
    }
}

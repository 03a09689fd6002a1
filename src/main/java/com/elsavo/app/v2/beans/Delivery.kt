/*
 * Describes one delivery as parsed by Gson: title, slot, date, item text, carrier name and icon,
 * and a list of product image strings. As a Parcelable, its six strings and one string list go out
 * and come back in declared order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every field except productsImage has a null default, so code that builds a Delivery must pass
 * productsImage explicitly.
 */
data class Delivery(
    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Slot")
    val slot: String? = null,

    @SerializedName("Date")
    val date: String? = null,

    @SerializedName("Items")
    val items: String? = null,

    @SerializedName("DeliveryBy")
    val deliveryBy: String? = null,

    @SerializedName("DeliveryByIcon")
    var deliveryByIcon: String? = null,


    @SerializedName("ProductImages")
    val productsImage: List<String>?
):Parcelable {
    /**
     * The last argument uses createStringArrayList, which pairs with writeStringList, so a null
     * productsImage comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList() ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(slot)
        parcel.writeString(date)
        parcel.writeString(items)
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryByIcon)
        parcel.writeStringList(productsImage)
    }

    override fun describeContents(): Int {
        return 0
    }

        companion object CREATOR : Parcelable.Creator<Delivery> {
            override fun createFromParcel(parcel: Parcel): Delivery {
                return Delivery(parcel)
            }

            override fun newArray(size: Int): Array<Delivery?> {
                return arrayOfNulls(size)
            }
        }
}

/*
 * Wraps a cart discount and a list of aero bars parsed by Gson, and parcels both behind 0/1
 * presence flags so the constructor reads back exactly what writeToParcel wrote, in the same
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills cartDiscount from either the CartDiscount or the SamplingData key, whichever the JSON
 * carries.
 */
data class CartDiscountResponse(
    @SerializedName(value = "CartDiscount", alternate = ["SamplingData"])
    var cartDiscount: CartDiscount? = null,
    @SerializedName("Aerobars")
    val aeroBarList: MutableList<AeroBar>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else CartDiscount.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<AeroBar>(size)
                for (i in 0 until size) {
                    list.add(AeroBar.CREATOR.createFromParcel(parcel))
                }
                list
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading the var once into a local keeps the flag and the payload from disagreeing if
        // cartDiscount is reassigned between the two writes.
        val discount = cartDiscount
        parcel.writeInt(if (discount == null) 0 else 1)
        discount?.writeToParcel(parcel, flags)
        parcel.writeInt(if (aeroBarList == null) 0 else 1)
        aeroBarList?.let {
            parcel.writeInt(it.size)
            for (aeroBar in it) {
                aeroBar.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartDiscountResponse> {
        override fun createFromParcel(parcel: Parcel): CartDiscountResponse {
            return CartDiscountResponse(parcel)
        }

        override fun newArray(size: Int): Array<CartDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}

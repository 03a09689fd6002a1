/*
 * Holds a cart and a user, read from the JSON keys "Cart" and "User", and carries the pair through
 * an Android Parcel. Writing and reading mirror each other: each field is a 1/0 presence int,
 * followed when 1 by that object's own parcel data. The constructor must therefore read in exactly
 * the order writeToParcel writes.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutItems(
    @SerializedName("Cart")
    val cart: CheckoutCart? = null,

    @SerializedName("User")
    val user: User? = null
) : Parcelable {
    /**
     * Reads the fields in write order. A 0 marker yields null without consuming any nested bytes.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CheckoutCart.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) User.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cart != null) {
            parcel.writeInt(1)
            cart.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (user != null) {
            parcel.writeInt(1)
            user.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "CheckoutItemsResponse(cart=$cart, user=$user)"

    companion object CREATOR : Parcelable.Creator<CheckoutItems> {
        override fun createFromParcel(parcel: Parcel): CheckoutItems {
            return CheckoutItems(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutItems?> {
            return arrayOfNulls(size)
        }
    }
}

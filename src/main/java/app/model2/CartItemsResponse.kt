package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class CartItemsResponse(
    @c_2("Cart")
    val cart: Cart? = null
) : Parcelable {
    /**
     * A leading int of 0 means no cart. Any other value means a Cart follows, read with
     * Cart.CREATOR because no class name is written.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Cart.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cart != null) {
            parcel.writeInt(1)
            cart.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItemsResponse> {
        override fun createFromParcel(parcel: Parcel): CartItemsResponse {
            return CartItemsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CartItemsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "CartItemsResponse(cart=$cart)"
    }

}

/*
 * Wraps a cart-update result found under the "response" key, and makes both the wrapper and its
 * payload parcelable. CartUpdateResponse writes only a presence flag and, when the payload is
 * present, hands off to CartUpdateResponse2. That class writes cartCount, product and cartSummary,
 * each behind a 1 or 0 flag, then the message string, and its secondary constructor reads them
 * back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdateResponse(
    @SerializedName("response")
    val response: CartUpdateResponse2? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString(): String {
        return "CartUpdatePOJO(response=$response)"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
    class CartUpdateResponseCreator : Parcelable.Creator<CartUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): CartUpdateResponse = CartUpdateResponse(
            if (parcel.readInt() != 0) {
                CartUpdateResponse2.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<CartUpdateResponse?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartUpdateResponse> = CartUpdateResponseCreator()
    }
}

data class CartUpdateResponse2(
    @SerializedName("CartCount") val cartCount: Int? = null,
    @SerializedName("Product") var product: ProductV2? = null,
    @SerializedName("CartSummary") val cartSummary: Cart? = null,
    @SerializedName("Message") val message: String? = null) : Parcelable {
    /**
     * Each nullable field is preceded by its flag. For a cartCount of 3 the parcel holds 1 then 3,
     * while null holds only 0, so the next readInt is already the product flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Cart.CREATOR.createFromParcel(parcel),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cartCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(cartCount)
        } else {
            parcel.writeInt(0)
        }
        // Copying the var into a local gives a stable value that Kotlin can smart-cast to non-null
        // for the calls below.
        val product = this.product
        if (product != null) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (cartSummary != null) {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes it the static CREATOR field that Parcelable
     * expects, with no separate creator class.
     */
    companion object CREATOR : Parcelable.Creator<CartUpdateResponse2> {
        override fun createFromParcel(parcel: Parcel): CartUpdateResponse2 {
            return CartUpdateResponse2(parcel)
        }

        override fun newArray(size: Int): Array<CartUpdateResponse2?> {
            return arrayOfNulls(size)
        }
    }
}

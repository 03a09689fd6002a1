/*
 * Wraps an optional CartItemsResponse, which Gson fills from the "response" key, so that it can
 * pass through an Android Parcel. writeToParcel writes an int flag and, when the response is
 * present, has CartItemsResponse append its own bytes. CartItemsCreator reads that flag first and
 * only then asks CartItemsResponse.CREATOR to read, so both sides must keep the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartItemsPojo (
        @SerializedName("response")
        val response: CartItemsResponse? = null
):Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (response != null) {
                        // A 1 tells the creator that a nested response follows; a 0 means null,
                        // and nothing is written after it.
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
                return "CartItemsPOJO(response=$response)"
        }
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CartItemsPojo> = CartItemsPojo.CartItemsCreator()
        }
        class CartItemsCreator : Parcelable.Creator<CartItemsPojo> {
                override fun createFromParcel(parcel: Parcel): CartItemsPojo {
                        val `in` = parcel.readInt()
                        var response: CartItemsResponse? = null
                        // Any nonzero flag counts as present, which matches the 1 written by
                        // writeToParcel.
                        if (`in` != 0) {
                                response = CartItemsResponse.CREATOR.createFromParcel(parcel)
                        }
                        return CartItemsPojo(response)
                }

                override fun newArray(size: Int): Array<CartItemsPojo?> {
                        return arrayOfNulls(size)
                }
        }
}

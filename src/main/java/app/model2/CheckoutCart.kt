/*
 * Carries a checkout cart response, with fields named for Gson by SerializedName keys, and moves
 * it through an Android Parcel. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them: cart issues, summary, data, dataV2, then the payment tracking JSON.
 * Any new or reordered field must therefore change both places together. Nested objects are
 * handled by their own CREATOR and writeToParcel, and the CREATOR companion hands reading off to
 * the constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class CheckoutCart(
    @SerializedName("CartIssues") val cartIssues: List<AlternateProductSuggestion>? = null,
    @SerializedName("CartSummary") val cartSummary: CartSummary? = null,
    @SerializedName("Data") private val data: List<CartData>? = null,
    @SerializedName("DataV2") val dataV2: List<CheckoutDataV2>? = null,
    @SerializedName("PaymentTrackingParams") val paymentTrackingParams: JsonElement? = null
) : Parcelable {
    // Each list is stored as a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // The loop runs count times, so a stored size of 2 reads two suggestions. A size of 0
            // gives an empty list, which stays distinct from the null case.
            var count = parcel.readInt()
            val list = ArrayList<AlternateProductSuggestion>(count)
            while (count != 0) {
                list.add(AlternateProductSuggestion.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) CartSummary.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            var count = parcel.readInt()
            val list = ArrayList<CartData>(count)
            while (count != 0) {
                list.add(CartData.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            var count = parcel.readInt()
            val list = ArrayList<CheckoutDataV2>(count)
            while (count != 0) {
                list.add(CheckoutDataV2.CREATOR.createFromParcel(parcel))
                count--
            }
            list
        } else {
            null
        },
        parcel.readString()?.let { JsonParser.parseString(it) }
    )

    /**
     * A null list writes a single 0, while a list of three writes 1, then 3, then the three items,
     * mirroring the reads in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val cartIssues = this.cartIssues
        if (cartIssues != null) {
            parcel.writeInt(1)
            parcel.writeInt(cartIssues.size)
            for (cartIssue in cartIssues) {
                cartIssue.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val cartSummary = this.cartSummary
        if (cartSummary != null) {
            parcel.writeInt(1)
            cartSummary.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val data = this.data
        if (data != null) {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val dataV2 = this.dataV2
        if (dataV2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataV2.size)
            for (item in dataV2) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Written as JSON text; writeString handles null, so this last field needs no separate presence flag.
        parcel.writeString(paymentTrackingParams?.toString())
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's Parcel
     * looks up when rebuilding this type.
     */
    companion object CREATOR : Parcelable.Creator<CheckoutCart> {
        override fun createFromParcel(parcel: Parcel): CheckoutCart = CheckoutCart(parcel)

        override fun newArray(size: Int): Array<CheckoutCart?> = arrayOfNulls(size)
    }
}

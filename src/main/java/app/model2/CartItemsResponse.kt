/*
 * Models a cart response with two optional carts, a title, an app-mode info object, a summary tag
 * and two CTAs, mapped from capitalized JSON keys. It is parceled as a flat sequence. Every nested
 * object is preceded by an int flag and written through its own writeToParcel, and the title is
 * written as a plain string. The constructor below reads that same sequence through each nested
 * type's CREATOR, so both sides must change together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.AppModeInfo
import com.google.gson.annotations.SerializedName

data class CartItemsResponse(
    @SerializedName("Cart")
    val cart: Cart? = null,
    @SerializedName("CartV2")
    val cartV2: Cart? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null,
    @SerializedName("SummaryTag")
    val summaryTag: Tag? = null,
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("SecondaryCTA")
    val ctaSecondary: CTA? = null
) : Parcelable {
    /**
     * A leading int of 0 means no cart. Any other value means a Cart follows, read with
     * Cart.CREATOR because no class name is written. The other fields follow, each behind its own
     * flag.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) Cart.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Cart.CREATOR.createFromParcel(parcel) else null,
            parcel.readString(),
            if (parcel.readInt() != 0) AppModeInfo.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) Tag.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Writes cart, then cartV2, then title, then the remaining four objects, which is the order
     * the Parcel constructor expects.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cart != null) {
            parcel.writeInt(1)
            cart.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // Uses the same flag-and-body format as cart in compact form. The safe call writes nothing
        // when cartV2 is null, so only the 0 flag lands in the parcel.
        parcel.writeInt(if (cartV2 == null) 0 else 1)
        cartV2?.writeToParcel(parcel, 0)
        parcel.writeString(title)
        // The list order appModeInfo, summaryTag, cta, ctaSecondary must match the constructor's
        // arguments. Swapping two entries would make the reader hand one type's bytes to another
        // type's CREATOR.
        for (item in listOf(appModeInfo, summaryTag, cta, ctaSecondary)) {
            parcel.writeInt(if (item == null) 0 else 1)
            item?.writeToParcel(parcel, 0)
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
        // Only cart appears in the text, and the other six fields are left out.
        return "CartItemsResponse(cart=$cart)"
    }

}

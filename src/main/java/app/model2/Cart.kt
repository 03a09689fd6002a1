/*
 * Carries a cart response that Gson parses from the keys named in the annotations, and moves it
 * between Android components as a Parcelable. writeToParcel emits each field in declaration order.
 * CartCreator.createFromParcel reads the same sequence back and hands nested objects to their own
 * creators. The static CREATOR field links the two for the framework, so a new field must go into
 * both methods at the same position, or every later field reads misaligned bytes.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel layout, in order: cartIssues, cartSummary, cartCount, data, nudgeInfo, banner, bannerV2,
 * cartData.
 * Each starts with an int flag, 1 for present or 0 for null, so reader and writer must keep this
 * order.
 */
data class Cart(
    @SerializedName("CartIssues")
    val cartIssues: List<AlternateProductSuggestion>? = null,
    @SerializedName("CartSummary")
    val cartSummary: CartSummary? = null,
    @SerializedName("CartCount")
    val cartCount: Int? = null,
    @SerializedName("Data")
    val data: List<CartData>? = null,
    @SerializedName("NudgeInfo")
    val nudgeInfo: Nudge? = null,
    @SerializedName("BannerInfo")
    val banner: Banner? = null,
    @SerializedName("BannerV2")
    val bannerV2: HomeBannerData? = null,
    @SerializedName("CartData")
    val cartData: List<com.elsavo.app.v2.beans.CartCategory>? = null
) : Parcelable {
    /**
     * Rebuilds a Cart by consuming the parcel strictly in write order: each nullable field first
     * reads its presence flag, and reads the value only if the flag is nonzero.
     */
    class CartCreator : Parcelable.Creator<Cart> {
        override fun createFromParcel(source: Parcel): Cart {
            return Cart(
                cartIssues = if (source.readInt() != 0) {
                    // The element count follows the flag, so a cart with two issues holds 1, 2,
                    // then two item bodies; there is no per-item flag because the elements are
                    // non-null.
                    val n = source.readInt()
                    ArrayList<AlternateProductSuggestion>(n).apply {
                        repeat(n) {
                            add(AlternateProductSuggestion.CREATOR.createFromParcel(source))
                        }
                    }
                } else {
                    null
                },
                cartSummary = if (source.readInt() != 0) CartSummary.CREATOR.createFromParcel(source) else null,
                cartCount = if (source.readInt() != 0) source.readInt() else null,
                data = if (source.readInt() != 0) {
                    val n = source.readInt()
                    ArrayList<CartData>(n).apply {
                        repeat(n) {
                            add(CartData.CREATOR.createFromParcel(source))
                        }
                    }
                } else {
                    null
                },
                nudgeInfo = if (source.readInt() != 0) Nudge.CREATOR.createFromParcel(source) else null,
                banner = if (source.readInt() != 0) parcelableCreator<Banner>().createFromParcel(source) else null,
                bannerV2 = if (source.readInt() != 0) HomeBannerData.CREATOR.createFromParcel(source) else null,
                cartData = if (source.readInt() != 0) {
                    // Unlike the manual loops above, this list carries its own length header
                    // written by writeTypedList, so it must be read with the matching typed-list
                    // call after the Cart-level flag.
                    source.createTypedArrayList(parcelableCreator<com.elsavo.app.v2.beans.CartCategory>())
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Cart(cartIssues=$cartIssues, cartSummary=$cartSummary, cartCount=$cartCount, data=$data, nudge=$nudgeInfo, banner=$banner, bannerV2=$bannerV2)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 or 0 before each field, so a null costs a single int; nested objects are written
     * inline with flags 0, and the reads match this by calling their creators directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartIssues != null) {
            dest.writeInt(1)
            dest.writeInt(cartIssues.size)
            cartIssues.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (cartSummary != null) {
            dest.writeInt(1)
            cartSummary.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (cartCount != null) {
            dest.writeInt(1)
            dest.writeInt(cartCount)
        } else {
            dest.writeInt(0)
        }
        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach { item ->
                item.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (nudgeInfo != null) {
            dest.writeInt(1)
            nudgeInfo.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (banner != null) {
            dest.writeInt(1)
            banner.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (bannerV2 != null) {
            dest.writeInt(1)
            bannerV2.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (cartData != null) {
            dest.writeInt(1)
            dest.writeTypedList(cartData)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cart> = CartCreator()
    }
}

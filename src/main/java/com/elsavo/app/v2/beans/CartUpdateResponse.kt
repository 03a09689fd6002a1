/*
 * Holds the cart state returned after an update (combined count, product, cart summary, discounts,
 * messages and UI extras) and round-trips it through an Android Parcel. writeToParcel emits
 * thirteen fields in declaration order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Any field that is added, removed or reordered must change on both sides together, or
 * every later read shifts. The nullable count and nested beans carry a leading presence int, while
 * strings and the two writeParcelable fields rely on Parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA

data class CartUpdateResponse(
    @SerializedName("CombinedCartCount")
    val cartCount: Int? = null,
    @SerializedName("Product")
    val product: ProductV2? = null,
    @SerializedName("CartSummary")
    val cartSummary: Cart? = null,
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("CartDiscount")
    val cartDiscount: CartDiscount? = null,
    @SerializedName("SamplingData")
    val sampling: CartDiscount? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo: AppModeInfo? = null,
    @SerializedName("MoveItemsCartCta")
    val moveItemsCartCta: CTA? = null,
    @SerializedName("ToastMessage")
    val toastMessage: String? = null,
    @SerializedName("InfoBottomSheet")
    val infoBottomSheet: UniversalListPopupData? = null,
    @SerializedName("ToastMessageV2")
    val toastMessageV2: HPToastPOJO? = null,
    @SerializedName("InfoTag")
    val infoTag: InfoTag? = null,
    @SerializedName("WidgetSection")
    val widgetSection: WidgetSection? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For the count, null writes a single 0, while a value such as 3 writes 1 and then 3, so
        // the reader must check the flag before reading the number.
        if (cartCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cartCount)
        }
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
        if (cartSummary == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartSummary.writeToParcel(dest, flags)
        }
        // Strings are written without a flag because writeString encodes null itself.
        dest.writeString(message)
        if (cartDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartDiscount.writeToParcel(dest, flags)
        }
        // sampling has the same CartDiscount type as cartDiscount but occupies its own slot right
        // after it, so swapping the two writes would silently swap the values on read.
        if (sampling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sampling.writeToParcel(dest, flags)
        }
        if (appModeInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            appModeInfo.writeToParcel(dest, flags)
        }
        // writeParcelable records the object's class name with its data and handles null itself,
        // so the reader must use readParcelable with a class loader rather than a presence flag.
        dest.writeParcelable(moveItemsCartCta, flags)
        dest.writeString(toastMessage)
        if (infoBottomSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoBottomSheet.writeToParcel(dest, flags)
        }
        dest.writeParcelable(toastMessageV2, flags)
        if (infoTag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoTag.writeToParcel(dest, flags)
        }
        if (widgetSection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetSection.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CartUpdateResponse> {
        /**
         * Each block consumes its presence flag and, when that flag is 1, the nested object's
         * data, leaving the parcel positioned at the next field.
         */
        override fun createFromParcel(parcel: Parcel): CartUpdateResponse {
            val cartCount: Int?
            if (parcel.readInt() == 0) {
                cartCount = null
            } else {
                cartCount = parcel.readInt()
            }
            val product: ProductV2?
            if (parcel.readInt() == 0) {
                product = null
            } else {
                product = ProductV2.createFromParcel(parcel)
            }
            val cartSummary: Cart?
            if (parcel.readInt() == 0) {
                cartSummary = null
            } else {
                cartSummary = Cart.CREATOR.createFromParcel(parcel)
            }
            val message = parcel.readString()
            val cartDiscount: CartDiscount?
            if (parcel.readInt() == 0) {
                cartDiscount = null
            } else {
                cartDiscount = CartDiscount.createFromParcel(parcel)
            }
            val sampling: CartDiscount?
            if (parcel.readInt() == 0) {
                sampling = null
            } else {
                sampling = CartDiscount.createFromParcel(parcel)
            }
            val appModeInfo: AppModeInfo?
            if (parcel.readInt() == 0) {
                appModeInfo = null
            } else {
                appModeInfo = AppModeInfo.createFromParcel(parcel)
            }
            // This class's loader is passed so that the class named in the parcel can be resolved
            // when the CTA is rebuilt.
            val moveItemsCartCta: CTA? = parcel.readParcelable(CartUpdateResponse::class.java.classLoader)
            val toastMessage = parcel.readString()
            val infoBottomSheet: UniversalListPopupData?
            if (parcel.readInt() == 0) {
                infoBottomSheet = null
            } else {
                infoBottomSheet = UniversalListPopupData.CREATOR.createFromParcel(parcel)
            }
            // Must stay between toastMessage and infoTag to match the write order of
            // writeParcelable(toastMessageV2).
            val toastMessageV2: HPToastPOJO? = parcel.readParcelable(CartUpdateResponse::class.java.classLoader)
            val infoTag: InfoTag?
            if (parcel.readInt() == 0) {
                infoTag = null
            } else {
                infoTag = InfoTag.createFromParcel(parcel)
            }
            val widgetSection: WidgetSection?
            if (parcel.readInt() == 0) {
                widgetSection = null
            } else {
                widgetSection = WidgetSection.createFromParcel(parcel)
            }
            // Named arguments make this call independent of constructor parameter order; only the
            // read sequence above has to match writeToParcel.
            return CartUpdateResponse(
                cartCount = cartCount,
                product = product,
                cartSummary = cartSummary,
                message = message,
                cartDiscount = cartDiscount,
                sampling = sampling,
                appModeInfo = appModeInfo,
                moveItemsCartCta = moveItemsCartCta,
                toastMessage = toastMessage,
                infoBottomSheet = infoBottomSheet,
                toastMessageV2 = toastMessageV2,
                infoTag = infoTag,
                widgetSection = widgetSection,
            )
        }

        /**
         * Called by the framework to allocate typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<CartUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }


}

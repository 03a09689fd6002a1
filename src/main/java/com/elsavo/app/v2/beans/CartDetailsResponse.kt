/*
 * Holds a cart response that Gson fills from JSON: the standard, express and combined cart data, a
 * count, a product, messages, a bottom sheet, a popup and bill details. It can also be sent
 * through an Android Parcel. A parcel carries no field names, so writeToParcel and the CREATOR's
 * createFromParcel must handle the fields in exactly the same order. Each nested object and the
 * count are preceded by an int marker.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction

data class CartDetailsResponse(
    @SerializedName("Standard") var standardCart  : CartPageData? = null,
    @SerializedName("Express") var expressCart    : CartPageData? = null,
    @SerializedName("Combined") var combinedCart   : CartPageData? = null,
    @SerializedName("CombinedCartCount") val cartCount  : Int? = null,
    @SerializedName("Product") var product : ProductV2? = null,
    @SerializedName("Message") val message : String? = null,
    @SerializedName("ToastMessage") val toastMessage : String? = null,
    @SerializedName("InfoBottomSheet") val infoBottomSheet : UniversalListPopupData? = null,
    @SerializedName("ToastMessageV2") val toastMessageV2 : HPToastPOJO? = null,
    @SerializedName("PopUpResponse") val popUpResponse : PopupResponse? = null,
    @SerializedName("SeeBillDetailsResponse") val seeBillDetailsResponse : BillDetailsResponseData? = null,
    @SerializedName("SeeBillDetailsAction") val seeBillDetailsAction : CTAAction? = null
) : Parcelable {

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    override fun describeContents(): Int = 0

    /**
     * createFromParcel passes its reads positionally to the constructor, so each read must line up
     * with one parameter and with one write in writeToParcel. For example, a parcel starting 0, 1
     * followed by a cart's data gives a null standardCart and a filled expressCart.
     */
    companion object CREATOR : Parcelable.Creator<CartDetailsResponse> {
        // Nested values are preceded by a 0/1 presence marker
        override fun createFromParcel(parcel: Parcel): CartDetailsResponse = CartDetailsResponse(
            if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CartPageData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else UniversalListPopupData.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(CartDetailsResponse::class.java.classLoader),
            if (parcel.readInt() == 0) null else PopupResponse.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BillDetailsResponseData.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(CartDetailsResponse::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<CartDetailsResponse?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The var property is copied into a local so Kotlin can smart-cast it to non-null. The val
        // fields further down are checked directly.
        val standardCart = this.standardCart
        if (standardCart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            standardCart.writeToParcel(dest, flags)
        }
        val expressCart = this.expressCart
        if (expressCart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            expressCart.writeToParcel(dest, flags)
        }
        val combinedCart = this.combinedCart
        if (combinedCart == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            combinedCart.writeToParcel(dest, flags)
        }
        // The boxed Int uses a marker so that null differs from a real count. Null writes only 0,
        // while a count of 5 writes 1 and then 5.
        if (cartCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cartCount)
        }
        val product = this.product
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
        // Strings go without a marker, because writeString records null itself and readString
        // returns null for it.
        dest.writeString(message)
        dest.writeString(toastMessage)
        if (infoBottomSheet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            infoBottomSheet.writeToParcel(dest, flags)
        }
        // writeParcelable stores the class name with the object, so reading it back needs a class
        // loader. The reader uses CartDetailsResponse's loader.
        dest.writeParcelable(toastMessageV2, flags)
        if (popUpResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            popUpResponse.writeToParcel(dest, flags)
        }
        if (seeBillDetailsResponse == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            seeBillDetailsResponse.writeToParcel(dest, flags)
        }
        // This is the last write and matches the last read in createFromParcel. A new field must
        // be added at the same position in both.
        dest.writeParcelable(seeBillDetailsAction, flags)
    }
}

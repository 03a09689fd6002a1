/*
 * Holds the preferences payload that Gson maps from capitalised JSON keys, such as string flags,
 * optional user and outlet ids, checkout and cart data and a toast, and carries it between Android
 * components as a Parcelable. writeToParcel and createFromParcel must visit the fields in the same
 * order with the same encoding. Nullable ints and nested beans get a 0/1 presence int first, and
 * strings rely on the parcel's own null handling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class PreferencesResponse(
    @SerializedName("PrintHardInvoice") val printHardInvoice: String? = null,
    @SerializedName("WhatsappNotificationStatus") val whatsAppNotificationStatus : String? = null,
    @SerializedName("Source") val source: String? = null,
    @SerializedName("UserId") val userId : Int? = null,
    @SerializedName("OutletId") val outletId : Int? = null,
    @SerializedName("IsInstitutionalAccount") val isInstitutionalAccount: String? = null,
    @SerializedName("CheckoutData") val checkoutPageResponseData: CheckoutItemsResponse? = null,
    @SerializedName("Toast")
    val toast: HPToastPOJO? = null,
    @SerializedName("CartData") val cartPageResponseData: CartPreferencesData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(printHardInvoice)
        parcel.writeString(whatsAppNotificationStatus)
        parcel.writeString(source)
        // A nullable Int is written as a 1 flag followed by the value. For example, userId 42
        // writes 1 then 42, while a null userId writes only 0.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        if (outletId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(outletId)
        }
        parcel.writeString(isInstitutionalAccount)
        if (checkoutPageResponseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkoutPageResponseData.writeToParcel(parcel, flags)
        }
        // Only the toast goes through writeParcelable, which also records its class. The reader
        // therefore has to call readParcelable with a class loader at exactly this position.
        parcel.writeParcelable(toast, flags)
        if (cartPageResponseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cartPageResponseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreferencesResponse> {
        override fun createFromParcel(parcel: Parcel): PreferencesResponse {
            // Kotlin evaluates these arguments left to right, so their order is the read order. It
            // must match both the constructor's parameter order and the write order, and each flag
            // readInt comes just before the value it guards.
            return PreferencesResponse(
                parcel.readString()
                ,parcel.readString(),parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString()
                ,if (parcel.readInt() == 0) null else CheckoutItemsResponse.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(PreferencesResponse::class.java.classLoader),
                if (parcel.readInt() == 0) null else CartPreferencesData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreferencesResponse?> {
            return arrayOfNulls(size)
        }
    }
}

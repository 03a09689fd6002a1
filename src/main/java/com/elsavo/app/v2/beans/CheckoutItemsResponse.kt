/*
 * Carries a checkout screen's data, filled by Gson from the JSON keys named in the annotations,
 * and lets it cross Android components as a Parcelable. writeToParcel and the parcel constructor
 * form one format: six nested objects, each after an int flag of 0 for null or 1 for present, then
 * the action written through writeParcelable. CREATOR is the entry Android uses to rebuild the
 * object, so both sides must keep the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class CheckoutItemsResponse(
    @SerializedName("Cart")
    val cart: CheckoutCart? = null,
    @SerializedName("Header")
    val checkoutHeader: CheckoutHeader? = null,
    @SerializedName("User")
    val user: User? = null,
    @SerializedName("UserConfig")
    val config: SettingsConfig? = null,
    @SerializedName("DigitalChallanData")
    val digitalChallanData: HPWidgetTextImageType2Data? = null,
    @SerializedName("SeeBillDetailsResponse")
    val seeBillDetailsResponse: BillDetailsResponseData? = null,
    @SerializedName("SeeBillDetailsAction")
    val seeBillDetailsAction: CTAAction? = null,
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 when the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CheckoutCart.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CheckoutHeader.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SettingsConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) BillDetailsResponseData.CREATOR.createFromParcel(parcel) else null,
        parcel.readParcelable(CheckoutItemsResponse::class.java.classLoader),
    )

    /**
     * Fields go out in constructor order, and adding or moving one here without the same change in
     * the constructor makes every later read take the wrong bytes. For example, a null cart writes
     * a single 0, and the next int read becomes the header's flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cart == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cart.writeToParcel(parcel, flags)
        }
        if (checkoutHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            checkoutHeader.writeToParcel(parcel, flags)
        }
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
        if (digitalChallanData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalChallanData.writeToParcel(parcel, flags)
        }
        if (seeBillDetailsResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            seeBillDetailsResponse.writeToParcel(parcel, flags)
        }
        // The action has no flag of its own: writeParcelable records null or the object's class
        // name and contents, and readParcelable in the constructor rebuilds it with this class's
        // loader.
        parcel.writeParcelable(seeBillDetailsAction, flags)
    }

    /**
     * Zero says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckoutItemsResponse> {
            override fun createFromParcel(parcel: Parcel): CheckoutItemsResponse {
                return CheckoutItemsResponse(parcel)
            }

            override fun newArray(size: Int): Array<CheckoutItemsResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}

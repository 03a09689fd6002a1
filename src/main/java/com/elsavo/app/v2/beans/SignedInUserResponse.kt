/*
 * Carries the signed-in session returned by the server, filled by Gson through the @SerializedName
 * keys and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order, which is the constructor's
 * parameter order. Each nullable non-string value is preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a value follows. Strings and the action are written without
 * a flag. Changing the order or a flag on one side only shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class SignedInUserResponse(
    @SerializedName("account")
    val account: AccountDetails? = null,
    @SerializedName("CombinedCartCount")
    var cartProductsCount: Int? = null,
    @SerializedName("hasCompletedOrders")
    val hasCompletedOrders: Boolean? = null,
    @SerializedName("outlet")
    val outlet: OutletDetails? = null,
    @SerializedName("totalOutlets")
    val totalOutlets: Int? = null,
    @SerializedName("user")
    val user: User? = null,
    @SerializedName("authorization")
    val authorization: String? = null,
    @SerializedName("rewardsMenuOption")
    val rewardsMenuOption: String? = null,
    @SerializedName("tabsInfo")
    val serviceableTabsInfo: ServiceableTabsInfo? = null,
    @SerializedName("preferences")
    val preferences: AppPreferences? = null,
    @SerializedName("action")
    val action: CTAAction? = null
) : Parcelable {
    /** The outlet, under the name that most callers read. */
    val outletDetails: OutletDetails? get() = outlet

    /** The cart count, under the name that the cart screens read and set. */
    var cartCount: Int?
        get() = cartProductsCount
        set(value) {
            // Writes through to cartProductsCount, so the new count is what gets parcelled and, as
            // the only backing field, what Gson sees.
            cartProductsCount = value
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null account writes only the 0 flag; a present one writes 1 and then its own fields
        // inline, which AccountDetails.CREATOR reads back.
        if (account == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            account.writeToParcel(dest, flags)
        }
        // read once, the property is mutable
        val cartCount = cartProductsCount
        if (cartCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cartCount)
        }
        if (hasCompletedOrders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present Boolean takes two ints: true writes 1 then 1, false writes 1 then 0, and
            // the reader maps any nonzero second int to true.
            dest.writeInt(if (hasCompletedOrders) 1 else 0)
        }
        if (outlet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outlet.writeToParcel(dest, flags)
        }
        if (totalOutlets == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalOutlets)
        }
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user.writeToParcel(dest, flags)
        }
        // No flag is needed here because writeString records null itself and readString returns
        // null for it.
        dest.writeString(authorization)
        dest.writeString(rewardsMenuOption)
        if (serviceableTabsInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceableTabsInfo.writeToParcel(dest, flags)
        }
        if (preferences == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preferences.writeToParcel(dest, flags)
        }
        // writeParcelable stores the action's class name before its data, and the reader needs
        // this class's loader to resolve that name.
        dest.writeParcelable(action, flags)
    }

    companion object CREATOR : Parcelable.Creator<SignedInUserResponse> {
        override fun createFromParcel(parcel: Parcel): SignedInUserResponse {
            // Kotlin evaluates these arguments left to right, so each flag readInt is consumed
            // just before the value it guards.
            return SignedInUserResponse(
                if (parcel.readInt() == 0) null else AccountDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else OutletDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else User.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ServiceableTabsInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else AppPreferences.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(SignedInUserResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SignedInUserResponse?> {
            return arrayOfNulls(size)
        }
    }
}

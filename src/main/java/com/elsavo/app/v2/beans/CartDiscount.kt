/*
 * Holds discount data for the home, catalog and cart pages plus a postback parameter string,
 * filled by Gson and sent through Android Parcels. writeToParcel and createFromParcel keep the
 * same field order, and each page is preceded by a 0/1 presence marker.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartDiscount(

    @SerializedName("HomePage")
    val homePage: CartDiscountPage? = null,

    @SerializedName("CatalogPage")
    var catalogPage: CartDiscountPage? = null,

    @SerializedName("CartPage")
    val cartPage: CartDiscountPage? = null,

    @SerializedName("PostbackParams")
    val postbackParams: String? = null


) : Parcelable {

    /** The listing's page, the catalogue one. */
    var page: CartDiscountPage?
        get() = catalogPage
        set(value) { catalogPage = value }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (homePage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            homePage.writeToParcel(dest, flags)
        }
        // catalogPage is a var that can also be set through page, so it is copied into a local to
        // allow the smart cast.
        val catalogPage = this.catalogPage
        if (catalogPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            catalogPage.writeToParcel(dest, flags)
        }
        if (cartPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartPage.writeToParcel(dest, flags)
        }
        // Written without a marker, because writeString stores null itself.
        dest.writeString(postbackParams)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartDiscount> {
        /**
         * The three reads map in order to homePage, catalogPage and cartPage. A 0 marker gives
         * null without reading any page data.
         */
        override fun createFromParcel(parcel: Parcel): CartDiscount = CartDiscount(
            if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CartDiscountPage.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<CartDiscount?> = arrayOfNulls(size)
    }
}

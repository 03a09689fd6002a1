/*
 * Carries one price entry as strings straight from JSON: label, price, struck-through price,
 * colours, unit, subheading, tax rate and per-unit price. It also exposes alias getters so listing
 * and cart views can read the same fields under their own names. writeToParcel writes the eleven
 * constructor strings in declaration order, and createFromParcel reads them back in that order
 * into the positional parameters.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Price(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Price")
    val price: String? = null,
    @SerializedName("CompareAtPrice")
    val compareAtPrice: String? = null,
    @SerializedName("Color")
    val color: String? = null,
    @SerializedName("Unit")
    val unit: String? = null,
    @SerializedName("SubHeading")
    val subHeading: String? = null,
    @SerializedName("SubHeadingColor")
    val SubHeadingColor: String? = null,
    @SerializedName("TaxRate")
    val taxRate: String? = null,
    @SerializedName("UnitPricePerUom")
    val unitPricePerUom: String? = null,
    @SerializedName("CompareAtPriceV2")
    val compareAtPriceV2: String? = null,
    @SerializedName("UnitPricePerUomColor")
    val unitPricePerUomColor: String? = null,
) : Parcelable {

    /** The listing card's names for price, compareAtPrice, color and unitPricePerUom. */
    val displayPrice: String? get() = price
    /**
     * Each alias is a computed getter with no backing field. It is therefore never parcelled and
     * always reflects the constructor value it points to.
     */
    val originalPrice: String? get() = compareAtPrice
    val priceColor: String? get() = color
    val perUnitPrice: String? get() = unitPricePerUom

    /**
     * The cart item's names: sellingPrice is the price it strikes through (compareAtPrice), mrp
     * the price it shows, tax the tax rate.
     */
    val sellingPrice: String? get() = compareAtPrice
    /**
     * The two aliases cross over. A Price with price "120" and compareAtPrice "150" gives mrp
     * "120" and sellingPrice "150".
     */
    val mrp: String? get() = price
    val tax: String? get() = taxRate


    /**
     * No presence flags are needed because writeString copes with null. A new field needs a write
     * here and a read at the same position in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(price)
        parcel.writeString(compareAtPrice)
        parcel.writeString(color)
        parcel.writeString(unit)
        parcel.writeString(subHeading)
        parcel.writeString(SubHeadingColor)
        parcel.writeString(taxRate)
        parcel.writeString(unitPricePerUom)
        parcel.writeString(compareAtPriceV2)
        parcel.writeString(unitPricePerUomColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price {
            // All eleven reads are positional and every slot is a String. Swapping two reads would
            // still compile but would put, for example, color's value into compareAtPrice.
            return Price(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}

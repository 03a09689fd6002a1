/*
 * Carries the cart's price summary from JSON: amounts as strings, nested tax, charge, total and
 * saving objects, a saving tag, a raw JSON tracking tree, a details config and a list of pricing
 * details. It is Parcelable, and writeToParcel and the Parcel constructor, reached through
 * CREATOR, must walk the fields in one shared order. Strings go straight into the parcel, and each
 * nested object sits behind a presence int. The JSON tree is carried as text, and the list is
 * written as a flag, a count and its items.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class CartSummary(
    @SerializedName("TotalSavings")
    private val totalSavings: String? = null,
    @SerializedName("SavingPercentage")
    private val savingPercentage: String? = null,
    @SerializedName("SubTotal")
    private val subTotal: String? = null,
    @SerializedName("Discount")
    private val discount: String? = null,
    @SerializedName("TotalTax")
    private val totalTax: TotalTax? = null,
    @SerializedName("DCInfo")
    val dcInfo: DCInfo? = null,
    @SerializedName("TCSInfo")
    private val tcsInfo: TCSInfo? = null,
    @SerializedName("Total")
    val total: Total? = null,
    @SerializedName("Savings")
    private val saving: Saving? = null,
    @SerializedName("SavingTag")
    val savingTag: Tag? = null,
    @SerializedName("CartLevelDiscount")
    private val cartLevelDiscount: String? = null,
    @SerializedName("BulkOrderDiscount")
    private val bulkOrderDiscount: String? = null,
    @SerializedName("SeeDetailsTracking")
    val seeDetailsTracking: JsonElement? = null,
    @SerializedName("SeeDetailsConfig")
    val seeDetailsConfig: SeeDetailsConfigData? = null,
    @SerializedName("PricingDetails")
    val pricingDetails:List<PricingDetails>? = null
) : Parcelable {
    /**
     * Each nested CREATOR must consume exactly what the matching writeToParcel produced, since the
     * next read starts where it stops. A mismatch in TotalTax, for instance, corrupts every field
     * after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else TotalTax.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else DCInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else TCSInfo.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else Total.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else Saving.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else Tag.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readInt().let {
            if (it == 0) null else SeeDetailsConfigData.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() != 0) parcel.readInt().let {
            MutableList(it) { PricingDetails.CREATOR.createFromParcel(parcel) }
        } else null
    )

    /**
     * The four amount strings go first with no flag, since writeString already handles null. Each
     * nested object follows behind a 0 or 1 presence int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalSavings)
        dest.writeString(savingPercentage)
        dest.writeString(subTotal)
        dest.writeString(discount)
        if (totalTax == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            totalTax.writeToParcel(dest, flags)
        }
        if (dcInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dcInfo.writeToParcel(dest, flags)
        }
        if (tcsInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            tcsInfo.writeToParcel(dest, flags)
        }
        if (total == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            total.writeToParcel(dest, flags)
        }
        if (saving == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            saving.writeToParcel(dest, flags)
        }
        if (savingTag == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            savingTag.writeToParcel(dest, flags)
        }
        dest.writeString(cartLevelDiscount)
        dest.writeString(bulkOrderDiscount)
        // The tracking tree has no Parcel form, so it is stored as JSON text and the constructor
        // parses it back with JsonParser. A null tree writes a null string and reads back as null,
        // while a JsonNull is written as the text null and returns as JsonNull.
        dest.writeString(seeDetailsTracking?.toString())
        if (seeDetailsConfig == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            seeDetailsConfig.writeToParcel(dest, flags)
        }

        if (pricingDetails == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The size goes before the items so the reader knows how many PricingDetails to build.
            dest.writeInt(pricingDetails.size)
            pricingDetails.forEach {
                it.writeToParcel(dest, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion, named CREATOR, to rebuild CartSummary instances and arrays
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CartSummary> {
        override fun createFromParcel(parcel: Parcel): CartSummary {
            return CartSummary(parcel)
        }

        override fun newArray(size: Int): Array<CartSummary?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a product rail overlay: padding, a width percentage, a header, the product list, a
 * source string and card margins, which Gson deserializes and which pass through a Parcel. It
 * extends HeaderFooterUtilsData, but writeToParcel flattens only these six fields. Every nullable
 * field except source is written as an int flag, 0 for null and 1 for present, before its value.
 * The Parcel constructor reads the flags and values back in the identical order.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.models.HeaderFooterUtilsData

data class HPWidgetProductRailOverlayConfigData(
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams? = null,
    @SerializedName("WidthPercentage")
    val widthPercentage: Float? = null,
    @SerializedName("HeaderConfig")
    val headerConfig: HPWidgetProductRailHeaderData? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("ProductCardMarginConfig")
    val productCardMarginConfig: MarginsParams? = null
) : HeaderFooterUtilsData(), Parcelable {
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else source.readFloat(),
            if (source.readInt() == 0) null else HPWidgetProductRailHeaderData.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else {
                // The list is stored as its size followed by that many products. For example, two
                // products give flag 1, size 2, then two product records, which are read back into
                // an ArrayList sized in advance.
                val size = source.readInt()
                ArrayList<ProductV2>(size).apply {
                    repeat(size) { add(ProductV2.CREATOR.createFromParcel(source)) }
                }
            },
            source.readString(),
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (paddingConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            paddingConfig.writeToParcel(this, flags)
        }
        // A boxed Float cannot be passed to writeFloat as null, so the flag tells an absent value
        // apart from 0f.
        if (widthPercentage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(widthPercentage)
        }
        if (headerConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            headerConfig.writeToParcel(this, flags)
        }
        if (products == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(products.size)
            for (product in products) {
                product.writeToParcel(this, flags)
            }
        }
        // writeString handles null itself, so source needs no flag and readString returns null for
        // it.
        writeString(source)
        if (productCardMarginConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            productCardMarginConfig.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPWidgetProductRailOverlayConfigData> = object : Parcelable.Creator<HPWidgetProductRailOverlayConfigData> {
            override fun createFromParcel(source: Parcel): HPWidgetProductRailOverlayConfigData = HPWidgetProductRailOverlayConfigData(source)
            override fun newArray(size: Int): Array<HPWidgetProductRailOverlayConfigData?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds the data for one product card widget, optionally paired with a horizontal product widget
 * config, and lets it be compared, copied and passed through an Android Parcel. getViewType and
 * getUniqueKey return the type fields, which default to 200 and the card type string.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order:
 * product data, horizontal config, type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpproductcard3

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.HPWidgetProductCard3Data
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig

class HpProductCard3WidgetConfig(
    val productData: HPWidgetProductCard3Data? = null,
    var horizontalProductConfig: HPHorizontalProductWidgetConfig? = null,
    val type: String = "hp_product_card_3_widget",
    val typeInt: Int = 200
) : HPWidgetConfig(), Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * Builds a new instance from a copy of productData and the horizontal config's own asWidget
     * result; if that result is not an HPHorizontalProductWidgetConfig, the safe cast leaves the
     * field null. copyFrom is then applied with this instance as its source.
     */
    override fun asWidget(): HPWidgetConfig =
        HpProductCard3WidgetConfig(productData?.copy(),
            horizontalProductConfig?.asWidget() as? HPHorizontalProductWidgetConfig).apply {
            copyFrom(this@HpProductCard3WidgetConfig)
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable object is written after a presence flag, so a null card writes only 0 and
        // the reader skips its creator.
        if (productData == null) dest.writeInt(0)
        else { dest.writeInt(1); productData.writeToParcel(dest, flags) }

        // A local val is needed because horizontalProductConfig is a var, and Kotlin will not
        // smart-cast a mutable property to non-null.
        val horizontalConfig = horizontalProductConfig
        if (horizontalConfig == null) dest.writeInt(0)
        else { dest.writeInt(1); horizontalConfig.writeToParcel(dest, flags) }

        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpProductCard3WidgetConfig) return false
        if (productData != other.productData) return false
        if (horizontalProductConfig != other.horizontalProductConfig) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses exactly the fields that equals compares, so equal configs hash alike; a null field
        // counts as 0 before being multiplied by 31.
        var result = productData?.hashCode() ?: 0
        result = 31 * result + (horizontalProductConfig?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    // Two cards are the same item when they show the same product id
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        productData?.product?.productId == (newItem as? HpProductCard3WidgetConfig)?.productData?.product?.productId

    override fun toString(): String = "HpProductCard3WidgetConfig(productData=$productData, horizontalProductWidgetConfig=$horizontalProductConfig, type=$type, typeInt=$typeInt)"

    companion object CREATOR : Parcelable.Creator<HpProductCard3WidgetConfig> {
        /**
         * Kotlin evaluates arguments left to right, so each presence flag is read just before the
         * object it guards, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): HpProductCard3WidgetConfig = HpProductCard3WidgetConfig(
            if (parcel.readInt() == 0) null else HPWidgetProductCard3Data.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HPHorizontalProductWidgetConfig.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<HpProductCard3WidgetConfig?> = arrayOfNulls(size)
    }
}

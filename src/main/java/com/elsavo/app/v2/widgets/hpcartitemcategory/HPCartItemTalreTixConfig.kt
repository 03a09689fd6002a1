/*
 * Holds the settings for a cart item category widget: optional text, an optional sub-category
 * count, and a key and view type that default to fixed values. asWidget makes a fresh instance for
 * display, and writeToParcel and CREATOR move an instance through an Android Parcel, so the order
 * of fields in both must match.
 */
package com.elsavo.app.v2.widgets.hpcartitemcategory

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPCartItemTalreTixConfig(
    val text: String? = null,
    private val subCategoryCount: Int? = null,
    private val type: String = "hp_cart_item_category_widget",
    private val typeInt: Int = 21
) : HPWidgetConfig() {
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    /**
     * Blank or null text becomes null in the new instance. The new instance gets the default type
     * and typeInt rather than this instance's values, and copyFrom is then applied to it.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPCartItemTalreTixConfig(
            if (text == null || text.isBlank())
                null
            else
                "$text",
            subCategoryCount,
        ).apply { this.copyFrom(this@HPCartItemTalreTixConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // A 0/1 presence flag comes before the count so that a null count can be read back as null
        // rather than as a number.
        if (subCategoryCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryCount)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPCartItemTalreTixConfig> {
        override fun createFromParcel(parcel: Parcel): HPCartItemTalreTixConfig {
            return HPCartItemTalreTixConfig(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPCartItemTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }
}

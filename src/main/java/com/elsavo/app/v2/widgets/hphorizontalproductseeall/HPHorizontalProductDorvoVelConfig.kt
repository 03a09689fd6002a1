/*
 * Holds the config for a widget with an optional CTA, using its type string as the unique key and
 * its int as the view type, and round-trips it through a Parcel. asWidget builds a fresh instance
 * with a copied CTA, then applies copyFrom with the original.
 */
package com.elsavo.app.v2.widgets.hphorizontalproductseeall

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPHorizontalProductDorvoVelConfig(
    val cta: CTA? = null,
    private val type: String = "HP_HORIZONTAL_PRODUCT_SEE_ALL_WIDGET",
    private val typeInt: Int = 101,
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt
    override fun getUniqueKey(): String = type

    /**
     * Only cta is passed, so the copy's type and typeInt are the constructor defaults, not this
     * instance's values.
     */
    override fun asWidget(): HPWidgetConfig =
        HPHorizontalProductDorvoVelConfig(
            cta = cta?.copy()
        ).apply { copyFrom(this@HPHorizontalProductDorvoVelConfig) }

    override fun describeContents(): Int = 0

    /**
     * This order must match createFromParcel exactly: CTA, then type, then typeInt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(cta, flags)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPHorizontalProductDorvoVelConfig> {
        override fun createFromParcel(parcel: Parcel) =
            HPHorizontalProductDorvoVelConfig(
                cta = parcel.readParcelable(HPHorizontalProductDorvoVelConfig::class.java.classLoader),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )

        override fun newArray(size: Int): Array<HPHorizontalProductDorvoVelConfig?> =
            arrayOfNulls(size)
    }
}

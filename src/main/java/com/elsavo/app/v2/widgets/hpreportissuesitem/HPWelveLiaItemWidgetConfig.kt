/*
 * Holds one product row of type "hp_report_issues_item_widget" (view type 86) with optional
 * checked, checkbox-visible and blur flags, and parcels it field by field. Each nullable field is
 * written as a presence int followed by its payload, and the Parcel constructor reads them in the
 * same order before type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaItemWidgetConfig(
    val product: ProductDetailsForOrder? = null,
    var isChecked: Boolean? = null,
    var isCbVisible: Boolean? = null,
    val isBlur: Boolean? = null,
    val type: String = "hp_report_issues_item_widget",
    val typeInt: Int = 86,
): HPWidgetConfig(), Parcelable {

    /**
     * The product payload carries no class name, so the parcelize creator for
     * ProductDetailsForOrder rebuilds it and must read exactly what product.writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt()!=0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt()!=0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt()!=0 },
        parcel.readString()!!,
        parcel.readInt()) {
    }

    /**
     * This write order defines the parcel layout, so a new field must sit at the same position
     * here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel,flags)
        }

        if(isChecked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isChecked and isCbVisible are var properties, which Kotlin will not smart-cast after
            // the null check, so the !! is needed.
            parcel.writeInt(if(isChecked!!) 1 else 0)
        }
        if(isCbVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isCbVisible!!) 1 else 0)
        }

        if(isBlur == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(isBlur!!) 1 else 0)
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Passes product?.copy() and the three flags. type and typeInt fall back to the constructor
     * defaults.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPWelveLiaItemWidgetConfig(
            product= product?.copy(),
            isChecked=isChecked,
            isBlur = isBlur,
            isCbVisible = isCbVisible
        ).apply {   copyFrom(this@HPWelveLiaItemWidgetConfig) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int {
        return typeInt
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPWelveLiaItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HPWelveLiaItemWidgetConfig {
                return HPWelveLiaItemWidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HPWelveLiaItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}

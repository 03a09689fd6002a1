/*
 * Holds an optional product for a summary-item widget and carries it through an Android Parcel by
 * hand. asWidget builds a fresh instance around a copied product. writeToParcel lays the fields
 * out in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two sides must change together.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaSummaryItemWidgetConfig(
    val product: ProductDetailsForOrder? = null,
    private val type: String = "hp_report_issues_summary_item_widget",
    private val typeInt: Int = 88
) : HPWidgetConfig(), Parcelable {

    override fun asWidget(): HPWidgetConfig {
        // The product is duplicated through its copy(), then copyFrom is applied with this
        // instance as the source.
        return HPWelveLiaSummaryItemWidgetConfig(product = product?.copy()).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A presence int comes before the product. 0 means null and nothing follows, while 1 means
        // the product's own fields follow; createFromParcel checks this int before calling the
        // product creator.
        product?.let { detailsForOrder ->
            parcel.writeInt(1)
            detailsForOrder.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWelveLiaSummaryItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWelveLiaSummaryItemWidgetConfig {
            return HPWelveLiaSummaryItemWidgetConfig(
                if (parcel.readInt() == 0) null else parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWelveLiaSummaryItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

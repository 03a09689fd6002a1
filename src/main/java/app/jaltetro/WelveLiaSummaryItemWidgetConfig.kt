/*
 * Holds the product shown by one issue-summary row, together with the widget key and numeric type
 * it reports, and moves it through a Parcel. getKey and getType return the constructor's type and
 * typeInt. equals, hashCode and toString are written by hand over product, key and type, and
 * writeToParcel and ParcelCreator must agree on field order.
 */
package app.jaltetro

import android.os.Parcel
import android.os.Parcelable
import app.model2.ProductDetailsForOrder
import app.widgets.BaseConfig

data class WelveLiaSummaryItemWidgetConfig (
    val product : ProductDetailsForOrder? = null,
    private val type : String = REPORT_ISSUES_SUMMARY_ITEM_WIDGET,
    private val typeInt : Int = REPORT_ISSUES_SUMMARY_ITEM_WIDGET_INT
): BaseConfig() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WelveLiaSummaryItemWidgetConfig> = ParcelCreator()
        const val REPORT_ISSUES_SUMMARY_ITEM_WIDGET = "hp_report_issues_summary_item_widget"
        const val REPORT_ISSUES_SUMMARY_ITEM_WIDGET_INT = 88
    }

    // The copy keeps this config's type and typeInt.
    override fun asConfig() : BaseConfig {
        val config = WelveLiaSummaryItemWidgetConfig(product?.copy(), type = type, typeInt = typeInt)
        config.copyFrom(this)
        return config
    }

    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun describeContents() = 0

    /**
     * Fields inherited from BaseConfig play no part here, so two configs that differ only there
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WelveLiaSummaryItemWidgetConfig) return false

        if (product != other.product) return false
        if (getKey() != other.getKey()) return false
        if (getType() != other.getType()) return false

        return true
    }

    override fun hashCode(): Int {
        // A null product hashes to 0 through Kotlin's nullable hashCode.
        var result = product.hashCode()
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPWelveLiaSummaryItemWidgetConfig(" +
                "product=$product, " +
                "type=${getKey()}, " +
                "typeInt=${getType()})"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout: a flag int (1 followed by the product's own data, or 0 alone), then type, then
        // typeInt.
        product?.let {
            dest.writeInt(1)
            product.writeToParcel(dest, 0)
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    class ParcelCreator : Parcelable.Creator<WelveLiaSummaryItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): WelveLiaSummaryItemWidgetConfig {
            // Reads in writeToParcel's order. The product is parsed only after a non-zero flag,
            // and type is asserted non-null because it is always written from a non-null String.
            return WelveLiaSummaryItemWidgetConfig(
                if (parcel.readInt()!=0) ProductDetailsForOrder.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<WelveLiaSummaryItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

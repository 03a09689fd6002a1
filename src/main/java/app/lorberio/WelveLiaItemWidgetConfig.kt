/*
 * Carries one product row's data and three optional flags between the row widget and its host, and
 * survives a Parcel round trip. writeToParcel and ConfigCreator.createFromParcel must handle
 * fields in the same order. Each nullable value is preceded by a presence int, so null and false
 * stay distinct. equals and hashCode cover the same six fields, but not the base fields that
 * asConfig copies over with copyFrom.
 */
package app.lorberio

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.model2.ProductDetailsForOrder
import app.widgets.BaseConfig

/**
 * type is the string returned by getKey, and typeInt is the number returned by getType. isChecked
 * is the only field that can be reassigned after construction.
 */
class WelveLiaItemWidgetConfig(
    val product: ProductDetailsForOrder? = null,
    var isChecked: Boolean? = null,
    val isCbVisible: Boolean? = null,
    val isBlur: Boolean? = null,
    private val type: String = "hp_report_issues_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    override fun asConfig(): BaseConfig {
        // The product is deep-copied and the Boolean flags are passed as values. Base fields come
        // from copyFrom, and type and typeInt are kept.
        val cp = WelveLiaItemWidgetConfig(product?.copy(), isChecked, isCbVisible, isBlur, type = type, typeInt = typeInt)
        cp.copyFrom(this)
        return cp
    }

    override fun getKey(): String = type
    override fun getType() = typeInt
    override fun describeContents() = 0

    /**
     * Two configs are equal only when product, all three flags, key and type number all match. A
     * null flag equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is WelveLiaItemWidgetConfig &&
            product == other.product &&
            isChecked == other.isChecked &&
            isCbVisible == other.isCbVisible &&
            isBlur == other.isBlur &&
            type == other.getKey() &&
            typeInt == other.getType()
    }

    /**
     * Each null field adds 0 before the multiply by 31, so configs differing only in which flags
     * are null can still differ in hash.
     */
    override fun hashCode(): Int {
        var hash = (product?.hashCode() ?: 0) * 31
        hash = (hash + (isChecked?.hashCode() ?: 0)) * 31
        hash = (hash + (isCbVisible?.hashCode() ?: 0)) * 31
        hash = (hash + (isBlur?.hashCode() ?: 0)) * 31
        hash = hash + getKey().hashCode()
        hash = hash * 31 + getType()
        return hash
    }

    override fun toString(): String {
        return "HPWelveLiaItemWidgetConfig(product=$product, isChecked=$isChecked, isCbVisible=$isCbVisible, isBlur=$isBlur, type=${getKey()}, typeInt=${getType()})"
    }

    /**
     * For a product the layout is a presence int, then the product's own parcel data. Each flag is
     * a presence int followed by 1 or 0, so isBlur=false writes 1,0 and isBlur=null writes just 0.
     * The type string and type int come last.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product != null) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isChecked != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isChecked!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isCbVisible != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isCbVisible!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isBlur != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlur!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.type)
        parcel.writeInt(typeInt)
    }

    class ConfigCreator : Parcelable.Creator<WelveLiaItemWidgetConfig> {
        /**
         * Kotlin evaluates named arguments in source order, so the reads follow the write order.
         * readString()!! throws if the type string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): WelveLiaItemWidgetConfig {
            return WelveLiaItemWidgetConfig(
                product = if (parcel.readInt() == 0) null else parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel),
                isChecked = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isCbVisible = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isBlur = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WelveLiaItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Default typeInt, and so the value getType returns unless another is passed in.
         */
        const val TYPE: Int = 86
        /**
         * JvmField makes CREATOR a plain static field, the form the Android Parcelable mechanism
         * looks up.
         */
        @JvmField
        val CREATOR = ConfigCreator()
    }
}

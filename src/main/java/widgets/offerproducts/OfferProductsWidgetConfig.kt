/*
 * Holds the data for an offer products widget: header, sub-header and right-side texts, a list of
 * nested category configs, a nullable highlight flag that defaults to true, and a string key and
 * int type that default to the companion constants. asConfig makes a copy, equals and hashCode
 * cover every field, and writeToParcel and CREATOR must keep the same field order.
 */
package widgets.offerproducts

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class OfferProductsWidgetConfig(
    val headerText: String? = null,
    val subHeaderText: String? = null,
    val rightText: String? = null,
    var categoryList: List<BaseConfig>? = null,
    val isHighlighted:  Boolean? = true,
    private val type: String = WIDGET_ID,
    private val typeInt: Int = WIDGET_TYPE
) : BaseConfig() {

    override fun getType(): Int = typeInt

    override fun getKey(): String = type

    /**
     * Each text is rebuilt by appending it to an empty String, which produces a new string with
     * the same content; the category list goes through copyList, and base state goes through
     * copyFrom(this).
     */
    override fun asConfig(): BaseConfig {
        return OfferProductsWidgetConfig(
            headerText?.let { String() + it },
            subHeaderText?.let { String() + it },
            rightText?.let { String() + it },
            categoryList?.copyList(),
            isHighlighted,
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferProductsWidgetConfig) return false
        return headerText == other.headerText &&
                subHeaderText == other.subHeaderText &&
                rightText == other.rightText &&
                categoryList == other.categoryList &&
                isHighlighted == other.isHighlighted &&
                getKey() == other.getKey() &&
                getType() == other.getType()
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 before being folded in with the usual multiply-by-31 scheme.
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (subHeaderText?.hashCode() ?: 0)
        result = 31 * result + (rightText?.hashCode() ?: 0)
        result = 31 * result + (categoryList?.hashCode() ?: 0)
        result = 31 * result + (isHighlighted?.hashCode() ?: 0)
        result = 31 * result + getKey().hashCode()
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPOfferProductsWidgetConfig(headerText=$headerText, subHeaderText=$subHeaderText, rightText=$rightText, categoryList=$categoryList, isHighlighted=$isHighlighted, type=${getKey()}, typeInt=${getType()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        parcel.writeString(subHeaderText)
        parcel.writeString(rightText)

        if (categoryList != null) {
            parcel.writeInt(1)
            // categoryList is a var, so the null check does not smart-cast it, and the non-null
            // assertions are needed here.
            parcel.writeInt(categoryList!!.size)
            categoryList!!.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        // The nullable Boolean is written as a flag and a value: true writes 1, 1; false writes 1,
        // 0; null writes only 0.
        if(isHighlighted != null) {
            parcel.writeInt(1)
            parcel.writeInt(if(isHighlighted) 1 else 0)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val WIDGET_ID = "hp_offer_products_widget"
        const val WIDGET_TYPE = 5

        @JvmField
        val CREATOR: Parcelable.Creator<OfferProductsWidgetConfig> =
            object : Parcelable.Creator<OfferProductsWidgetConfig> {
                override fun createFromParcel(parcel: Parcel): OfferProductsWidgetConfig {
                    return OfferProductsWidgetConfig(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) ArrayList<BaseConfig>().apply {
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable<BaseConfig>(OfferProductsWidgetConfig::class.java.classLoader)!!)
                            }
                        } else null,
                        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                        parcel.readString()!!,
                        parcel.readInt(),
                    )
                }

                // Returns an array of nulls of the requested size for the parcel framework to
                // fill.
                override fun newArray(size: Int): Array<OfferProductsWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

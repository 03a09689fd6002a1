/*
 * Config for the ordered item category separator widget, which carries nothing beyond its key
 * string and type number. Both are written to a Parcel as a string and then an int, and CREATOR
 * reads them back in that order, so a key that differs from the default survives a parcel round
 * trip.
 */
package app.widget.orderedcategory

import android.os.Parcel
import android.os.Parcelable
import app.widgets.BaseConfig

data class HPOrderedItemCategorySeparatorWidgetConfig constructor(
    private val type: String = "hp_ordered_item_category_separator_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    /**
     * The new instance keeps this one's type values; copyFrom supplies the base fields.
     */
    override fun asConfig(): BaseConfig {
        return HPOrderedItemCategorySeparatorWidgetConfig(type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val TYPE: Int = 84
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPOrderedItemCategorySeparatorWidgetConfig> {
            override fun createFromParcel(source: Parcel): HPOrderedItemCategorySeparatorWidgetConfig {
                // readString()!! throws if the string is missing, but writeToParcel always writes
                // one because type is never null.
                return HPOrderedItemCategorySeparatorWidgetConfig(source.readString()!!, source.readInt())
            }

            override fun newArray(size: Int): Array<HPOrderedItemCategorySeparatorWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

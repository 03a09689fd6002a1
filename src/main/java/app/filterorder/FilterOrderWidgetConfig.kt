/*
 * Holds one sort-order option and whether it is selected, and moves it through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order: presence flag and keyValue,
 * selection as an int, type, then typeInt. asConfig builds an independent instance with the same
 * values. The widget reads these values through the getters.
 */
package app.filterorder

import android.os.Parcel
import android.os.Parcelable
import app.model2.OrderType
import app.widgets.BaseConfig

/**
 * isSelected is the only mutable field and is changed through setSelected. As a data-class
 * constructor property, it takes part in equals and hashCode.
 */
data class FilterOrderWidgetConfig(
        private val keyValue: OrderType? = null,
        private var isSelected: Boolean = false,
        private val type: String = "hp_filter_order_widget",
        private val typeInt: Int = TYPE,
) : BaseConfig() {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, followed by the value itself when present
        if (keyValue != null) {
            parcel.writeInt(1)
            keyValue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as 1 or 0 because createFromParcel reads it back with readInt() !=
        // 0.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asConfig(): BaseConfig {
        // The copy keeps keyValue, isSelected, type and typeInt, and the owner is carried over.
        return FilterOrderWidgetConfig(keyValue = keyValue?.copy(), isSelected = isSelected, type = type, typeInt = typeInt).also { it.copyFrom(this) }

    }

    /**
     * type is the string key and typeInt the numeric type, which defaults to TYPE.
     */
    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    fun getKeyValue(): OrderType? {
        return keyValue
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    /**
     * This changes only this instance. A copy made earlier by asConfig keeps the value it had when
     * copied.
     */
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }

    override fun toString(): String {
        return "HPFilterOrderWidgetConfig(keyValue=$keyValue, isSelected=$isSelected, type=${getKey()}, typeInt=${getType()})"
    }

    companion object CREATOR : Parcelable.Creator<FilterOrderWidgetConfig> {
        const val TYPE: Int = 15
        /**
         * Reads follow the write order exactly. keyValue is read only when its flag is nonzero.
         * The non-null assertion holds because type is a non-null String and is always written.
         */
        override fun createFromParcel(parcel: Parcel): FilterOrderWidgetConfig {
            return FilterOrderWidgetConfig(
                    if (parcel.readInt() != 0) OrderType.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt(),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<FilterOrderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

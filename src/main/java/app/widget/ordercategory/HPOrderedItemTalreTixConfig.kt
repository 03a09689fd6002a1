/*
 * Holds the data for the ordered-item row and moves it across a Parcel. The parcel layout is the
 * header text, a presence int for isBlur followed by its value only when present, then the key
 * string and the type int. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package app.widget.ordercategory

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class HPOrderedItemTalreTixConfig(
    val headerText: String? = null, val isBlur: Boolean? = null,
    private val type: String = "hp_ordered_item_category_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt



    override fun asConfig(): BaseConfig {
        // Builds a new instance with the same values, with the header string passed through
        // copyString, then copies base-class state from this one.
        return HPOrderedItemTalreTixConfig(copyString(headerText), isBlur, type = type, typeInt = typeInt).also {
            it.copyFrom(this)
        }
    }

    /**
     * The outer readInt is the presence flag, and only a nonzero flag triggers a second read. For
     * example, 1,0 gives false and a lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        // Presence flag first, then the value when present
        if (isBlur != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlur) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderedItemTalreTixConfig> {
        const val TYPE: Int = 16
        override fun createFromParcel(parcel: Parcel): HPOrderedItemTalreTixConfig {
            return HPOrderedItemTalreTixConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPOrderedItemTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }
}

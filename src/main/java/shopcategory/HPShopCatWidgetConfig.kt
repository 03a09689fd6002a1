/*
 * Holds a header text and an optional list of child BaseConfig items for a shop-by-category
 * widget, and carries them across Parcels. asConfig copies the list through copyList and the base
 * state through copyFrom. writeToParcel writes the header, a presence flag, the item count, each
 * item as a Parcelable, then type and typeInt. The Parcel constructor reads everything back in
 * that same order.
 */
package shopcategory

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig
import java.util.ArrayList

data class HPShopCatWidgetConfig(
    val headerText: String? = null,
    val categoryList: List<BaseConfig>? = null,
    private val type: String = "hp_shop_by_category_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        return HPShopCatWidgetConfig(
            headerText = headerText,
            categoryList = categoryList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    /**
     * Example: a list of three items is written as flag 1, count 3 and three parcelables. An empty
     * list is written as flag 1 and count 0, so it reads back as an empty list rather than null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let {
            // The flag is followed by the item count
            val count = parcel.readInt()
            ArrayList<BaseConfig>(count).also { items ->
                var remaining = count
                // Counts down from count, so the loop adds exactly as many items as were written.
                // The items are read with this class's loader, and a null item fails on !!.
                while (remaining != 0) {
                    items.add(
                        parcel.readParcelable(
                            HPShopCatWidgetConfig::class.java.classLoader
                        )!!
                    )
                    remaining -= 1
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        if (categoryList != null) {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            for (item in categoryList) {
                parcel.writeParcelable(item, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPShopCatWidgetConfig> {
        /**
         * Default for typeInt, returned by getType unless a caller passes another value.
         */
        const val TYPE: Int = 8
        override fun createFromParcel(parcel: Parcel): HPShopCatWidgetConfig {
            return HPShopCatWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HPShopCatWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Describes a widget with optional header and right-side texts and a nullable list of nested
 * BaseConfig entries, and moves it across Android Parcels. writeToParcel and the Parcel
 * constructor must keep the same field order: headerText, rightText, a list-presence int, then the
 * size and the entries, then type and typeInt. asConfig builds a new instance from copied fields.
 * getKey and getType expose the private type and typeInt.
 */
package app.welvanor

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

data class WelvaNorProductsWidgetConfig(
    val headerText: String? = null,
    val rightText: String? = null,
    var categoryList: List<BaseConfig>? = null,
    private val type: String = "hp_trial_offer_products_widget",
    private val typeInt: Int = TYPE
) : BaseConfig(), Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.let { parcel1 ->
            if (parcel1.readInt() != 0) {
                // The size is read only when the flag was nonzero. For a two-entry list the writer
                // sent 1, then 2, then two parcelables; for a null list it sent only 0.
                val size = parcel1.readInt()
                val list = ArrayList<BaseConfig?>(size)
                var remaining = size
                while (remaining != 0) {
                    // Entries that read back as null are kept in the list
                    list.add(parcel.readParcelable<BaseConfig>(WelvaNorProductsWidgetConfig::class.java.classLoader))
                    remaining--
                }
                list as List<BaseConfig>
            } else {
                null
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun asConfig(): BaseConfig {
        // A blank or null rightText becomes null in the copy. The copy keeps type and typeInt.
        return WelvaNorProductsWidgetConfig(
            headerText = headerText?.let { "$it" },
            rightText = (rightText?.takeIf { it.isNotBlank() })?.let { "$it" },
            categoryList = categoryList?.let { it.copyList() },
            type = type,
            typeInt = typeInt
        ).also { it.copyFrom(this) }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPWelvaNorProductsWidgetConfig(headerText=$headerText, rightText=$rightText, categoryList=$categoryList, type=${getKey()}, typeInt=${getType()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(headerText)
        dest.writeString(rightText)
        // The presence flag lets a null list come back as null rather than as an empty list.
        dest.writeInt(categoryList.let { if (it == null) 0 else 1 })
        if (categoryList != null) {
            dest.writeInt(categoryList!!.size)
            for (it in categoryList!!) {
                dest.writeParcelable(it, flags)
            }
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    /**
     * It is named CREATOR so the Android framework finds it as the static Parcelable creator. TYPE
     * is the default typeInt for new instances.
     */
    companion object CREATOR : Parcelable.Creator<WelvaNorProductsWidgetConfig> {
        const val TYPE: Int = 65
        override fun createFromParcel(parcel: Parcel): WelvaNorProductsWidgetConfig {
            return WelvaNorProductsWidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<WelvaNorProductsWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

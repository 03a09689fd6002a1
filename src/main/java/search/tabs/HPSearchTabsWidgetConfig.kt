/*
 * A parcelable widget config holding a heading, a clear-history flag and a list of nested configs,
 * plus its key and type. asConfig builds a copy of it, and writeToParcel and CREATOR must handle
 * fields in the same order: heading, flag, list, type, typeInt. Each nullable field is written
 * with a leading presence int.
 */
package search.tabs

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

data class HPSearchTabsWidgetConfig(
    val headingText: String? = null,
    val showClearHistory: Boolean? = null,
    val suggestionList: List<BaseConfig>? = null,
    private val type: String = "hp_search_tabs",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * The key and type default to "hp_search_tabs" and TYPE unless a caller passes others.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The suggestion list goes through copyList, and the new object also gets copyFrom(this)
     * before it is returned.
     */
    override fun asConfig(): BaseConfig {
        // The copy keeps type and typeInt
        return HPSearchTabsWidgetConfig(
            headingText = headingText?.let { "$it" },
            showClearHistory = showClearHistory,
            suggestionList = suggestionList?.copyList(),
            type = type,
            typeInt = typeInt
        ).also {
            it.copyFrom(this)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(headingText)
            // null is written as 0, true as 1,1 and false as 1,0.
            if (showClearHistory != null) {
                writeInt(1)
                writeInt(if (showClearHistory) 1 else 0)
            } else {
                writeInt(0)
            }
            // A null list is written as 0, while a two-item list is written as 1, 2 and then two
            // parcelables.
            if (suggestionList != null) {
                writeInt(1)
                writeInt(suggestionList.size)
                for (item in suggestionList) {
                    writeParcelable(item, flags)
                }
            } else {
                writeInt(0)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object {
        const val TYPE: Int = 57
        @JvmField
        val CREATOR: Parcelable.Creator<HPSearchTabsWidgetConfig> = object : Parcelable.Creator<HPSearchTabsWidgetConfig> {
            override fun createFromParcel(source: Parcel): HPSearchTabsWidgetConfig {
                return source.run {
                    val headingText = readString()
                    // The flag is read first, and the value only when the flag is nonzero,
                    // matching writeToParcel.
                    val showClearHistory = if (readInt() != 0) readInt() != 0 else null
                    var suggestionList: ArrayList<BaseConfig?>? = null
                    if (readInt() != 0) {
                        var size = readInt()
                        suggestionList = ArrayList(size)
                        // This reads exactly size items. readParcelable can yield null, so the
                        // list is typed BaseConfig? and cast afterwards.
                        while (size != 0) {
                            suggestionList.add(readParcelable<BaseConfig>(HPSearchTabsWidgetConfig::class.java.classLoader))
                            size--
                        }
                    }
                    // writeToParcel always writes a non-null type, so this holds for parcels that
                    // class produced.
                    val type = readString()!!
                    val typeInt = readInt()
                    @Suppress("UNCHECKED_CAST")
                    HPSearchTabsWidgetConfig(headingText, showClearHistory, suggestionList as List<BaseConfig>?, type, typeInt)
                }
            }

            override fun newArray(size: Int): Array<HPSearchTabsWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}

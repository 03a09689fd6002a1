/*
 * Describes one search-tab widget: an optional suggestion plus display and reference type strings,
 * keyed by KEY and TYPE unless the caller overrides them. It parcels its own fields in a fixed
 * order that ParcelCreator reads back in the same order, and asConfig produces an independent
 * copy.
 */
package app.searchtab

import android.os.Parcel
import android.os.Parcelable
import app.model2.Suggestions
import app.widgets.BaseConfig

data class SearchTabWidgetConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,
    private val type: String = KEY,
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * Copies the suggestion and rebuilds both strings, then copyFrom carries over BaseConfig
     * state. type and typeInt are kept.
     */
    override fun asConfig(): BaseConfig {
        val widgetConfig = SearchTabWidgetConfig(
            suggestion?.copy(),
            displayType?.let { String() + it },
            referenceType?.let { String() + it },
            type = type,
            typeInt = typeInt
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    /**
     * Returns type, which defaults to KEY, so every instance built without an explicit type shares
     * that key.
     */
    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 marker precedes the suggestion so the reader knows whether a Suggestions record
        // follows. The fields after it must stay in the order createFromParcel reads them.
        if (suggestion != null) {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(displayType)
        parcel.writeString(referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object {
        const val KEY = "hp_search_tab"
        const val TYPE: Int = 56
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTabWidgetConfig> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SearchTabWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): SearchTabWidgetConfig {
            // Reads the fields in writeToParcel's order. type is never written as null, so its
            // read is asserted non-null.
            return SearchTabWidgetConfig(
                if (parcel.readInt() != 0) Suggestions.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SearchTabWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds an optional suggestion plus a string key and an int type for one search-suggestion widget,
 * and carries them through a Parcel. writeToParcel writes a presence flag, the suggestion, the
 * name and the int in that order, and ParcelCreator reads them back in the same order. asConfig
 * builds a copy that also takes base state through copyFrom. Equality and hashing use the
 * suggestion, key and type.
 */
package search.suggestion

import android.os.Parcel
import android.os.Parcelable
import app.model2.Suggestion
import app.widgets.BaseConfig

class SearchSuggestionWidgetConfig(
        val suggestion: Suggestion? = null,
        private val typeName: String = "hp_search_suggestion_widget",
        private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type

    private val key = typeName
    private val type = typeInt

    // The copy keeps the suggestion and the type values
    override fun asConfig(): BaseConfig = SearchSuggestionWidgetConfig(suggestion?.copy(), typeName = typeName, typeInt = typeInt).apply {
        copyFrom(this@SearchSuggestionWidgetConfig)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // A leading int marks presence: 1 is followed by the suggestion's fields, and 0 means
        // null; the reader treats any non-zero value as present.
        if (suggestion != null) {
            writeInt(1)
            suggestion.writeToParcel(parcel, 0)
        } else {
            writeInt(0)
        }
        writeString(typeName)
        writeInt(typeInt)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionWidgetConfig) return false

        if (suggestion != other.suggestion) return false
        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = suggestion?.hashCode() ?: 0
        // Uses the usual 31-multiplier combination, and a null suggestion contributes 0.
        result = 31 * result + key.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "HPSearchSuggestionWidgetConfig(suggestion=$suggestion, type=$key, typeInt=$type)"
    }

    companion object {
        const val TYPE: Int = 24
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<SearchSuggestionWidgetConfig> {
        /**
         * The reads must match the write order exactly; reordering either side breaks the round
         * trip.
         */
        override fun createFromParcel(parcel: Parcel) = SearchSuggestionWidgetConfig(
                suggestion = if (parcel.readInt() != 0) {
                    Suggestion.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                typeName = parcel.readString()!!,
                typeInt = parcel.readInt()
        )

        override fun newArray(size: Int): Array<SearchSuggestionWidgetConfig?> = arrayOfNulls(size)
    }
}

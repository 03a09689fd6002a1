/*
 * Wraps one nullable Suggestion as a home-page widget config, with view type 24 and key
 * "hp_search_suggestion_widget" by default. The Parcel layout is a presence flag, then the
 * suggestion's own fields inline, then type and typeInt. asWidget passes on only the copied
 * suggestion.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestion

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Suggestion
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchSuggestionWidgetConfig
constructor(
        val suggestion: Suggestion? = null,
        val type: String = "hp_search_suggestion_widget",
        val typeInt: Int = 24
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        return HPSearchSuggestionWidgetConfig(suggestion = suggestion?.copy())
                .apply { copyFrom(this@HPSearchSuggestionWidgetConfig) }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (suggestion == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The suggestion is written inline rather than with writeParcelable, so no class
                // name is stored and the reader must call Suggestion.CREATOR at exactly this
                // position.
                suggestion.writeToParcel(parcel, flags)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPSearchSuggestionWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchSuggestionWidgetConfig {
            // Arguments are evaluated in order, so the flag and the suggestion are read first,
            // then type, then typeInt.
            return HPSearchSuggestionWidgetConfig(
                    (if (parcel.readInt() == 0) null else Suggestion.CREATOR.createFromParcel(
                            parcel)),
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchSuggestionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

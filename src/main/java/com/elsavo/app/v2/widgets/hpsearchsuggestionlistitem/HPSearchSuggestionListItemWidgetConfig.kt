/*
 * Holds the data for one search-suggestion list item widget and carries it across an Android
 * Parcel. getViewType and getUniqueKey report the typeInt and type fields. asWidget builds a fresh
 * instance from the fields and then calls copyFrom. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order.
 */
package com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Suggestions
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSearchSuggestionListItemWidgetConfig(
    val suggestion: Suggestions? = null,
    val displayType: String? = null,
    val referenceType: String? = null,

    val type: String = "hp_search_suggestion_list_item",
    val typeInt: Int = 55) : HPWidgetConfig(){
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    // Copies the fields; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        val config = HPSearchSuggestionListItemWidgetConfig(
            suggestion = suggestion?.copy(),
            displayType = displayType?.let { String(it.toCharArray()) },
            referenceType = referenceType?.let { String(it.toCharArray()) },
        )
        config.copyFrom(this)
        return config
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This is a presence flag: 0 means there is no suggestion, and 1 means its body follows.
        // createFromParcel reads this int first to decide whether to call Suggestions.CREATOR.
        parcel.writeInt(if (suggestion == null) 0 else 1)
        suggestion?.writeToParcel(parcel, flags)
        parcel.writeString(displayType)
        parcel.writeString(referenceType)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPSearchSuggestionListItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPSearchSuggestionListItemWidgetConfig {
            // Arguments are read positionally in exactly the order writeToParcel wrote them.
            // Adding or reordering a field needs the same change on both sides, or every later
            // read shifts onto the wrong bytes.
            return HPSearchSuggestionListItemWidgetConfig(
                if(parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPSearchSuggestionListItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}

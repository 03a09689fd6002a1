/*
 * Holds the suggestion list of a search response. It parcels the list as a presence flag, an
 * element count and each Suggestion in order. The constructor reads the same sequence back into a
 * mutable list, so null and empty lists stay distinct across the parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchSuggestionsResponse(
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>?
) : Parcelable {
    /**
     * With three suggestions the reader sees 1, then 3, and calls Suggestion.CREATOR three times.
     * With flag 0 it reads no count.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<Suggestion>().apply {
            repeat(parcel.readInt()) {
                add(Suggestion.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (suggestions == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(suggestions.size)
            // Elements are written in list order, so the rebuilt list keeps the original order.
            suggestions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionsResponse> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsResponse {
            return SearchSuggestionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchSuggestionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps the search suggestions response found under the Gson key "response" and parcels it. The
 * response has no default, so code that builds this class must pass one. In the parcel, a null
 * response is a lone int 0; otherwise an int 1 is followed by the response's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SearchSuggestionsPOJO(
    @SerializedName("response")
    val response: SearchSuggestionsResponse?
) : Parcelable {
    /**
     * Reads the flag, then lets the response CREATOR read its own fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SearchSuggestionsResponse.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (response == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestionsPOJO> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestionsPOJO {
            return SearchSuggestionsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<SearchSuggestionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}

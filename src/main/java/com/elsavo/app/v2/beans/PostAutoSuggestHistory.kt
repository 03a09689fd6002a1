/*
 * Records one auto-suggest history entry: an optional nested Suggestions value and four strings
 * for its group, query and section types, with Gson keys taken from SerializedName. Parcelling
 * writes a presence int and, when the suggestion is present, its own fields, followed by the four
 * strings. The constructor reads them back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAutoSuggestHistory(
    @SerializedName("Suggestion") val suggestion: Suggestions? = null,
    @SerializedName("GroupId") val groupId: String? = null,
    @SerializedName("Query") val query: String? = null,
    @SerializedName("SectionDisplayType") val sectionDisplayType: String? = null,
    @SerializedName("SectionReferenceType") val sectionReferenceType: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested suggestion
        if (suggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, flags)
        }
        parcel.writeString(groupId)
        parcel.writeString(query)
        parcel.writeString(sectionDisplayType)
        parcel.writeString(sectionReferenceType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAutoSuggestHistory> {
        override fun createFromParcel(parcel: Parcel): PostAutoSuggestHistory {
            return PostAutoSuggestHistory(parcel)
        }

        override fun newArray(size: Int): Array<PostAutoSuggestHistory?> {
            return arrayOfNulls(size)
        }
    }
}

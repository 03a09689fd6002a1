/*
 * Records one auto-suggest history entry, a Suggestions object plus four strings, for JSON posting
 * and Android parcels. Every field defaults to null. Writer and reader share one sequence: the
 * suggestion flag and its data, then groupId, query, sectionDisplayType and sectionReferenceType.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostAutoSuggestHistory(
    @SerializedName("Suggestion")
    val suggestion: Suggestions? = null,
    @SerializedName("GroupId")
    val groupId: String? = null,
    @SerializedName("Query")
    val query: String? = null,
    @SerializedName("SectionDisplayType")
    val sectionDisplayType: String? = null,
    @SerializedName("SectionReferenceType")
    val sectionReferenceType: String? = null
) : Parcelable {
    /**
     * Only the suggestion needs a presence flag. readString returns null for a string written as
     * null, so the four strings are read directly.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { Suggestions.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Example: a null suggestion with query "shoes" writes 0, then null, "shoes", null, null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        suggestion?.let {
            parcel.writeInt(1)
            suggestion.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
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

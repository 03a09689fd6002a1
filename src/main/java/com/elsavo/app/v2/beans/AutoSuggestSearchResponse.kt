/*
 * Carries one auto-suggest search reply, filled by Gson through the serialized names, and moves it
 * across an Android Parcel. writeToParcel writes the fields in declaration order, and the private
 * Parcel constructor reads them back in that same order. Nested objects are handed to their own
 * CREATOR and writeToParcel, so any added field must go into both places at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AutoSuggestSearchResponse(
    @SerializedName("defaultSuggestion") val defaultSuggestion: Suggestions? = null,
    @SerializedName("sections") val sections: List<CategorySections>? = null,
    @SerializedName("groupId") val groupId: String? = null,
    @SerializedName("suggested_verticals") val suggestedVerticals: List<String>? = null,
    @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null
) : Parcelable {
    // Nullable values are preceded by a flag: 0 for null, 1 for a present value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Suggestions.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // The size read just before sets how many sections are rebuilt; a written size of 2
            // makes two CategorySections read back to back before groupId.
            CategorySections.CREATOR.createFromParcel(parcel)
        },
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (defaultSuggestion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            defaultSuggestion.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes after the presence flag and before the elements, matching the
            // List(size) read in the constructor.
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(groupId)
        // No flag is written here, since writeStringList records a null list itself and
        // createStringArrayList returns null for it.
        parcel.writeStringList(suggestedVerticals)
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoSuggestSearchResponse> {
        override fun createFromParcel(parcel: Parcel): AutoSuggestSearchResponse {
            return AutoSuggestSearchResponse(parcel)
        }

        override fun newArray(size: Int): Array<AutoSuggestSearchResponse?> {
            return arrayOfNulls(size)
        }
    }
}

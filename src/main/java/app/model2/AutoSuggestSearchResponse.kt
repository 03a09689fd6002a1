/*
 * Carries an auto-suggest search reply: a default suggestion, category sections and a group id,
 * read by Gson from JSON keys.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AutoSuggestSearchResponse(
    @SerializedName("defaultSuggestion")
    val defaultSuggestion: Suggestions? = null,
    @SerializedName("sections")
    val sections: List<CategorySections>? = null,
    @SerializedName("groupId")
    val groupId : String? = null
) : Parcelable

package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields default to null, so callers must handle missing sections.
 */
@Parcelize
data class AutoSuggestSearchResponse(
    @c_2("defaultSuggestion")
    val defaultSuggestion: Suggestions? = null,
    @c_2("sections")
    val sections: List<CategorySections>? = null,
    @c_2("groupId")
    val groupId : String? = null
) : Parcelable

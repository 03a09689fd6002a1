/*
 * Models a category read from JSON, with an icon, banner, search query, action, source and
 * subcategories, and Parcelize lets it travel in an Intent or Bundle.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so an object lacking a key still parses.
 */
@Parcelize
data class CategoryV2(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("Banner")
    val banner: Banner? = null,

    @SerializedName("SearchQuery")
    val searchQuery: String? = null,

    @SerializedName("Action")
    val action: CTAAction? = null,

    @SerializedName("SubCategories")
    val subCategoryList: List<SubCategory>? = null,

    @SerializedName("Source")
    val source: String? = null
): Parcelable

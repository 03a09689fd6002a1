package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null, so a no-argument instance is valid. Parceling also writes the
 * nested banner, action and subcategories.
 */
@Parcelize
data class CategoryV2(
    @c_2("Id")
    val id: Int? = null,

    @c_2("Name")
    val name: String? = null,

    @c_2("IconPath")
    val iconPath: String? = null,

    @c_2("Banner")
    val banner: Banner? = null,

    @c_2("SearchQuery")
    val searchQuery: String? = null,

    @c_2("Action")
    val action: CTAAction? = null,

    @c_2("SubCategories")
    val subCategoryList: List<SubCategory>? = null,

    @c_2("Source")
    val source: String? = null
): Parcelable

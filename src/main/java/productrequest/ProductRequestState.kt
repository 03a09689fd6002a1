/*
 * Holds the state types for the product request screen: a parcelable request payload, the mutable
 * request context fields, and immutable view-state holders that the fragment binds to its views.
 */
package productrequest

import android.os.Parcelable
import android.text.SpannableString
import app.base.ItemListBuilder
import kotlinx.android.parcel.Parcelize
import com.elsavo.app.v2.beans.AutoSuggestSearchResponse
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import app.model2.CTA

class ProductRequestState() : ItemListBuilder() {

    companion object {}

    /**
     * Parcelable, so it can travel in a Bundle; both strings are var, so they can be edited after
     * it is created.
     */
    @Parcelize
    data class ProductRequestData(
        var searchedStr: String? = null,
        val showSimilarProductSuggestions: Boolean? = null,
        var tellUsStr:String? = null
    ):Parcelable

    /**
     * Nullable and unset by default, like requestData.
     */
    var extras: AutoSuggestSearchResponse? = null
    var requestData: HPProductRequestIntr.ProductRequestData? = null

    /** The screen that the request is made from (its SCREEN_SOURCE), sent as the request's Source. */
    var navigation: String? = null

    /**
     * Every field defaults to null, so a partial screen can be built.
     */
    data class ScreenData(
        val headerText: String? = null,
        val titleText: String? = null,
        val productSearchHint: String? = null,
        val productSearchText: String? = null,
        val tellUsMoreHeaderSpannableText: SpannableString? = null,
        val tellUsMoreHint: String? = null,
        val tellUsMoreText: String? = null,
    )

    data class SimilarProductsData(
        val titleText: String? = null,
        val subTitleText: String? = null
    )

    /**
     * A null CTA reaches the fragment as all-null button styling.
     */
    data class BottomCTAsData(
        val submitCTA: CTA? = null,
        val dismissCTA: CTA? =  null
    )
}

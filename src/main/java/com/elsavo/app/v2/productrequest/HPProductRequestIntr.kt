/*
 * Holds the state for a product request: the last auto-suggest search response and the request
 * data. Alongside it are plain data holders for display text, a similar-products title and
 * subtitle, and a submit and a dismiss call-to-action.
 */
package com.elsavo.app.v2.productrequest

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.AutoSuggestSearchResponse
import kotlinx.parcelize.Parcelize

class HPProductRequestIntr : BaseHPInteractor() {
    var autoSuggestSearchResponse: AutoSuggestSearchResponse? = null

    // Request Data
    var productRequestData: ProductRequestData? = null

    @Parcelize
    data class ProductRequestData(
        var searchedStr: String? = null,
        val showSimilarProductSuggestions: Boolean? = null,
        var tellUsStr: String? = null
    ) : Parcelable

    /**
     * Not Parcelable; its SpannableString field keeps any styling spans set on the header text.
     */
    data class ScreenData(
        val headerText: String? = null,
        val titleText: String? = null,
        val productSearchHint: String? = null,
        val productSearchText: String? = null,
        val tellUsMoreHeaderSpannableText: SpannableString? = null,
        val tellUsMoreHint: String? = null,
        val tellUsMoreText: String? = null
    )

    data class SimilarProductsData(
        val titleText: String? = null,
        val subTitleText: String? = null
    )

    data class BottomCTAsData(
        val submitCTA: CTA? = null,
        val dismissCTA: CTA? = null
    )

    companion object
}

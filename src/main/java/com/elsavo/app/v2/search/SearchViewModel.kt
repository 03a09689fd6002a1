package com.elsavo.app.v2.search

import android.app.Application
import android.os.Bundle
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.listing.HPListingInteractor
import com.elsavo.app.v2.listing.HPListingRepository
import com.elsavo.app.v2.listing.HPListingVM
import com.elsavo.network.NetworkConstants
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * The listing of a query's results (SEARCH_QUERY). Its "query_data" argument,
 * {"Title":…,"SearchQuery":"query=…"}, gives the title and the search endpoint's query; data that
 * does not read leaves both empty.
 */
class SearchViewModel(app: Application) : HPListingVM<HPListingRepository, HPListingInteractor>(app) {

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        var title = ""
        var searchQuery = ""
        try {
            val queryData = Gson().fromJson(bundle?.getString("query_data"), JsonObject::class.java)
            title = queryData.get("Title").asString
            searchQuery = queryData.get("SearchQuery").asString
        } catch (e: Exception) {
        }
        selectedCategory = CategoryV2(
            name = title,
            searchQuery = searchQuery,
            productsEndpoint = NetworkConstants.Endpoints.searchV2 + "?" + searchQuery
        )
    }

    /** The query is the only selection: a search has no categories to find it in. */
    override fun updateSelectedCategoryAndSubCategory() {}

    /** Shows the query's title and loads its first page; there are no categories to fetch. */
    override fun resume() {
        categoryEvent.postValue(selectedCategory)
        updateUIAndLoadProducts()
    }
}

/*
 * Drives a search results listing: it reads the query and title from the screen's bundle, then
 * loads pages of products through a repository and interactor built on viewModelScope.
 * loadProducts resets the list to loading placeholders and fetches a suggestion message plus the
 * first product page. loadMoreProducts appends a placeholder, fetches the requested page and
 * replaces the placeholder with the mapped items. Both write into the shared productItems list,
 * publish it through listingItemsLiveData, and share loadJob and hasLoaded, which gates paging on
 * the last response's hasNextPage. readScreenSource must run before any load, because searchQuery
 * is lateinit.
 */
package app.scoped

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.brilavan.BrilaVanConfig
import app.base.getProducts
import app.base.getSearchResults
import app.drareno.HPCTAWidgetConfig as DrareNoConfig
import app.listing.viewmodel.ListingViewModel
import app.model2.CategoryV2
import app.text.toJson
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.copyList
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widget.filter.FilterTalreTixConfig
import app.widgets.BaseConfig
import com.google.gson.Gson
import json.CategoryModel
import kotlinx.coroutines.launch

class SearchViewModel(app: Application) :
    ListingViewModel<ProductRequestState, LifecycleScopeHelper>(app) {

    override fun readScreenSource(bundle: Bundle?) {
        super.readScreenSource(bundle)
        // Any exception while parsing query_data, including the one from calling get on the null
        // result Gson gives for a missing string, leaves the query empty rather than failing the
        // screen.
        searchQuery = try {
            val queryData = bundle?.getString("query_data")
            Gson().fromJson(queryData, CategoryModel::class.java)
                .get("SearchQuery").asString
        } catch (e: Exception) {
            ""
        }
        // The same JSON is parsed again for the title, and an empty title still produces a
        // CategoryV2, so selectedCategory is set after this call.
        val catTitle = try {
            val queryData = bundle?.getString("query_data")
            Gson().fromJson(queryData, CategoryModel::class.java)
                .get("Title").asString
        } catch (e: Exception) {
            ""
        }
        selectedCategory = CategoryV2(name = catTitle)
    }

    init {
        repository = ProductRequestState(viewModelScope)
        interactor = LifecycleScopeHelper(viewModelScope)
    }

    /**
     * Assigned only in readScreenSource; reading it before then throws because it is lateinit.
     */
    lateinit var searchQuery: String

    override val listingSource: String
        get() = "search_results"
    override val sourceName: String
        get() = "SEARCH_QUERY"

    /**
     * When the chosen category carries an action, a CATEGORY navigation request is posted with its
     * action data and tracking params serialized to JSON; otherwise nothing is posted.
     */
    override fun applyCategoryFilter(categoryConfig: FilterTalreTixConfig) {
        categoryConfig.category?.action?.let {
            signal.setValue(
                ActionNavigator.ActionRequest(
                    "CATEGORY",
                    it.actionData.toJson(),
                    trackingParams = it.trackingParams.toJson()
                )
            )
        }
    }

    override fun restoreSelection() {

    }

    override val requestType: String?
        get() = selectedCategory?.name

    override fun loadProducts() {
        productItems.clear()
        productItems.addAll(interactor.buildSkeletonList())
        listingItemsLiveData.setValue(productItems.copyList())
        emptyState.setValue(null)
        hasLoaded = true
        // Cancelling the earlier load stops a previous request from writing into productItems
        // after the reset above.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(scopeContext) {
            // This call only supplies the optional suggestion row; the product list comes from the
            // getProducts call below.
            val categoriesResponse = repository.getSearchResults("search_results")
            val suggestions = categoriesResponse.data?.response
            val response = repository.getProducts(
                searchQuery = interactor.searchQuery,
                addProductQuery = interactor.addProductQuery,
                searchResultQuery = searchQuery
            )
            val productResponse = response.data?.response
            val products = productResponse?.products
            if (productResponse != null && products != null) {
                // The old cart count is handed to onCartCountChanged before the stored user value
                // is overwritten, so the callback sees both values.
                productResponse.totalCartCount?.toInt()?.let { count ->
                    val user = SignedInUserStore
                    onCartCountChanged(user.signedInUser?.cartProductsCount, count)
                    user.signedInUser?.cartProductsCount = count
                    this@SearchViewModel.count.setValue(count)
                }
                // hasNextPage decides both whether loadMoreProducts will run later and whether a
                // footer is appended below.
                hasLoaded = productResponse.hasNextPage
                // The offset is the list size minus a fresh skeleton length; while the
                // placeholders are still in the list it is 0 when both skeleton lists have the
                // same length, for example 6 - 6.
                val productList = (interactor as LifecycleScopeHelper).mapProducts(
                    products, 1,
                    productItems.size - interactor.buildSkeletonList().size,
                    this@SearchViewModel
                )
                emptyState.setValue(null)
                var errorConfig: BaseConfig? = null
                // A suggestion row is built only when the search-results call returned a non-blank
                // title or message.
                if ((!suggestions?.title.isNullOrBlank()) || (!suggestions?.message.isNullOrBlank())) {
                    errorConfig = BrilaVanConfig(
                        suggestions?.title,
                        suggestions?.message,
                        suggestions?.icon,
                        suggestions?.bgColor
                    ).apply {
                        enabled = false
                        owner = this@SearchViewModel
                    }
                }

                var bannerConfig: BaseConfig? = null
                // A sub-category banner takes precedence over the category banner.
                val banner = selectedSubCategory?.banner ?: selectedCategory?.banner
                if (banner != null) {
                    bannerConfig =
                        ExigencyBannerWidgetConfig(banner, true).apply {
                            owner = this@SearchViewModel
                        }
                }
                // The list is rebuilt as suggestion, banner, products and an optional footer,
                // which also removes the placeholders.
                productItems.clear()
                errorConfig?.let { productItems.add(it) }
                bannerConfig?.let { productItems.add(it) }

                productItems.addAll(productList)
                // The footer is added only on the last page; because hasLoaded is then not true,
                // loadMoreProducts returns early and never appends items after it. It is the
                // bottom CTA widget when the sub-category has CTA text, otherwise the request
                // dialog item.
                if (hasLoaded != true) {
                    if (!selectedSubCategory?.bottomCta?.text.isNullOrBlank())
                        productItems.add(DrareNoConfig(
                            selectedSubCategory?.bottomCta
                        ).apply {
                            owner = this@SearchViewModel
                        })
                    else productItems.add(
                        interactor.createRequestDialogData(
                            selectedCategory?.name,
                            this@SearchViewModel
                        )
                    )
                }

                listingItemsLiveData.setValue(productItems.copyList())
                trackListingShown(
                    selectedCategory?.id ?: -1,
                    selectedCategory?.name ?: "",
                    1
                )
            } else {
                // On failure only the error is posted; the list is left as it was.
                errorLiveData.setValue(response.error)
            }
        }
    }

    override fun loadMoreProducts(pageNumber: Int) {
        // Paging proceeds only when the last response reported another page and no load is active.
        if (hasLoaded != true) return
        if (loadJob?.isActive == true) return
        val skeleton = interactor.buildSingleSkeletonList()
        productItems.addAll(skeleton)
        listingItemsLiveData.setValue(productItems.copyList())
        loadJob?.cancel()
        // Page requests are ignored while a load is still in flight, so only one runs at a time.
        loadJob = viewModelScope.launch(scopeContext) {
            val response = repository.getProducts(
                searchQuery = interactor.searchQuery,
                addProductQuery = interactor.addProductQuery,
                searchResultQuery = searchQuery,
                page = pageNumber
            )
            val productResponse = response.data?.response
            val products = productResponse?.products
            if (productResponse != null && products != null) {
                hasLoaded = productResponse.hasNextPage
                // The offset is the index where the just-appended placeholder begins, so the new
                // items are positioned after the existing ones.
                val productList = (interactor as LifecycleScopeHelper).mapProducts(
                    products, pageNumber,
                    productItems.size - interactor.buildSingleSkeletonList().size,
                    this@SearchViewModel
                )
                // Drop the loading placeholders appended before the request
                val range = IntRange(
                    productItems.size - interactor.buildSingleSkeletonList().size,
                    productItems.size
                )
                // IntRange is inclusive, so last equals size, one past the final index. With 12
                // items and a 2-item placeholder the range is 10..12 and the filter keeps indices
                // 0..9.
                val fromIndex = range.first
                val toIndex = range.last
                // The bounds are equal only when the placeholder list is empty, and then nothing
                // is removed.
                if (fromIndex != toIndex) {
                    if (fromIndex >= productItems.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${productItems.size}")
                    }
                    if (toIndex > productItems.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${productItems.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val kept = productItems.filterIndexed { index, _ ->
                        index < fromIndex || index > toIndex
                    }
                    productItems.clear()
                    productItems.addAll(kept)
                }
                productItems.addAll(productList)
                // The same last-page footer rule as in loadProducts applies after each appended
                // page.
                if (hasLoaded != true) {
                    if (!selectedSubCategory?.bottomCta?.text.isNullOrBlank())
                        productItems.add(DrareNoConfig(
                            selectedSubCategory?.bottomCta
                        ).apply {
                            owner = this@SearchViewModel
                        })
                    else productItems.add(
                        interactor.createRequestDialogData(
                            selectedCategory?.name,
                            this@SearchViewModel
                        )
                    )
                }

                listingItemsLiveData.setValue(productItems.copyList())
                // Tracking reports the requested page number rather than the fixed page 1 used by
                // the first load.
                trackListingShown(
                    selectedCategory?.id ?: -1,
                    selectedCategory?.name ?: "",
                    pageNumber
                )
            } else {
                errorLiveData.setValue(response.error)
            }
        }
    }
}

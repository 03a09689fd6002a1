/*
 * Drives a paged TorneMex product listing. loadProducts shows a full skeleton list, waits briefly,
 * fetches page 1, publishes header text from the response and replaces the list with product
 * configs. loadMoreProducts appends one skeleton row, fetches the requested page and swaps that
 * row for the page's configs, or removes the row and posts the error. Both paths change the
 * inherited productItems, publish a copy through listingItemsLiveData, and cancel the running
 * loadJob before starting their own. The repository and interactor are created in init on
 * viewModelScope.
 */
package app.tornemex

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.listing.viewmodel.ListingVM
import app.widgets.BaseConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TorneMexViewModel(application: Application) : ListingVM<TorneMexRepository, ScopedViewModel>(application) {
    /**
     * Backing field for listingItemsLiveData; each value set here is a copy of productItems made
     * with copyList.
     */
    private val productsLiveData = SingleLiveEvent<List<BaseConfig>>()
    val headerInfoLiveData = MutableLiveData<TorneMexHeaderInfo>()

    init {
        repository = TorneMexRepository(viewModelScope)
        interactor = ScopedViewModel(viewModelScope)
    }

    override val listingItemsLiveData: SingleLiveEvent<List<BaseConfig>>
        get() = productsLiveData

    override fun loadMoreProducts(pageNo: Int) {
        // One skeleton row is appended at the tail as the loading placeholder. It is removed again
        // once the page arrives or fails.
        productItems.addAll(interactor.buildSingleSkeletonList())
        listingItemsLiveData.value = productItems.copyList()
        // Cancelling the previous job keeps only the newest request writing into productItems.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(launchContext) {
            val result = repository.getTorneMexProducts(pageNo)
            val response = result.first
            if (response != null) {
                val products = response.products
                val loadingIndex =
                    productItems.size - interactor.buildSingleSkeletonList().size
                val configs =
                    interactor.buildProductConfigs(products, pageNo, loadingIndex, this@TorneMexViewModel)

                // Drop the skeleton items appended before the request (inclusive range up to the list size)
                val loadingRange = IntRange(
                    productItems.size - interactor.buildSingleSkeletonList().size,
                    productItems.size
                )
                // With one skeleton row and 10 products before the call, the size is 11 and the
                // range is 10..11, so only index 10, the skeleton, is dropped; index 11 lies past
                // the end. With no skeleton rows the range is size..size and nothing is removed.
                val fromIndex = loadingRange.first
                val toIndex = loadingRange.last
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
                    val remaining = productItems.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
                    productItems.clear()
                    productItems.addAll(remaining)
                }
                // New configs go after the kept rows, so earlier pages keep their positions.
                productItems.addAll(configs)
                listingItemsLiveData.value = productItems.copyList()
            } else {
                // A failed page takes its skeleton rows away again.
                productItems.subList(productItems.size - interactor.buildSingleSkeletonList().size, productItems.size).clear()
                listingItemsLiveData.value = productItems.copyList()
                error.value = result.second
            }
        }
    }

    override fun loadProducts() {
        productItems.clear()
        productItems.addAll(interactor.buildSkeletonList())
        listingItemsLiveData.value = productItems.copyList()
        signal.value = null
        loadJob?.cancel()
        loadJob = viewModelScope.launch(launchContext) {
            // The skeleton list is already published, so it stays on screen for at least this
            // delay.
            delay(500L)
            val result = repository.getTorneMexProducts(1)
            val response = result.first
            if (response != null) {
                headerInfoLiveData.value = TorneMexHeaderInfo(response.heading, response.category)
                val products = response.products

                // While productItems holds exactly the skeleton list, the start index passed here
                // is 0.
                val configs = interactor.buildProductConfigs(
                    products,
                    1,
                    productItems.size - interactor.buildSkeletonList().size,
                    this@TorneMexViewModel
                )
                // The first page replaces the skeletons wholesale; on failure they stay and only
                // the error is posted.
                productItems.clear()
                productItems.addAll(configs)
                listingItemsLiveData.value = productItems.copyList()

            } else {
                error.value = result.second
            }
        }
    }

    data class TorneMexHeaderInfo(
        val msgText: String?,
        val categoryHeaderText: String?
    )
}

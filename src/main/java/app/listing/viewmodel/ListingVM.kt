package app.listing.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.model2.ProductV2
import app.widgets.BaseConfig
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * The base of the paged product listings (TorneMexViewModel): the list that the pages fill, the
 * job of the page being loaded, and the cart's product updates patched into the shown list.
 */
abstract class ListingVM<REPO, INTER : ProductConfigBuilder>(application: Application) :
    BaseViewModel<REPO, INTER>(application) {

    protected val productItems: MutableList<BaseConfig> = mutableListOf()
    protected var loadJob: Job? = null
    protected val launchContext: CoroutineContext get() = scopeContext

    /** Told when a first page starts loading again. */
    protected val signal: MutableLiveData<Void> get() = refresh

    abstract val listingItemsLiveData: SingleLiveEvent<List<BaseConfig>>

    abstract fun loadMoreProducts(pageNo: Int)

    abstract fun loadProducts()

    fun updateProduct(product: ProductV2) {
        interactor?.updateProductInConfigs(product, productItems)
        listingItemsLiveData.value = productItems.copyList()
    }
}

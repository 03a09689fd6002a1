package com.elsavo.app.v2.store

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CrystalToolbarData
import com.elsavo.app.v2.beans.HPGenericFabData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.StorePOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget5.HpText5WidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * A store's page: its toolbar, its widgets and its floating button with the button's own widgets,
 * fetched from the "Endpoint" that the screen's extras carry.
 */
class HPStoreVM(app: Application) : BaseHPVM<BaseHPRepository, HPStoreInteractor>(app) {

    val configLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<CrystalToolbarData?>()
    val fabAndConfigLiveData = SingleLiveEvent<Pair<HPGenericFabData?, List<HPWidgetConfig>>>()
    val fabConfigLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val fabLiveData = SingleLiveEvent<HPGenericFabData?>()
    val fabUpdatedLiveData = SingleLiveEvent<Boolean>()
    val indexLiveData = SingleLiveEvent<Int>()
    val visibilityLiveData = SingleLiveEvent<Boolean>()

    /** The page's widgets as shown, and the floating button's. */
    var configList: List<HPWidgetConfig>? = null
        private set
    val fabConfigList = mutableListOf<HPWidgetConfig>()

    private var endpoint: String? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPStoreInteractor(viewModelScope)
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        endpoint = bundle?.getString("Endpoint")
    }

    /** Loads the page again; a failed request shows the retry, an answer without a page too. */
    fun reloadStore() {
        viewModelScope.launch(coroutineContext) {
            loadingEvent.postValue(true)
            val (body, error) = repository.doGet(NetworkConstants.Endpoints.BASE_URL + endpoint.orEmpty())
            loadingEvent.postValue(false)
            val store = try {
                HPNetworkUtil.gson.fromJson(body, StorePOJO::class.java)?.response
            } catch (e: Exception) {
                null
            }
            if (store == null) {
                apiErrorEvent.postValue(error ?: HPError(requestType = endpoint))
                return@launch
            }
            interactor.storeResponse = store
            val widgets = interactor.curate(store.sections, null, "store", this@HPStoreVM, integer = null)
            configList = widgets
            configLiveData.postValue(widgets)
            toolbarLiveData.postValue(store.toolbarData)
            fabConfigList.clear()
            fabConfigList.addAll(interactor.curate(store.fabData?.sections, null, "store", this@HPStoreVM, integer = null))
            fabAndConfigLiveData.postValue(store.fabData to fabConfigList.toList())
        }
    }

    fun refresh() = reloadStore()

    fun setLoading(isLoading: Boolean) {
        loadingEvent.value = isLoading
    }

    fun onSearchClicked() {
        redirectionEvent.value = RedirectionController.RedirectionAction2("SEARCH_SUGGESTION", dataPassing = arrayOf("store"))
    }

    fun onCartClicked() {
        redirectionEvent.value = RedirectionController.RedirectionAction2("CART", dataPassing = arrayOf("store"))
    }

    /** Carries out a toolbar icon's or a sheet's action; none does nothing. */
    fun handleAction(action: CTAAction?) {
        action?.let { handleRedirection(it) }
    }

    /** Shows a product that changed elsewhere (its cart quantity) in the page's cards of it. */
    fun updateProduct(product: ProductV2) {
        val widgets = configList ?: return
        widgets.filterIsInstance<HPListingProductWidgetConfig>()
            .filter { it.product?.productId == product.productId }
            .forEach { it.product = product }
        configLiveData.value = widgets.toList()
    }

    /** The button's widgets again, once the page has scrolled to the section that config names. */
    fun updateFabConfig(config: HpText5WidgetConfig) {
        if (fabConfigList.contains(config)) fabConfigLiveData.value = fabConfigList.toList()
    }
}

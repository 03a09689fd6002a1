package com.elsavo.app.v2.quicklinksdetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSectionDetailPOJO
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * A quick link's page (written from HPQLDetailFragment's calls: no file held it): its toolbar, its
 * widgets page by page and its bottom button, fetched from the "Endpoint" that the screen's
 * arguments carry (the key the store screen reads; no file names this screen's).
 */
class HPQLDetailVM(app: Application) : BaseHPVM<BaseHPRepository, HPQLDetailInteractor>(app) {

    val loadingLiveData = SingleLiveEvent<Boolean>()
    val sectionsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<QuickLinksToolbarData?>()
    val ctaLiveData = SingleLiveEvent<CTA?>()
    val paginationLiveData = SingleLiveEvent<Boolean>()

    /** The widgets shown so far, all pages together. */
    private val sections = mutableListOf<HPWidgetConfig>()
    private var endpoint: String? = null
    private var hasMorePages = true
    private var isLoadingPage = false

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPQLDetailInteractor(viewModelScope)
    }

    override fun restoreScreenSource(bundle: Bundle?) {
        super.restoreScreenSource(bundle)
        endpoint = bundle?.getString("Endpoint")
    }

    fun setHasMorePages(hasMore: Boolean) {
        hasMorePages = hasMore
    }

    /** Loads the page from its first page again. */
    fun resume() {
        hasMorePages = true
        loadPage(1)
    }

    fun onResume() = resume()

    /** The next page, when the server said there is one and none is loading. */
    fun getPageData(page: Int) {
        if (hasMorePages && !isLoadingPage && page > 1) loadPage(page)
    }

    /** Tells the screen that its cart may have changed; true lets the badge bounce. */
    fun postPaginationState(pagination: Boolean) {
        paginationLiveData.postValue(pagination)
    }

    private fun loadPage(page: Int) {
        isLoadingPage = true
        viewModelScope.launch(coroutineContext) {
            val first = page == 1
            if (first) loadingLiveData.postValue(true)
            val params: Map<String, Any> = if (first) HashMap() else hashMapOf("page" to page)
            val (body, error) = repository.doGet(NetworkConstants.Endpoints.BASE_URL + endpoint.orEmpty(), params)
            if (first) loadingLiveData.postValue(false)
            isLoadingPage = false
            val response = try {
                HPNetworkUtil.gson.fromJson(body, QuickLinksSectionDetailPOJO::class.java)?.response
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                apiErrorEvent.postValue(error ?: HPError(requestType = endpoint))
                return@launch
            }
            hasMorePages = response.hasNextPage == true
            val widgets = interactor.curate(response.sections, null, "quick_links", this@HPQLDetailVM, integer = null)
            if (first) {
                sections.clear()
                interactor.quickLinksResponse = response
                toolbarLiveData.postValue(response.toolbarData)
                ctaLiveData.postValue(response.cta)
            }
            sections.addAll(widgets)
            sectionsLiveData.postValue(sections.toList())
            paginationLiveData.postValue(!first)
        }
    }

    fun onSearchClick() {
        redirectionEvent.value = RedirectionController.RedirectionAction2("SEARCH_SUGGESTION", dataPassing = arrayOf("quick_links"))
    }

    fun onCartClick() {
        redirectionEvent.value = RedirectionController.RedirectionAction2("CART", dataPassing = arrayOf("quick_links"))
    }

    /** The bottom button's action; none does nothing. */
    fun onCtaClick(action: CTAAction?) {
        action?.let { handleRedirection(it) }
    }

    /** Shows a product that changed elsewhere (its cart quantity) in the page's cards of it. */
    fun updateProduct(product: ProductV2) {
        sections.filterIsInstance<HPListingProductWidgetConfig>()
            .filter { it.product?.productId == product.productId }
            .forEach { it.product = product }
        sectionsLiveData.value = sections.toList()
    }
}

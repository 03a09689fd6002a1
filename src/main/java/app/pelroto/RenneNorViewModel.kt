/*
 * Drives a category-filtered, paginated product list and its add-to-cart handling. resume()
 * fetches a category list into interactor.filter and picks the first category as
 * interactor.sortOrder. updateCategories then publishes the chip row, resetState clears paging,
 * and loadProducts fetches pages. Each category holds rails: loadProducts walks interactor.page
 * across the rails and interactor.selectedIndex across the pages of one rail, appending
 * placeholder rows that the measurer's refresh callback swaps for real rows. Cart taps run one job
 * per productId, which updates matching rows before calling the repository and then reconciles
 * them with the response or error.
 */
package app.pelroto

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.filtersub.FilterSubTalreTixConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.RequestError
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.SingleLiveEvent
import app.elsavo.utilities.copyList
import app.elsavo.utilities.nullIfBlank
import app.elsavo.utilities.toSingleValueMap
import app.home.HomeSubScreenVM
import app.home.updateCounts
import app.model2.CTA
import app.model2.CartUpdateErrorData
import app.model2.CategoryList
import app.model2.ProductPOJOV2 as ProductResponse
import app.model2.ProductV2
import app.networking.ApiClient
import app.networking.ApiEndpoints
import app.rennenor.RenneNorHeaderConfig
import app.text.bundleOf
import app.text.toJson
import app.widgets.BaseConfig
import com.google.gson.Gson
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.HpResponse
import network.NetworkErrorMapper
import network.RequestHeaders
import com.google.gson.reflect.TypeToken as TypeReference
import x6.DrawableIds
import x6.Strings

class RenneNorViewModel(application: Application) : BaseViewModel<HomeSubScreenVM, RenneNorScreen>(application) {
    val app: Application = application
    /**
     * The list backing the screen; it is changed in place and published to observers as a copyList
     * snapshot.
     */
    val items = mutableListOf<BaseConfig>()
    val categoriesData = SingleLiveEvent<List<BaseConfig>?>()
    val selectedCategoryIndex = SingleLiveEvent<Int>()
    val popupData = SingleLiveEvent<CTA?>()
    val popupCategories = SingleLiveEvent<List<BaseConfig>?>()
    val popupSelectedIndex = SingleLiveEvent<Int?>()
    val filterData = SingleLiveEvent<Any?>()
    val subCategoryData = SingleLiveEvent<Any?>()
    val cartItemsData = SingleLiveEvent<List<BaseConfig>?>()
    /**
     * Held so that each loadProducts call can cancel the page load still in flight.
     */
    private var productsJob: Job? = null
    /**
     * Keyed by productId: a second tap on the same product cancels the earlier pending update, so
     * rapid taps collapse into the last one.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    init {
        repository = HomeSubScreenVM(viewModelScope)
        interactor = RenneNorScreen()
    }

    private fun updateCategories() {
        // Rebuilds the chip configs from interactor.filter and marks the one whose id matches the
        // current sortOrder; each config's sortOrder field records its position.
        viewModelScope.launch(scopeContext) {
            val categoryList = interactor.filter?.categoryList
            val list = categoryList?.mapIndexed { index, subCategory ->
                FilterSubTalreTixConfig(subCategory, subCategory.id == interactor.sortOrder?.id).apply { sortOrder = index; owner = this@RenneNorViewModel }
            }
            categoriesData.value = list?.copyList()
            // Example: categories with ids [a, b, c] and sortOrder b give 1; no match or no list
            // gives -1, and then nothing is posted.
            val selectedIndex = categoryList?.indexOfFirst { it.id == interactor.sortOrder?.id } ?: -1
            if (selectedIndex >= 0) selectedCategoryIndex.value = selectedIndex
        }
    }

    /**
     * Chip taps go to selectSubCategory and add-to-cart taps go to the cart flow against items;
     * other actions go to the base handler. The chip branch uses a hard cast, so data must be a
     * FilterSubTalreTixConfig there.
     */
    override fun <T : Any?> handleHorizontalAction(action: String, data: T) {
        when (action) {
            "action_filter_sub_category_click" -> selectSubCategory(data as FilterSubTalreTixConfig)
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> handleHorizontalAddToCartClick(data as? HorizontalProductWidgetConfig, items)
            else -> super.handleHorizontalAction(action, data)
        }
    }

    /**
     * Marks every row showing the dismissed product, matched by productId, as notified and
     * republishes the list; a null product does nothing.
     */
    fun onOutOfStockNotifyMePopupDismiss(product: ProductV2?) {
        viewModelScope.launch(scopeContext) {
            if (product != null) {
                items.filterIsInstance<HorizontalProductWidgetConfig>()
                    .filter { it.product?.productId == product.productId }
                    .forEach { it.isNotified = true }
                cartItemsData.value = items.copyList()
            }
        }
    }

    /**
     * Header rows use view type 2; every other row, and any out-of-range position, uses 1.
     */
    fun getItemViewType(position: Int): Int = if (items.getOrNull(position) is RenneNorHeaderConfig) 2 else 1

    /**
     * Reloads without resetting state, so it continues from the current rail and page.
     */
    fun refresh() = loadProducts()

    /**
     * Switches the popup button to its close state and publishes a fresh set of chip configs for
     * the popup.
     */
    fun onPopupCTAClick(cta: CTA) {
        viewModelScope.launch(scopeContext) {
            popupData.value = CTA("Close", textColorInt = colorOf(Strings.ctaText), bgColorInt = colorOf(Strings.ctaBackground), imageIcon = DrawableIds.close)
            val categoryList = interactor.filter?.categoryList
            val list = categoryList?.mapIndexed { index, subCategory ->
                FilterSubTalreTixConfig(subCategory, subCategory.id == interactor.sortOrder?.id).apply { sortOrder = index; owner = this@RenneNorViewModel }
            }
            popupCategories.value = list?.copyList()
            // The selection is posted 200 ms after the list, giving the popup time to bind the
            // list first.
            delay(200)
            val selectedIndex = interactor.filter?.categoryList?.indexOfFirst { it.id == interactor.sortOrder?.id }
            // Posts the index when it is found, and also posts null when there is no category
            // list; only -1 is suppressed.
            if (selectedIndex == null || selectedIndex != -1) popupSelectedIndex.value = selectedIndex
        }
    }

    /**
     * Clears the filter data and switches sortOrder before reloading; the order matters because
     * resetState and loadProducts read the new sortOrder.
     */
    fun applyFilterConfig(config: FilterSubTalreTixConfig) {
        filterData.value = null
        interactor.sortOrder = config.subCategory
        updateCategories()
        resetState()
        loadProducts()
    }

    fun showCategoriesPopup() {
        popupData.value = CTA("Categories", textColorInt = colorOf(Strings.ctaText), bgColorInt = colorOf(Strings.ctaBackground), imageIcon = DrawableIds.categories)
    }

    /**
     * isItemInList is inherited; resume runs only when it reports the tag.
     */
    fun resumeIfReady(tag: String?) {
        if (isItemInList(tag)) resume()
    }

    /**
     * A full restart: fetches the category list and, on success, selects the first category and
     * loads its products from the beginning.
     */
    fun resume() {
        viewModelScope.launch(scopeContext) {
            loading.value = true
            popupData.value = null
            val url = ApiEndpoints.LoginEndpoint.getRenneNorUrl()
            val query = HashMap<String, Any>()
            // Headers are rebuilt and stored on ApiClient before each request.
            ApiClient.headers = RequestHeaders.buildHeaders()
            val networkResponse: HpResponse<CategoryList> = try {
                val raw = ApiClient.apiService.get(url, query, ApiClient.headers)
                if (raw.isSuccessful) {
                    // The body is re-serialised and parsed as CategoryList. A parse failure yields
                    // null data without an error, which reaches the else branch below with a null
                    // error value.
                    val json = Gson().toJson(raw.body())
                    val parsed = try {
                        Gson().fromJson<CategoryList>(json, object : TypeReference<CategoryList>() {}.type)
                    } catch (e: Exception) {
                        null
                    }
                    HpResponse(parsed, null, toSingleValueMap(raw.headers()))
                } else {
                    // For a non-2xx response, the error body is parsed into a RequestError when
                    // present, or an empty one otherwise, then tagged with a status-derived type
                    // and the url.
                    val error = raw.errorBody()?.string()?.let { Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(raw.code())
                    error.requestType = url
                    HpResponse(null, error, toSingleValueMap(raw.headers()))
                }
            } catch (e: Exception) {
                // Transport failures, and any other exception thrown inside the try, become an
                // error response with no headers.
                HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
            }
            NetworkErrorMapper.logFailure(url, networkResponse.hpError)
            interactor.filter = networkResponse.data
            // An empty or missing category list counts as failure: the error is posted and no
            // products load.
            if (!interactor.filter?.categoryList.isNullOrEmpty()) {
                popupData.value = CTA("Categories", textColorInt = colorOf(Strings.ctaText), bgColorInt = colorOf(Strings.ctaBackground), imageIcon = DrawableIds.categories)
                interactor.sortOrder = interactor.filter?.categoryList?.getOrNull(0)
                updateCategories()
                resetState()
                loadProducts()
            } else {
                error.value = networkResponse.hpError
            }
            loading.value = false
        }
    }

    /**
     * Performs the same switch as applyFilterConfig, but leaves filterData untouched.
     */
    private fun selectSubCategory(config: FilterSubTalreTixConfig) {
        interactor.sortOrder = config.subCategory
        updateCategories()
        resetState()
        loadProducts()
    }

    /**
     * Puts paging back to its start: the first rail (page 0), before the first page number
     * (selectedIndex 0), with more pages expected.
     */
    private fun resetState() {
        items.clear()
        subCategoryData.value = null
        interactor.page = 0
        interactor.selectedIndex = 0
        interactor.shouldShow = true
    }

    /**
     * Loads the next page of the current rail. The 500 ms delay, together with cancelling the
     * previous job, debounces quick category switches.
     */
    private fun loadProducts() {
        productsJob?.cancel()
        productsJob = viewModelScope.launch(scopeContext) {
            delay(500)
            if (interactor.shouldShow != true) return@launch
            val item = interactor.sortOrder ?: return@launch
            // interactor.page indexes the current category's rails; once it passes the last rail,
            // loading simply stops.
            val meta = item.rails?.getOrNull(interactor.page) ?: return@launch
            // Placeholders are shown while the request runs; they are removed in refresh below or
            // on cancellation.
            items.addAll(interactor.placeholders)
            cartItemsData.value = items.copyList()
            // selectedIndex is the 1-based page number sent as pageNo; requestedIndex remembers it
            // so that a cancel rolls back only its own increment.
            interactor.selectedIndex++
            val requestedIndex = interactor.selectedIndex
            val productsUrl = ApiEndpoints.baseUrl()
            // Strips any pageNo parameter already in the endpoint, whether first, middle or last,
            // so the query map supplies the only one. Example: "/list?pageNo=3&x=1" becomes
            // "/list?x=1".
            val url = (productsUrl + meta.endPoint).replace("pageNo=\\d*&".toRegex(), "").replace("&pageNo=\\d*".toRegex(), "").replace("\\?pageNo=\\d*$".toRegex(), "")
            val query = mapOf<String, Any>("pageNo" to interactor.selectedIndex)
            ApiClient.headers = RequestHeaders.buildHeaders()
            val networkResponse: HpResponse<ProductResponse> = try {
                val raw = ApiClient.apiService.get(url, query, ApiClient.headers)
                if (raw.isSuccessful) {
                    val json = Gson().toJson(raw.body())
                    val parsed = Gson().fromJson<ProductResponse>(json, object : TypeReference<ProductResponse>() {}.type)
                    HpResponse(parsed, null, toSingleValueMap(raw.headers()))
                } else {
                    val error = raw.errorBody()?.string()?.let { Gson().fromJson(it, RequestError::class.java) } ?: RequestError()
                    error.errorCode = NetworkErrorMapper.errorTypeForStatus(raw.code())
                    error.requestType = url
                    HpResponse(null, error, toSingleValueMap(raw.headers()))
                }
            } catch (e: Exception) {
                // On cancellation, the placeholders are removed and the page counter is undone
                // before rethrowing, so the replacing job starts from a consistent state.
                if (e is CancellationException) {
                    items.removeAll(interactor.placeholders)
                    if (interactor.selectedIndex == requestedIndex) interactor.selectedIndex--
                    cartItemsData.value = items.copyList()
                    throw e
                }
                HpResponse(null, NetworkErrorMapper.errorResponse(url, e), null)
            }
            NetworkErrorMapper.logFailure(url, networkResponse.hpError)
            val data = networkResponse.data
            val responseV2 = data?.response
            // A null or false hasNextPage ends this rail.
            interactor.shouldShow = responseV2?.hasNextPage
            val products = responseV2?.products
            val productList = interactor.createItemList(meta, products, this@RenneNorViewModel) ?: ArrayList()
            // Rows are not added here but when the consumer of horizontalItems calls refresh on
            // this measurer, which sizes items at half the screen width.
            horizontalItems.value = object : TelviDorConfig.ConfigMeasurer {
                override val itemWidth = (DialogHelper.getScreenWidth(app) * 0.5f).toInt()
                override val products: List<BaseConfig>? = listOf<BaseConfig>(TelviDorConfig(categoryList = productList))
                override fun refresh() {
                    // drop the placeholder rows that were appended before the request
                    val list = items
                    // Targets the tail where the placeholders were appended. Example: 10 items
                    // with 4 placeholders give start 6 and last 10, and the filter drops indices 6
                    // to 9 because index 10 does not exist; with no placeholders, start equals end
                    // and nothing is removed.
                    val range = IntRange(items.size - interactor.placeholders.size, items.size)
                    val start = range.first
                    val end = range.last
                    if (start != end) {
                        if (start >= list.size) throw IndexOutOfBoundsException("fromIndex $start >= size ${list.size}")
                        if (end > list.size) throw IndexOutOfBoundsException("toIndex $end > size ${list.size}")
                        if (start > end) throw IndexOutOfBoundsException("fromIndex $start > toIndex $end")
                        val remaining = list.filterIndexed { index, _ -> !(index >= start && index <= end) }
                        list.clear()
                        list.addAll(remaining)
                    }
                    // The rail heading is added only before the first page of a rail that returned
                    // products, and only when the heading is not blank.
                    if (interactor.selectedIndex == 1 && productList.isNotEmpty()) {
                        meta.heading.nullIfBlank()?.let { heading ->
                            items.add(RenneNorHeaderConfig(heading, colorOf(Strings.headerText), colorOf(Strings.headerBackground)))
                        }
                    }
                    items.addAll(productList)
                    cartItemsData.value = items.copyList()
                    // When this rail has no next page, paging moves to the next rail at its first
                    // page and loads again; loadProducts stops once no rail exists at that index.
                    if (interactor.shouldShow != true) {
                        interactor.page++
                        interactor.selectedIndex = 0
                        interactor.shouldShow = true
                        this@RenneNorViewModel.loadProducts()
                    }
                }
            }
        }
    }

    /**
     * Ignores text-change events from the counter; only other actions that carry a product with a
     * productId start an update.
     */
    private fun handleHorizontalAddToCartClick(config: HorizontalProductWidgetConfig?, configs: List<BaseConfig>) {
        if (config?.clickListener is HPAddToCartViewV2.CounterAction.TextChangedAction) return
        val product = config?.product ?: return
        val productId = product.productId ?: return
        addToCartJobs[productId]?.cancel()
        // The job is stored by productId so that a later tap on the same product cancels it;
        // tracking runs after the launch.
        addToCartJobs[productId] = viewModelScope.launch(scopeContext) { addToCart(config, product, configs) }
        trackAddToCartSource(config.clickListener)
    }

    private suspend fun addToCart(config: HorizontalProductWidgetConfig, product: ProductV2, configs: List<BaseConfig>) {
        // Finds the row currently holding this product so its availableQty can be kept; without a
        // matching row, nothing happens.
        val currentProduct = configs.filterIsInstance<HorizontalProductWidgetConfig>().filter { it.product?.productId == config.product?.productId }.firstOrNull()?.product ?: return
        // Non-submit taps wait 800 ms so that rapid taps collapse into one request through the
        // cancel in handleHorizontalAddToCartClick; typed submissions go out at once.
        if (config.clickListener !is HPAddToCartViewV2.CounterAction.InputSubmitAction) delay(800)
        // Every row with this productId gets the tapped product and a loading status (true) before
        // the call.
        configs.filterIsInstance<HorizontalProductWidgetConfig>().filter { it.product?.productId == product.productId }.forEach {
            it.product = product
            it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(true, it)
            it.errorMessage = config.errorMessage
        }
        cartItemsData.value = configs.copyList()
        val cartQuantity = product.quantity?.cartQuantity!!
        val requiredQty = product.requiredQty!!
        // A requiredQty below 1 deletes the product from the cart; otherwise that quantity is sent
        // to addToCartV2.
        val response = repository.toCartUpdate(if (requiredQty < 1) {
            repository.deleteFromCartV2(product.productId!!, config.source, pageNo = config.pageNo, index = config.index)
        } else {
            repository.addToCartV2(requiredQty, product.productId!!, config.source, pageNo = config.pageNo, index = config.index)
        })
        response.data?.response?.also { wrapper ->
            wrapper.product?.apply {
                // The returned product takes the availableQty of the row found above, or 999 when
                // that is null.
                availableQty = currentProduct.availableQty ?: 999
            }
            configs.filterIsInstance<HorizontalProductWidgetConfig>().filter { it.product?.productId == product.productId }.forEach {
                it.product = wrapper.product
                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                it.errorMessage = config.errorMessage
            }
            // A returned cart count updates the shared counts, the signed-in user's stored count
            // and the count event.
            wrapper.cartCount?.let { cartCount ->
                updateCounts(this, SignedInUserStore.signedInUser?.cartProductsCount, cartCount)
                SignedInUserStore.signedInUser?.cartProductsCount = cartCount
                count.value = cartCount
            }
            selectedProduct.value = wrapper.product
        } ?: run {
            // On failure, the error data may carry an alternate suggestion; a non-blank
            // searchQuery means the alternate popup is shown instead of the plain error message.
            val alternateProductSuggestion = response.hpError?.error?.data?.let { Gson().fromJson(it, CartUpdateErrorData::class.java) }?.alternateProductSuggestion
            val hasAlternateProduct = !alternateProductSuggestion?.searchQuery.isNullOrBlank()
            if (!hasAlternateProduct) {
                response.hpError?.error?.message?.let { errorMessage.value = it }
            }
            config.errorMessage = alternateProductSuggestion?.errorNudge
            val updatedProduct = alternateProductSuggestion?.product ?: product
            configs.filterIsInstance<HorizontalProductWidgetConfig>().filter { it.product?.productId == product.productId }.forEach {
                it.product = updatedProduct
                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, it)
                it.errorMessage = config.errorMessage
            }
            selectedProduct.value = updatedProduct
            // retry with the quantity that is still available
            val availableQty = alternateProductSuggestion?.product?.availableQty
            // Retries when the suggestion reports less availability than requested and the cart
            // does not already hold that amount. Example: requiredQty 5, availableQty 3 and
            // cartQuantity 1 retry with 3. The job entry is removed first so that the retry does
            // not cancel this running job.
            if (availableQty != null && requiredQty > availableQty && cartQuantity != availableQty) {
                delay(100)
                config.product?.requiredQty = availableQty
                product.productId?.let { addToCartJobs.remove(it) }
                handleHorizontalAddToCartClick(config, configs)
            }
            // Without an alternate, the flow stops here; otherwise the cart-error screen opens
            // with the suggestion after a short delay.
            if (!hasAlternateProduct) return
            delay(100)
            popupEvent.value = ActionNavigator.ActionRequest("CART_ERROR", toJson(bundleOf("intent_error_products" to listOf(alternateProductSuggestion), "intent_product_source_key" to "MODAL_HOME", "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME")), arrayOf("home"))
        }
    }

    /**
     * Replaces the product on matching rows; rows that were loading keep a loading status, and the
     * rest get a settled one.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(scopeContext) {
            items.filterIsInstance<HorizontalProductWidgetConfig>().filter { it.product?.productId == updatedProduct.productId }.forEach {
                it.product = updatedProduct
                it.addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(it.addToCartStatus is HPAddToCartViewV2.CartState.LoadingState, it)
            }
            cartItemsData.value = items.copyList()
        }
    }

    /**
     * Resolves a color resource id against the application context.
     */
    private fun colorOf(color: Int) = ContextCompat.getColor(app, color)

    /**
     * Sends an event only when AppUtils maps the counter action to a name, tagged with the source
     * regular_home.
     */
    private fun trackAddToCartSource(listener: HPAddToCartViewV2.CounterAction?) {
        listener?.let { AppUtils.addToCartEventName(it) }?.let { name ->
            val properties = HashMap<String, Any>()
            properties["source"] = "regular_home"
            trackCleverTapEvent(name, properties)
        }
    }

}

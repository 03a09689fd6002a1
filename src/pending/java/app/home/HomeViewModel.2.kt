package app.home

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.action.ActionNavigator
import app.base.BaseViewModel
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.ConfigObservable
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.AppUtils
import app.elsavo.utilities.SignedInUserStore
import app.model2.CartUpdateResponse
import app.text.bundleOf
import app.text.toJson
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel (val app: Application) : BaseViewModel<HomeSubScreenVM, HomeScreenVM>(app){



    private val configObservable = ConfigObservable()

    /**
     * One job per product id, so a new tap on the same product cancels the one still pending or
     * running.
     */
    private val addToCartJobs = mutableMapOf<Int, Job>()

    private fun handleHorizontalAddToCart(config: HorizontalProductWidgetConfig?, items: List<BaseConfig>) {
        val action = config?.getClickListener()
        // Typing in the quantity field neither calls the cart API nor tracks; only the submit or
        // counter taps that follow do.
        if (action is HPAddToCartViewV2.CounterAction.TextChangedAction) return

        if (config == null) return
        val baseProduct = config.product ?: return
        val productId = baseProduct.productId ?: return
        // Combined with the 800 ms delay below, rapid taps on one product collapse into a single
        // request carrying the last quantity.
        addToCartJobs[productId]?.cancel()
        addToCartJobs[productId] = viewModelScope.launch(scopeContext) {
            val railList = items.filterIsInstance<TelviDorConfig>()

            val railWithProduct = railList
                .filter { rail -> rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()?.any { it.product?.productId == productId } == true }
                .getOrNull(0)

            val clickedConfig = railWithProduct?.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                ?.firstOrNull { it.product?.productId == productId } ?: return@launch

            val clickedProduct = clickedConfig.product ?: return@launch
            val action = config.getClickListener()
            // A submitted typed quantity is sent at once; counter taps wait so that further taps
            // can cancel this job.
            if (action !is HPAddToCartViewV2.CounterAction.InputSubmitAction) delay(800L)

            // Update all rails instantly with new quantity counts
            railList.forEach { rail ->
                rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == productId }
                    ?.forEach {
                        // Optimistic pass: every rail showing this product gets the new quantity
                        // and a loading status before the API replies.
                        it.product = baseProduct
                        it.addToCartStatus = HorizontalProductWidgetConfig.createAddToCartStatus(true, it)
                        it.errorMessage = config.errorMessage
                    }
                configObservable.publish(rail)
            }

            val gridItem = baseProduct.quantity
            val preCartQty = gridItem?.cartQuantity!!

            val requestedQty = baseProduct?.requiredQty!!

            //api calling
            val response = if (requestedQty < 1) {
                repository.deleteFromCartV2(productId, config.source, pageNo = config.pageNo, index = config.index)
            } else {
                repository.addToCartV2(requestedQty, productId, config.source, pageNo = config.pageNo, index = config.index)
            }

            // On success
            if (response.data  is CartUpdateResponse && (response.data as? CartUpdateResponse)!!.response != null) {
                //success case
                val cartResponse = (response.data as? CartUpdateResponse)!!.response
                val product = cartResponse?.product
                // The server product takes its availability from the clicked card, or 999 when the
                // card has none.
                product?.availableQty = clickedProduct.availableQty ?: 999
                railList.forEach { rail ->
                    rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == productId }
                        ?.forEach {
                            it.product = product
                            it.addToCartStatus = HorizontalProductWidgetConfig.createAddToCartStatus(false, it)
                            it.errorMessage = config.errorMessage
                        }
                }
                val count = cartResponse?.cartProductsCount?.toInt()
                if (count != null) {
                    // updateCounts receives the old count, so it runs before the stored count is
                    // overwritten.
                    SignedInUserStore.signedInUser.let { user ->
                        updateCounts(this@HomeViewModel,user?.cartProductsCount,count)
                        user?.cartProductsCount = count
                        getCount().value = count
                    }
                }
                cartItemsLive.value = product
            } else {
                // error case
                val errorMessage = response.hpError?.error
                val trackingData = errorMessage?.data
                val errorUpdate = getInteractor().parseCartUpdateError(trackingData)
                val alternate = errorUpdate?.alternateProductSuggestion
                // A non-blank search query means an alternate product will be offered, which
                // replaces the snackbar.
                val hasDynamicProductId = !alternate?.searchQuery.isNullOrBlank()

                if (!hasDynamicProductId) {
                    errorMessage?.message?.let { getSnackbarMessage().value = it }
                }

                // Copied into every matching card below, so a null nudge clears any earlier error.
                config.errorMessage = alternate?.errorNudge

                val updateItem = alternate?.product ?: baseProduct
                updateItem.let { updateItem ->
                    railList.forEach { rail ->
                        rail.categoryList?.filterIsInstance<HorizontalProductWidgetConfig>()
                            ?.filter { it.product?.productId == productId }
                            ?.forEach {
                                it.product = updateItem
                                it.addToCartStatus = HorizontalProductWidgetConfig.createAddToCartStatus(false, it)
                                it.errorMessage = config.errorMessage
                            }
                    }
                    cartItemsLive.value = updateItem
                }

                val alternateAvailableQty = alternate?.product?.availableQty
                // Retries with the quantity capped at what is available, e.g. 10 requested, 6
                // available, 4 already in cart: sent again as 6. Skipped when the cart already
                // holds the available amount.
                if (alternateAvailableQty != null && requestedQty > alternateAvailableQty && preCartQty != alternateAvailableQty) {
                    delay(100L)
                    config.product?.requiredQty = alternateAvailableQty
                    //recall api
                    applyConfigUpdate(this@HomeViewModel,config,items)
                }

                if (hasDynamicProductId) {
                    // open the cart error nudge with the suggested alternate product
                    delay(100L)
                    getNavigation().value = ActionNavigator.ActionRequest(
                        "CART_ERROR",
                        toJson(
                            bundleOf(
                                "intent_error_products" to listOf(alternate),
                                "intent_product_source_key" to "MODAL_HOME",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_HOME"
                            )
                        ),
                        arrayOf("home")
                    )
                }
            }
        }
        // Tracked once per tap, even when a later tap cancels this job.
        trackAddToCart(config.getClickListener())
    }

    private fun trackAddToCart(action: HPAddToCartViewV2.CounterAction?) {
        AppUtils.addToCartEventName(action)?.let { eventName ->
            val cleverTapParams = HashMap<String, Any>()
            cleverTapParams.put("source", "home")
            cleverTapTracking(eventName, cleverTapParams)
        }
    }


    private fun onRailItemClick(config: TelviDorConfig?) {
        // Redirects only when the rail has a see-all action, but the tap is logged either way.
        config?.seeAllCta?.action?.let { redirect(it) }
        logRailSeeAllTap()
    }

}

/*
 * Drives a product details screen: resume() loads the product using the id and source that
 * initArguments() parsed from the bundle. It builds image widget configs from the product's media,
 * fetches each product rail's endpoint in turn, and publishes the results through LiveData and
 * single-shot events that the screen observes. Cart changes for the main product go through
 * onProductActionClick, and those for rail cards through handleWidgetAction. Each runs as a
 * delayed, cancellable job that calls the repository and then folds the cart response back into
 * the interactor's productInfo or the rail configs. The interactor holds the shared state
 * (productId, productSku, productDetailsResponse, productInfo), so initArguments must run before
 * resume, and the main cart and notify actions return early until resume has set productInfo.
 */
package com.elsavo.app.v2.productdetails

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.beans.ProductDetailsPOJO
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor.ProductDescriptionInfo
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor.ProductInfo
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductDorvoVelConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The generic arguments bind the base's repository and interactor to the types assigned in init.
 * The base also supplies the redirection, loading, error, cart-count and page events that this
 * class sets.
 */
class HPProductDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, HPProductDetailsInteractor>(app) {

    /**
     * Kept as a property so that updateProduct can measure the screen width when it resizes rail
     * cards.
     */
    val app: Application = app
    /**
     * Rebuilt on each resume from the product media. handleProductBigImageSwipe flips isSelected
     * on these same objects and then publishes HeaderUtils.copyList of them.
     */
    private val imageWidgetConfigs = mutableListOf<HPWidgetConfig>()
    /**
     * Left empty until the description web page reports that processing is complete. The cart
     * handlers and updateProduct change the cards inside these rails in place.
     */
    private val railWidgetConfigs = mutableListOf<HPWidgetConfig>()
    /**
     * Holds the raw media list from the last response. It is set even when there is a single item,
     * whereas imageWidgetConfigs is then left empty.
     */
    val mediaLiveData = MutableLiveData<List<ProductMedia>>()

    /**
     * The selected media position, written by handleProductBigImageSwipe and
     * handleSmallImageClick.
     */
    val mediaIndexLiveData = MutableLiveData<Int>()
    val widgetListLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val imageIndexLiveData = MutableLiveData<Int>()

    /**
     * Re-posted with the interactor's own ProductInfo instance after every change to its product
     * or cart state, so observers get the mutated object rather than a new one.
     */
    val productInfoEvent = SingleLiveEvent<ProductInfo>()
    val productDescriptionEvent = SingleLiveEvent<ProductDescriptionInfo>()
    val ingredientListEvent = SingleLiveEvent<IngredientListMeta>()
    val widgetListEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    val swipePositionEvent = SingleLiveEvent<Int>()
    /**
     * Private, and exposed only through getToggleEvent2Property; postToggleState is its only
     * writer here.
     */
    private val toggleEvent2 = SingleLiveEvent<Boolean>()
    private val appModeEvent = SingleLiveEvent<AppModeInfo>()

    /**
     * One observer shared by every rail. publish(widget) pushes a rail after its cards change,
     * widgets get the observer through the ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE action, and
     * clearObservers detaches all subscribers.
     */
    private val horizontalProductObserver = HorizontalProductObserver()
    /**
     * Holds at most one pending cart job per rail product id. A new tap on the same product
     * cancels the earlier job, and because the job first waits 800 ms, only the last tap inside
     * that window reaches the repository. Taps on different products run independently.
     */
    private val jobsByProductId = mutableMapOf<Int, Job>()
    /**
     * Does the same job as jobsByProductId, but for the main product: each new action cancels the
     * previous one while it is still waiting out its delay.
     */
    private var currentJob: Job? = null

    /**
     * The screen's jobs run on the main thread (their requests suspend), as they set their
     * LiveData values; the base's exception handler stays.
     */
    private val mainContext = coroutineContext + Dispatchers.Main

    /**
     * The base declares repository and interactor, and every method here reads them, so they are
     * assigned before anything else can run.
     */
    init {
        repository = BaseHPRepository()
        interactor = HPProductDetailsInteractor()
    }

    /**
     * When HeaderUtils gives no event name for the action, nothing is tracked.
     */
    private fun trackCartAction(action: HPAddToCartViewV2.Action) {
        val eventName = HeaderUtils.getAddToCartEventName(action) ?: return
        val properties = hashMapOf<String, Any>("source" to "product_details")
        trackCleverTap(eventName, properties)
    }

    /**
     * Starts a delayed cart sync for the tapped rail card. siblingWidgets is searched for every
     * card that shows the same product.
     */
    private fun addHorizontalItemToCart(
        config: HPHorizontalProductWidgetConfig?,
        siblingWidgets: List<HPWidgetConfig>
    ) {
        // An edit in the quantity box starts no job; only a later action such as INPUT_BOX_DONE
        // triggers a sync.
        if (config?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
            return
        }
        val product = config?.product ?: return
        val productId = product.productId ?: return
        // Cancelling the pending job for this id first keeps a single request per product; e.g.
        // three quick taps on id 7 leave only the third job alive.
        jobsByProductId[productId]?.cancel()
        jobsByProductId[productId] = viewModelScope.launch(mainContext) {
            handleHorizontalAddToCartClick(siblingWidgets, config, product)
        }
        // Tracking happens at tap time, before the job runs, so every tap is tracked even when its
        // job is later cancelled.
        config.addToCartAction?.let { trackCartAction(it) }
    }

    /**
     * The see-all tap is tracked even when the config or its CTA is missing and nothing is routed.
     */
    private fun handleTelviDorSeeAll(config: HPTelviDorWidgetConfig?) {
        config?.seeAllCTA?.action?.let { handleCtaAction(it) }
        trackHomeRailSeeAllTap()
    }

    /**
     * Same as handleTelviDorSeeAll, but it reads the CTA from the config's cta field instead of
     * seeAllCTA.
     */
    private fun handleHorizontalProductSeeAll(config: HPHorizontalProductDorvoVelConfig?) {
        config?.cta?.action?.let { handleCtaAction(it) }
        trackHomeRailSeeAllTap()
    }

    /**
     * Every CTA from this screen goes through routeAction, so the similar-products special case
     * applies to all of them.
     */
    private fun handleCtaAction(action: CTAAction) {
        routeAction(action.actionType, action.actionData, action.trackingParams)
    }

    /**
     * Sends the screen to another product's details using the card's product id and source, then
     * tracks the tap.
     */
    private fun openProductDetails(config: HPHorizontalProductWidgetConfig?) {
        if (config == null) return
        val data = JsonUtils.toJsonObject(
            "ProductId" to config.product?.productId,
            "Source" to config.source
        )
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = "PRODUCT_DETAILS",
            actionData = JsonUtils.toJson(data),
            dataPassing = arrayOf("product_details", config.product?.productName)
        )
        // A card without a product id still redirects, with a null ProductId, but is tracked as
        // -1.
        val productId = config.product?.productId ?: -1
        trackProductTap(productId)
    }

    /**
     * SEARCH_QUERY and VIEW_SIMILAR open the similar-products popup with the action's SearchQuery.
     * Any other non-null type is forwarded as-is, with actionData and trackingParams serialised to
     * JSON.
     */
    private fun routeAction(
        actionType: String?,
        actionData: JsonElement?,
        trackingParams: JsonElement?
    ) {
        if (actionType == null) return
        when (actionType) {
            "SEARCH_QUERY", "VIEW_SIMILAR" -> {
                // Reads SearchQuery as a string from actionData taken as a JSON object. A missing
                // actionData or key gives null.
                val searchQuery = actionData
                    ?.asJsonObject
                    ?.get("SearchQuery")
                    ?.asString

                // With a null or empty query, nothing is routed and no redirection is set.
                if (searchQuery.isNullOrEmpty()) return

                redirectionEvent.value = RedirectionController.RedirectionAction2(
                    action = "SIMILAR_PRODUCT_POPUP",
                    dataPassing = arrayOf(
                        "product_details",
                        HPSimilarProductsFragment.HPSimilarProductData(
                            searchQuery = searchQuery,
                            headerText = "Similar items for you",
                            source = "SIMILAR_PRODUCTS",
                            analyticsSource = "similar_products"
                        )
                    ),
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
            }

            else -> {
                redirectionEvent.value = RedirectionController.RedirectionAction2(
                    action = actionType,
                    actionData = JsonUtils.toJson(actionData),
                    dataPassing = arrayOf("product_details"),
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
            }
        }

    }

    /**
     * An ENDPOINT action's data is parsed into EndPointData and passed to the base's
     * handleEndPoint, with an empty source when the data or its source is null. Every other
     * action, including a non-null action with a null type, goes through routeAction.
     */
    fun handleEndpointAction(action: CTAAction?) {
        if (action?.actionType == "ENDPOINT") {
            val endPointData =
                HPNetworkUtil.getGson().fromJson(action.actionData, EndPointData::class.java)
            handleEndPoint(endPointData, endPointData?.source ?: "")
        } else {
            action?.let { handleCtaAction(it) }
        }
    }

    /**
     * The id -1 is sent when openProductDetails had no product id.
     */
    private fun trackProductTap(productId: Int) {
        trackCleverTap(
            "hp_product_tap",
            hashMapOf("product_id" to productId, "source" to "product_details")
        )
    }

    private fun trackProductDetailsShown(productId: Int) {
        trackCleverTap(
            "hp_product_details_shown",
            hashMapOf("product_id" to productId)
        )
    }

    fun trackSearchIconTap() {
        trackCleverTap(
            "hp_search_icon_tap",
            hashMapOf("source" to "product_details")
        )
    }

    private fun trackCartIconTap() {
        trackCleverTap(
            "hp_cart_icon_tap",
            hashMapOf("source" to "product_details")
        )
    }

    private fun trackHomeRailSeeAllTap() {
        trackCleverTap(
            "hp_home_rail_see_all_tap",
            hashMapOf("source" to "product_details")
        )
    }

    /**
     * The only path to the base's trackEvent; every tracker in this class funnels through here.
     */
    private fun trackCleverTap(eventName: String, properties: Map<String, Any>) {
        trackEvent(eventName, properties)
    }

    /**
     * Routes to the cart screen first and then records the cart icon tap.
     */
    fun openCart() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = "CART",
            dataPassing = arrayOf("product_details")
        )
        trackCartIconTap()
    }

    fun onCtaClick(action: CTAAction) {
        handleCtaAction(action)
    }

    /**
     * cartId is passed through as the coroutine's newQty and reaches the repository as inputType.
     * Edit actions are ignored, as in addHorizontalItemToCart.
     */
    fun onProductActionClick(action: HPAddToCartViewV2.Action, cartId: String?) {
        if (action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) {
            return
        }
        currentJob?.cancel()
        currentJob = viewModelScope.launch(mainContext) {
            handleAddToCartClickCoroutine(action, cartId)
        }
    }

    /**
     * Re-runs the whole load, including the image rebuild and every rail fetch.
     */
    fun refreshProductDetails() {
        resume()
    }

    /**
     * Applies a product changed elsewhere to both the main product and every rail card with the
     * same id. A product with a different id from the main one only touches the rails.
     */
    fun updateProduct(updatedProduct: ProductV2) {
        viewModelScope.launch(mainContext) {
            // update product info
            if (interactor.productInfo?.product?.productId == updatedProduct.productId) {
                interactor.productInfo?.let {
                    it.product = updatedProduct
                    // createCartState reads the ProductInfo, so the product is replaced first and
                    // the state is then recomputed with loading off.
                    it.addToCartState = HPProductDetailsInteractor.createCartState(
                        false,
                        interactor.productInfo
                    )
                }
                productInfoEvent.value = interactor.productInfo
            }

            // update rail product cards
            railWidgetConfigs.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach { widget ->
                    widget.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter {
                            it.product?.productId == updatedProduct.productId
                        }?.forEach {
                            it.product = updatedProduct
                            // The card's current loading flag is kept: a card still waiting on its
                            // own cart request stays in LoadingState after the refresh.
                            it.addToCartState =
                                HPHorizontalProductWidgetConfig.createAddToCartState(
                                    it.addToCartState is HPAddToCartViewV2.CartState.LoadingState,
                                    it
                                )
                            // Resizes the card to 43% of the screen width; e.g. a 1080 px wide
                            // screen gives (1080 * 0.43).toInt() = 464.
                            it.itemWidth = (ScreenUtils.getScreenWidth(app) * 0.43f).toInt()
                        }

                    // Every rail is published, including those with no matching card.
                    horizontalProductObserver.publish(
                        widget
                    )
                }
        }
    }

    /**
     * Asks the server to notify the user when the product is back in stock, and on success updates
     * the product's tag and scheduled flag locally.
     */
    fun handleOutOfStockNotifyMe() {
        viewModelScope.launch(mainContext) {
            // Exits before showing the loader when resume has not yet built productInfo or the
            // product has no id.
            val info = interactor.productInfo ?: return@launch
            val productId = info.product?.productId ?: return@launch
            loadingEvent.value = true
            clearErrors()
            val url = NetworkConstants.Endpoints.productNotify
            val body = hashMapOf(
                "Source" to interactor.productSku,
                "ProductId" to productId
            )
            // The same request pattern is used by the other calls here. On success the body is
            // re-serialised and parsed to the target type, with a parse failure giving null data.
            // On an HTTP error the error body becomes an HPError, or an empty one when the body is
            // missing, and its message, url and status code are then overwritten from the
            // response. A thrown exception is turned into an error by NetworkErrorMapper with no
            // headers.
            val response: HPResponse<Any> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .post(url, HashMap<String, Any>(), body, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: Any? = try {
                        HPNetworkUtil.getGson().fromJson<Any>(json, object : TypeToken<Any>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson =
                        if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else null) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }
            if (response.isSuccess()) {
                info.product?.isInStockNotifScheduled = true
                // The tag text changes only when the product already has a tag; a null tag stays
                // null.
                info.product?.tag = info.product?.tag?.copy(text = "You will notify when it's in stock")
                productInfoEvent.value = info
            } else {
                errorEvent.value = response.error
            }
            // Runs on both the success and the error path, so the loader never stays on after this
            // request.
            loadingEvent.value = false
        }
    }

    fun postToggleState(state: Boolean) {
        toggleEvent2.value = state
    }

    fun postSwipePosition(position: Int) {
        swipePositionEvent.value = position
    }

    /**
     * Marks only the image at position as selected; e.g. position 2 of 4 sets isSelected true on
     * the third config and false on the rest. A position outside the list leaves none selected.
     * Both index LiveData are set to the same value.
     */
    fun handleProductBigImageSwipe(position: Int) {
        viewModelScope.launch(mainContext) {
            imageWidgetConfigs.filterIsInstance<HPProductImageWidgetConfig>().forEachIndexed { index, product ->
                product.isSelected = index == position
            }
            widgetListLiveData.value = HeaderUtils.copyList(imageWidgetConfigs)
            imageIndexLiveData.value = position
            mediaIndexLiveData.value = position
        }
    }

    /**
     * The primary CTA is routed whenever it exists. The view-similar CTA is then routed as well,
     * but only when its type is exactly VIEW_SIMILAR; the comparison is case-sensitive and a null
     * type never matches. So one call can fire two redirections.
     */
    fun handleViewSimilarCta() {
        interactor.productInfo?.product?.primaryCta?.action?.let { handleCtaAction(it) }
        if (interactor.productInfo?.product?.viewSimilarCTA?.action?.actionType
                .equals("VIEW_SIMILAR", ignoreCase = false)
        ) {
            interactor.productInfo?.product?.viewSimilarCTA?.action?.let { handleCtaAction(it) }
        }
    }

    fun openSearchSuggestion() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            action = "SEARCH_SUGGESTION",
            dataPassing = arrayOf("product_details")
        )

        trackSearchIconTap()
    }

    /**
     * Posts the image's sortOrder, which is its index in the media list, as the position to swipe
     * to; a null config or sortOrder posts nothing.
     */
    fun onProductImageClick(config: HPProductImageWidgetConfig?) {
        viewModelScope.launch(mainContext) {
            config?.sortOrder?.let { swipePositionEvent.value = it }
        }
    }

    fun onPageSelected(position: Int) {
    }

    /**
     * Requests the ingredient list with a PUT and stores the result on the cached product. It then
     * publishes the list and opens its info bottom sheet when there is one.
     */
    fun onProductIngredientListCTAClick() {
        viewModelScope.launch(mainContext) {
            loadingEvent.value = true
            // The loader is shown for 500 ms before the request starts.
            delay(500)
            clearErrors()
            val url = NetworkConstants.Endpoints.ingredientList
            // Only values that are present are sent: ProductId when the interactor has one, Action
            // when the current meta carries one, and SourcePage when it is not blank.
            val params = hashMapOf<String, Any>().apply {
                interactor.productId?.let {
                    put("ProductId", it)
                }
                if (interactor.productDetailsResponse?.product?.ingredientListMeta?.action?.action != null)
                    put(
                        "Action",
                        interactor.productDetailsResponse?.product?.ingredientListMeta?.action?.action!!
                    )
                if (interactor.productDetailsResponse?.product?.ingredientListMeta?.sourcePage
                        .isNullOrBlank().not()
                )
                    put(
                        "SourcePage",
                        interactor.productDetailsResponse?.product?.ingredientListMeta?.sourcePage!!
                    )
            }
            val response: HPResponse<String> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .put(url, HashMap<String, Any>(), params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body()) as String
                    HPResponse(json, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson =
                        if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else null) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }
            if (response.isSuccess()) {
                // The body is parsed in two steps: the whole body as a JsonObject, then its
                // response member as IngredientListMeta. A failure at either step leaves null.
                val responseObj = response.data?.let {
                    try {
                        GsonProvider.getGson().fromJson<JsonObject>(
                            it,
                            object : TypeToken<JsonObject>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                // The parsed meta replaces the old one even when it is null. When there is no
                // cached product, nothing is stored and the events below carry null.
                interactor.productDetailsResponse?.product?.let {
                    it.ingredientListMeta = responseObj?.get("response")?.toString()?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<IngredientListMeta>(
                                json,
                                object : TypeToken<IngredientListMeta>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                ingredientListEvent.value =
                    interactor.productDetailsResponse?.product?.ingredientListMeta
                // Posts the fixed value INGREDIENT_LIST_UPDATED on pageTitleEvent.
                pageTitleEvent.value = "INGREDIENT_LIST_UPDATED"
                interactor.productDetailsResponse?.product?.ingredientListMeta
                    ?.infoBottomSheet
                    ?.let {
                        // The bottom sheet opens only when the response carries its info sheet.
                        redirectionEvent.value =
                            RedirectionController.RedirectionAction2(
                                "UNIVERSAL_LIST_BOTTOM_SHEET",
                                actionData = JsonUtils.toJson(it),
                                dataPassing = arrayOf()
                            )
                    }
                // loginRequiredEvent is reset to null, and the updated product is re-posted on
                // productDetailEvent.
                loginRequiredEvent.value = null
                productDetailEvent.value = interactor.productDetailsResponse?.product
            } else {
                errorEvent.value = response.error
            }
            loadingEvent.value = false
        }
    }

    /**
     * Dispatches widget callbacks by their action string, and unknown strings are ignored. Each
     * payload is cast with as?, so a payload of the wrong type reaches its handler as null, and
     * most handlers then do nothing. The observable action expects a callback and hands it the
     * shared horizontalProductObserver.
     */
    override fun <T> handleWidgetAction(viewAction: String, action: T) {
        when (viewAction) {
            "ACTION_HORIZONTAL_CLICK" -> openProductDetails(action as? HPHorizontalProductWidgetConfig)
            "ACTION_PRODUCT_IMAGE_CLICK" -> onProductImageClick(action as? HPProductImageWidgetConfig)
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> addHorizontalItemToCart(
                action as? HPHorizontalProductWidgetConfig,
                railWidgetConfigs
            )

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> handleTelviDorSeeAll(action as? HPTelviDorWidgetConfig)
            "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK" -> handleHorizontalProductSeeAll(action as? HPHorizontalProductDorvoVelConfig)
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (action as? (HorizontalProductObserver) -> Unit)?.invoke(horizontalProductObserver)
            }
        }
    }

    /**
     * Detaches every subscriber from the shared rail observer, so rails published later reach no
     * one until widgets subscribe again.
     */
    fun clearObservers() {
        horizontalProductObserver.deleteObservers()
    }

    /**
     * Loads the product page. It fetches the details, builds the image configs and productInfo,
     * and then fetches every product rail one after another. Finally it publishes media, product
     * info and description; the rails are only shown once the description web page reports
     * completion.
     */
    fun resume() {
        viewModelScope.launch(mainContext) {
            loadingEvent.value = true
            clearErrors()
            val url = NetworkConstants.Endpoints.productDetail
            val params = hashMapOf(
                "productId" to interactor.productId!!,
                "source" to (interactor.productSku ?: "")
            )
            val productInfoResponse: HPResponse<ProductDetailsPOJO> = try {
                val apiResponse = ApiServiceProvider.getApiService()
                    .get(url, params, HashMap<String, String>())
                if (apiResponse.isSuccessful) {
                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                    val data: ProductDetailsPOJO? = try {
                        HPNetworkUtil.getGson().fromJson<ProductDetailsPOJO>(
                            json,
                            object : TypeToken<ProductDetailsPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    HPResponse(data, null, HeaderUtils.toMap(apiResponse.headers()))
                } else {
                    val errorJson =
                        if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                    val error = (if (errorJson != null) {
                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                    } else null) ?: HPError()
                    error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                    error.url = url
                    error.statusCode = apiResponse.code()
                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                }
            } catch (e: Exception) {
                HPResponse(null, NetworkErrorMapper.getError(url, e), null)
            }
            // A failed or unparsable response leaves data null. productDetailsResponse then
            // becomes null, so the steps below publish a null product, an empty image list and no
            // rails.
            interactor.productDetailsResponse = productInfoResponse.data?.response

            // set app mode info
            appModeEvent.value = interactor.productDetailsResponse?.appModeInfo

            // image widgets are shown only when there is more than one media item
            val imageConfigs = interactor.productDetailsResponse
                ?.productMedia
                ?.filter { (interactor.productDetailsResponse?.productMedia?.size ?: 0) > 1 }
                ?.mapIndexed { index, media ->
                    HPProductImageWidgetConfig(
                        url = media.imageUrl,
                        videoUrl = media.videoUrl
                    ).apply {
                        // Each config gets its index as sortOrder, and only the first starts
                        // selected; e.g. three media give sortOrder 0, 1 and 2, with isSelected
                        // true only at 0. A single media item is dropped by the size filter, so
                        // the list stays empty.
                        vm = this@HPProductDetailsVM
                        sortOrder = index
                        isSelected = index == 0
                    }
                }
                ?.toMutableList()
                ?: mutableListOf()
            // Clearing before adding replaces the previous load's configs instead of appending to
            // them.
            imageWidgetConfigs.clear()
            imageWidgetConfigs.addAll(imageConfigs)

            // set product info
            interactor.productInfo = ProductInfo(
                product = interactor.productDetailsResponse?.product,
                addToCartState = null
            )
                .apply {
                    addToCartState = HPProductDetailsInteractor.createCartState(false, this)
                }

            // Collects rail configs in the order they are built. posCount is how many have been
            // built so far, so the second successful rail gets 1; a rail whose config is null does
            // not advance the count.
            val products: MutableList<HPWidgetConfig> = mutableListOf()

            interactor.productDetailsResponse?.rails?.let { railMetaList ->
                if (railMetaList.isNotEmpty()) {
                    // Each rail request is awaited before the next one starts, so rails keep the
                    // server's order. Only rails of type Products with a non-blank endpoint are
                    // fetched.
                    railMetaList.forEach { railMeta ->
                        if (railMeta.railType == "Products" && railMeta.endPoint
                                .isNullOrBlank().not()
                        ) {
                            // Errors are cleared before each rail request.
                            clearErrors()
                            // The rail's endpoint is a path under the server's base URL.
                            val railUrl = "${NetworkConstants.Endpoints.BASE_URL}${railMeta.endPoint}"
                            val response: HPResponse<ProductPOJOV2> = try {
                                val apiResponse = ApiServiceProvider.getApiService()
                                    .get(railUrl, HashMap<String, Any>(), HashMap<String, String>())
                                if (apiResponse.isSuccessful) {
                                    val json = HPNetworkUtil.getGson().toJson(apiResponse.body())
                                    val data: ProductPOJOV2? = try {
                                        HPNetworkUtil.getGson().fromJson<ProductPOJOV2>(
                                            json,
                                            object : TypeToken<ProductPOJOV2>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                    HPResponse(data, null, HeaderUtils.toMap(apiResponse.headers()))
                                } else {
                                    val errorJson = if (apiResponse.errorBody() != null) {
                                        apiResponse.errorBody()!!.string()
                                    } else null
                                    val error = (if (errorJson != null) {
                                        HPNetworkUtil.getGson().fromJson(errorJson, HPError::class.java)
                                    } else null) ?: HPError()
                                    error.errorMessage =
                                        NetworkErrorMapper.getErrorMessage(apiResponse.code())
                                    error.url = railUrl
                                    error.statusCode = apiResponse.code()
                                    HPResponse(null, error, HeaderUtils.toMap(apiResponse.headers()))
                                }
                            } catch (e: Exception) {
                                HPResponse(null, NetworkErrorMapper.getError(railUrl, e), null)
                            }
                            // A failed rail fetch passes null products; whether a config is still
                            // built is then up to the interactor.
                            interactor.buildProductsWidgetConfig(
                                rail = railMeta,
                                products = response.data?.response?.products,
                                posCount = products.size,
                                viewModel = this@HPProductDetailsVM
                            )?.let {
                                products += it
                            }
                        }
                    }
                }
            }

            mediaLiveData.value =
                interactor.productDetailsResponse?.productMedia
            productInfoEvent.value = interactor.productInfo
            // loadingEvent stays true until the description's web page callback runs. Only then
            // are the collected rails copied into railWidgetConfigs and published, so rails never
            // appear without that callback.
            productDescriptionEvent.value =
                ProductDescriptionInfo(
                    productDescription = interactor.productDetailsResponse?.description,
                    webPageProcessingCompletedCallback = {
                        loadingEvent.value = false
                        railWidgetConfigs.clear()
                        railWidgetConfigs.addAll(products)
                        widgetListEvent.value = HeaderUtils.copyList(railWidgetConfigs)
                    }
                )

            // Tracks with the id from the arguments, not with the id in the response.
            interactor.productId?.let { productId ->
                trackProductDetailsShown(productId)
            }
        }
    }

    /**
     * Both branches parse the success object as ResponseActionPOJO and act on its response action.
     * ORDER_SCHEDULING goes through routeAction, which treats SEARCH_QUERY and VIEW_SIMILAR
     * specially; every other api goes through the base's redirection. A parse failure does
     * nothing.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "ORDER_SCHEDULING" -> JsonUtils.toJson(successObj)
                ?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(
                            it,
                            object : TypeToken<ResponseActionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ?.response?.action?.let {
                    handleCtaAction(it)
                }

            else -> JsonUtils.toJson(successObj)
                ?.let {
                    try {
                        GsonProvider.getGson().fromJson<ResponseActionPOJO>(
                            it,
                            object : TypeToken<ResponseActionPOJO>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                ?.response?.action?.let {
                    redirection(it)
                }

        }
    }

    // event getters
    fun getAppModeEventProperty(): SingleLiveEvent<AppModeInfo> = appModeEvent

    /**
     * Gives read access to the private toggle event that postToggleState writes.
     */
    fun getToggleEvent2Property(): SingleLiveEvent<Boolean> = toggleEvent2

    /**
     * Reads the JSON in KEY_ACTION_DATA and fills the interactor: ProductId becomes productId,
     * Source becomes productSku, ReferenceId becomes productSlug and ReferenceType becomes
     * productUrl. A missing key or a bad value gives null for that field only.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        try {
            val actionData = bundle?.getString("KEY_ACTION_DATA")
            val data = actionData?.let {
                try {
                    GsonProvider.getGson().fromJson<JsonObject>(
                        it,
                        object : TypeToken<JsonObject>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            interactor.productId =
                try {
                    data?.let {
                        if (it.has("ProductId"))
                            // ProductId is read as a string and then parsed as an Int, so both 42
                            // and "42" give 42. A value such as "abc" throws, is caught, and
                            // leaves null.
                            it.get("ProductId")?.asString?.let { value ->
                                try {
                                    GsonProvider.getGson().fromJson<Int>(
                                        value,
                                        object : TypeToken<Int>() {}.type
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    null
                                }
                            }
                        else null
                    }
                } catch (e: Exception) {
                    null
                }
            interactor.productSku = try {
                data?.let { if (it.has("Source")) it.get("Source")?.asString else null }
            } catch (e: Exception) {
                null
            }
            interactor.productSlug = try {
                data?.let { if (it.has("ReferenceId")) it.get("ReferenceId")?.asString else null }
            } catch (e: Exception) {
                null
            }
            interactor.productUrl = try {
                data?.let { if (it.has("ReferenceType")) it.get("ReferenceType")?.asString else null }
            } catch (e: Exception) {
                null
            }
        } catch (e: Exception) {
            // Only an exception outside the per-field catches dismisses the screen. Malformed
            // individual values just become null.
            dismissEvent.value = true
        }
    }

    /**
     * Syncs the main product's requiredQty with the cart and then applies the result. On success
     * it updates the product, cart count and discount pages. On failure it shows an error, a
     * suggested alternate product, a popup or a cart-error screen.
     */
    private suspend fun handleAddToCartClickCoroutine(
        action: HPAddToCartViewV2.Action,
        newQty: String?
    ) {
        // Wait before syncing the cart unless the quantity was confirmed from the input box
        val debounceDelay: Long = 800
        // Only INPUT_BOX_DONE skips the wait. Any other action waits 800 ms, during which a newer
        // action cancels this job through currentJob.
        if (action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
            delay(debounceDelay)
        }
        val productDetailsInteractor = interactor
        val productDetailsPageNudgePOJO = productDetailsInteractor.productInfo ?: return
        val product = productDetailsPageNudgePOJO.product ?: return
        // The loading state is published before the request, so the button shows progress while it
        // runs.
        productDetailsPageNudgePOJO.addToCartState =
            HPProductDetailsInteractor.createCartState(true, productDetailsInteractor.productInfo)
        productInfoEvent.setValue(productDetailsPageNudgePOJO)
        // Precondition: requiredQty must be set. A value of 1 or more adds that quantity, and 0 or
        // less removes the product from the cart.
        val requiredQty = product.requiredQty!!
        val cartUpdateResponse = if (requiredQty >= 1) {
            repository.addToCartV2(
                requiredQty,
                product.productId!!,
                productDetailsInteractor.productSku,
                referenceId = productDetailsInteractor.productSlug,
                referenceType = productDetailsInteractor.productUrl,
                pageNo = productDetailsPageNudgePOJO.pageNo,
                index = productDetailsPageNudgePOJO.index,
                fromDetailPage = true,
                inputType = newQty,
                trackingData = product.trackingData,
                cartParams = product.cartParams
            )
        } else {
            repository.deleteFromCartV2(
                product.productId!!,
                productDetailsInteractor.productSku,
                referenceId = productDetailsInteractor.productSlug,
                referenceType = productDetailsInteractor.productUrl,
                pageNo = productDetailsPageNudgePOJO.pageNo,
                index = productDetailsPageNudgePOJO.index,
                fromDetailPage = true,
                inputType = newQty,
                cartParams = product.cartParams
            )
        }

        val cartUpdatePOJO = cartUpdateResponse.data?.getResponse()
        if (cartUpdatePOJO != null) {
            var productV2 : ProductV2? = cartUpdatePOJO.product

            // The returned product takes over the old product's availableQty, or 999 when that was
            // null.
            productV2?.apply { availableQty = product.availableQty ?: 999 }

            // The response product replaces the displayed one even when it is null.
            productDetailsPageNudgePOJO.product = productV2
            productDetailsPageNudgePOJO.addToCartState = HPProductDetailsInteractor.createCartState(
                false,
                productDetailsInteractor.productInfo
            )
            productInfoEvent.setValue(productDetailsPageNudgePOJO)
            val cartCount = cartUpdatePOJO.cartCount
            if (cartCount != null) {
                val cartProductsCount = cartCount.toInt()
                // onCartUpdated gets the old and the new count before the session is overwritten,
                // so it can compare them.
                onCartUpdated(UserSession.signedInUser?.cartProductsCount, cartProductsCount)
                UserSession.signedInUser?.cartProductsCount = cartProductsCount
                cartCountEvent.setValue(cartProductsCount)
            }

            val cartDiscount = cartUpdatePOJO.cartDiscount
            // A null discount passes null to the store and clears all three page events.
            CartDiscountStore.setPostbackParams(cartDiscount?.postbackParams)
            cartDiscountPageEvent.setValue(cartDiscount?.homePage)
            couponPageEvent.setValue(cartDiscount?.catalogPage)
            referralPageEvent.setValue(cartDiscount?.cartPage)
            productDetailEvent.setValue(productV2)
            trackCartAction(action)
        } else {
            // A failed update is parsed for an alternate product suggestion; its search query and
            // popup action choose what happens next.
            var bean =
                interactor.parseCartUpdateError(cartUpdateResponse.error?.error?.data)
            val redirectionPopupAction =
                bean?.alternateProductSuggestion?.popupAction?.actionType
            val searchQuery = bean?.alternateProductSuggestion?.searchQuery
            // With neither a query nor a popup action, the error is shown and requiredQty is
            // restored from enteredCartQty before the state is recomputed with loading off.
            if (searchQuery.isNullOrBlank() && redirectionPopupAction == null) {
                errorEvent.setValue(cartUpdateResponse.error)
                productDetailsInteractor.productInfo?.product?.requiredQty =
                    productDetailsInteractor.productInfo?.product?.enteredCartQty
                productDetailsPageNudgePOJO.addToCartState =
                    HPProductDetailsInteractor.createCartState(
                        false,
                        productDetailsInteractor.productInfo
                    )
                productInfoEvent.setValue(productDetailsPageNudgePOJO)
                trackCartAction(action)

            } else {
                // The suggestion's nudge becomes the error message. Its product is shown only when
                // it has a positive id; e.g. id 0 or null keeps the original product.
                productDetailsPageNudgePOJO.errorMessage =
                    bean?.alternateProductSuggestion?.errorNudge
                productDetailsPageNudgePOJO.product =
                    if (bean?.alternateProductSuggestion?.product != null && (bean.alternateProductSuggestion?.product?.productId ?: 0) > 0) {
                        bean.alternateProductSuggestion?.product
                    } else {
                        product
                    }
                productDetailsPageNudgePOJO.addToCartState =
                    HPProductDetailsInteractor.createCartState(
                        false,
                        productDetailsInteractor.productInfo
                    )
                productInfoEvent.setValue(productDetailsPageNudgePOJO)
                // A popup action takes precedence over a search query, and the function returns
                // right after routing it.
                if (bean?.alternateProductSuggestion?.popupAction != null && redirectionPopupAction != null) {
                    redirection(
                        bean.alternateProductSuggestion!!.popupAction!!
                    )
                    trackCartAction(action)
                    return
                } else {
                    if (!searchQuery.isNullOrBlank()) {
                        // Waits 100 ms before posting the CART_ERROR redirection that carries the
                        // suggestion as a one-item list.
                        delay(100)
                        val productList = ArrayList<AlternateProductSuggestion>()
                        productList.add(bean.alternateProductSuggestion!!)
                        redirectionEvent.setValue(
                            RedirectionController.RedirectionAction2(
                                "CART_ERROR",
                                actionData = JsonUtils.toJson(
                                    JsonUtils.toJsonObject(
                                        "intent_error_products" to productList,
                                        "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                                    )
                                ),
                                dataPassing = arrayOf("product_details")
                            )
                        )
                        trackCartAction(action)
                    } else {
                        trackCartAction(action)
                    }
                }
            }
        }
    }

    /**
     * Mirrors handleAddToCartClickCoroutine for rail cards. It finds the card, puts every card
     * with the same id into loading, calls the repository, and writes the outcome back to those
     * cards. On a suggested alternative it also posts a CART_ERROR redirection.
     */
    private suspend fun handleHorizontalAddToCartClick(
        widgets: List<HPWidgetConfig>,
        productWidget: HPHorizontalProductWidgetConfig,
        product: ProductV2,
    ) {
        val widgetList: List<HPWidgetConfig>?
        var hPHorizontalProductWidgetConfig: HPHorizontalProductWidgetConfig? = null
        val clickedProductId = product.productId
        // The first rail containing a card with the clicked id is used. When no rail has one, the
        // function returns before any delay or request.
        val railWithProduct =
            widgets.filterIsInstance<HPTelviDorWidgetConfig>().filter {
                it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                    it.product?.productId == clickedProductId
                }?.isNotEmpty() == true
            }.getOrNull(0)
        if (railWithProduct != null) {
            widgetList = railWithProduct.categoryList
            hPHorizontalProductWidgetConfig = if (widgetList != null) {
                widgetList.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    .filter { it.product?.productId == clickedProductId }
                    .getOrNull(0)
            } else null
            if (hPHorizontalProductWidgetConfig == null) return
        } else {
            return
        }
        val widgetProduct = hPHorizontalProductWidgetConfig.product ?: return
        // The action is read from the tapped config passed in, not from the card found in the
        // rail.
        val actionType = productWidget.addToCartAction
        if (actionType !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
            delay(800)
        }
        // Every rail is published after its matching cards switch to loading, even rails with no
        // match.
        widgets.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                val filteredProductList = it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == clickedProductId } ?: listOf()
                filteredProductList.forEach {
                    it.product = product
                    it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(true, it)
                }
                horizontalProductObserver.publish(it)
            }
        val cartParams = product.cartParams
        // Throws if requiredQty is null, before any request.
        val requiredQty = product.requiredQty!!
        // A requiredQty below 1 removes the product, and any other value adds that quantity, as
        // for the main product.
        val response = when {
            requiredQty < 1 -> repository.deleteFromCartV2(
                clickedProductId!!,
                productWidget.source,
                referenceId = productWidget.referenceId,
                referenceType = productWidget.referenceType,
                index = productWidget.position,
                fromDetailPage = true,
                inputType = productWidget.inputSource,
                cartParams = cartParams
            )

            else -> repository.addToCartV2(
                requiredQty,
                clickedProductId!!,
                productWidget.source,
                referenceId = productWidget.referenceId,
                referenceType = productWidget.referenceType,
                index = productWidget.position,
                fromDetailPage = true,
                inputType = productWidget.inputSource,
                trackingData = product.trackingData,
                cartParams = cartParams
            )
        }
        val cartData = response.data?.getResponse()
        // On success, every card with the clicked id across all rails gets the returned product
        // with loading off.
        if (cartData != null) {
            // The updated product keeps the max quantity of the card it replaces
            val updatedProduct = cartData.product?.apply {
                availableQty = widgetProduct.availableQty ?: 999
            }
            widgets.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == clickedProductId }
                        ?.forEach {
                            it.product = updatedProduct
                            it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, it)
                        }
                }
            cartData.cartCount?.let {
                val count = it.toInt()
                // The old count is passed to onCartUpdated before the session's cartCount is
                // replaced.
                onCartUpdated(UserSession.signedInUser?.cartCount, count)
                UserSession.signedInUser?.cartCount = count
                cartCountEvent.value = count
            }
            val discount = cartData.cartDiscount
            // A null discount clears the three pages, and passes null to the store.
            CartDiscountStore.setPostbackParams(discount?.postbackParams)
            cartDiscountPageEvent.value = discount?.homePage
            couponPageEvent.value = discount?.catalogPage
            referralPageEvent.value = discount?.cartPage
            productDetailEvent.value = updatedProduct
            return
        }
        // A failed update is parsed for an alternate product suggestion.
        val suggestion = interactor.parseCartUpdateError(response.error?.error?.data)?.alternateProductSuggestion
        // A suggestion counts only when its heading is non-blank.
        val hasSuggestion = !suggestion?.issueHeading.isNullOrBlank()
        // Without a suggestion, the error is shown and the cards go back to the tapped product
        // with loading off.
        if (!hasSuggestion) {
            errorEvent.value = response.error
            widgets.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == clickedProductId }
                        ?.forEach {
                            it.product = product
                            it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, it)
                        }
                }
            productDetailEvent.value = productWidget.product
            return
        }
            // Show the suggested alternate product on the cards when it has a valid id
        val displayProduct = if ((suggestion?.product?.productId ?: 0) > 0) suggestion?.product else product
        // Cards show displayProduct: the suggestion's product when its id is positive, e.g. 15,
        // and the tapped product when it is 0 or null.
        widgets.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == clickedProductId }
                    ?.forEach {
                        it.product = displayProduct
                        it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, it)
                    }
            }
        // Posts the suggestion's product, which may be null, before the 100 ms wait and the
        // CART_ERROR redirection.
        productDetailEvent.value = suggestion?.product
        if (hasSuggestion) {
            delay(100)
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "CART_ERROR",
                JsonUtils.toJson(
                    JsonUtils.toJsonObject(
                        "intent_error_products" to arrayListOf(suggestion),
                        "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                        "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                    )
                ),
                arrayOf<Any>("product_details")
            )
        }
    }

    /**
     * Moves only mediaIndexLiveData to the image's sortOrder; image selection and
     * imageIndexLiveData stay unchanged. A null config or sortOrder does nothing.
     */
    fun handleSmallImageClick(
        config: HPProductImageWidgetConfig?
    ) {
        if (config != null) {
            mediaIndexLiveData.value = config.sortOrder
        }
    }
}

/*
 * Drives a product listing screen: resume fetches the category tree once, resolves the selected
 * category and sub-category against it, builds category and sub-category widgets, then loads page
 * one of products together with communication banners, cart offers and aero bars. Category,
 * sub-category and filter changes all end in updateUIAndLoadProducts, which resets listingWidgets
 * to loaders, rebuilds filter parameters and restarts the product job, while
 * updateUIAndLoadMoreProducts appends later pages. Widget taps arrive in handleWidgetAction as
 * string keys and go to private handlers that emit redirection events, tracking or cart jobs.
 * Widget lists are mutated in place and posted through HeaderUtils.copyList.
 */
package com.elsavo.app.v2.listing

import android.app.Application
import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.AppModePOJO
import com.elsavo.app.v2.beans.Banner
import com.elsavo.app.v2.beans.CartDiscountPOJO
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesPOJOV2
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.FilterType
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.ListingEmptyState
import com.elsavo.app.v2.beans.PopupPOJO
import com.elsavo.app.v2.beans.PopupStatusActionData
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.beans.SearchHeaderData
import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.PopupController
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import app.elsavo.utilities.AppUtils
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.resolveValue
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.SessionManager
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpcta.HPCTAWidgetConfig
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterTalreTixConfig
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetConfig
import com.elsavo.app.video.HPFullScreenVideoActivity
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// ViewModel for the product listing screen.
// It loads categories, sub-categories and products, handles pagination and filter capsules,
// and handles all widget clicks from this screen.

open class HPListingVM<REPO : HPListingRepository, INTER : HPListingInteractor>(app: Application) :
    BaseHPVM<HPListingRepository, HPListingInteractor>(app) {
    /**
     * Set by the action_media_video_stop widget action and reset to false on every category or
     * sub-category tap; while it is true, setSearchVisible drops requests to hide the search bar.
     */
    private var mediaVideoStopped = false
    /**
     * Started with async inside productsJob by updateUIAndLoadProducts, so cancelling productsJob
     * also cancels this child request; it is awaited only after the product list has been posted.
     */
    private var communicationsDeferred: Deferred<CommunicationsResponse?>? = null
    /**
     * Holds the first-page product request started alongside the communications request; awaited
     * first, so products render before any banner arrives.
     */
    private var productDeferred: Deferred<HPResponse<ProductPOJOV2>>? = null
    /**
     * One job serves both the first-page load and page appends: each new load cancels the previous
     * one, so a slower earlier response cannot overwrite or extend the newer list.
     */
    protected var productsJob: Job? = null
    /**
     * Cancelled at the start of every updateFilters call, so only the capsule request for the
     * latest selection can post capsules.
     */
    private var filtersJob: Job? = null
    /**
     * Timer job for the cart offer banner auto-scroll; replaced by each scheduleOfferBannerScroll
     * call and stopped by cancelPaging.
     */
    private var pagingJob: Job? = null
    protected var searchKeyword: String? = null
        private set
    /**
     * May first come from the bundle; resolve steps later replace it with the matching entry of
     * categories, or with the first category when no id matches.
     */
    protected var selectedCategory: CategoryV2? = null
    protected var selectedSubCategory: SubCategoryV2? = null
        private set
    /**
     * Null means the category tree has not been loaded; initializeCategoriesIfNeeded fetches only
     * while it is null, and initArguments and reloadCategories reset it to force a new fetch.
     */
    private var categories: List<CategoryV2>? = null
    /**
     * Holds the hasMore flag of the last product page: null before any load, false while page one
     * is loading or once the last page arrived. Paging proceeds only when it is true.
     */
    protected var productsLoaded: Boolean? = null

    // --- State and Data properties ---
    private var invalidStateData: InvalidStateData? = null
    /**
     * Starts as the bundle's intent_data_source and is overwritten by updateSearchSource on
     * category changes; sent as the source of every product request.
     */
    protected var searchSource: String? = null
        private set
    /**
     * Relative path appended to BASE_URL for the categories request; when it contains MY_LIST,
     * getCartOffers and updateCartDiscount return without doing anything.
     */
    private var apiEndpoint: String? = null
    /**
     * Taken from the categories response and passed to the communications request in
     * updateUIAndLoadProducts.
     */
    private var categoryTrackingId: String? = null
    protected var showBackIcon: Boolean? = null

    private val app = app
    /**
     * Category-level filter widgets from the last updateCategoryWidgets call; openCategoryMenu
     * hands them to the category menu popup.
     */
    private val categoryWidgets = ArrayList<HPWidgetConfig>()
    /**
     * Sub-category widgets from the last updateCategoryWidgets call;
     * updateSelectedSubCategoryIndex casts each element to HPFilterSubCategoryV2WidgetConfig when
     * searching for the selected one.
     */
    private val sectionWidgets = ArrayList<HPWidgetConfig>()
    /**
     * The list behind listingLiveData: loaders, optional top card, product sections and a trailing
     * CTA or product request widget. Handlers mutate it in place and then post it through
     * HeaderUtils.copyList.
     */
    val listingWidgets: MutableList<HPWidgetConfig> = ArrayList()
    /**
     * Refilled from listingWidgets after each full load, each page append and each announcement
     * banner removal.
     */
    private val listingWidgetsSnapshot = ArrayList<HPWidgetConfig>()

    // --- Filter Capsule Widgets ---
    private val filterCapsuleWidgets = ArrayList<HPWidgetConfig>()
    /**
     * Posted at each resume with showBackIcon, which is null when no bundle was given.
     */
    val backIconEvent = SingleLiveEvent<Boolean>()
    /**
     * Receives the sub-category widgets built in updateCategoryWidgets.
     */
    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    open val listingLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /**
     * Receives the filter capsule widgets built by updateFilters.
     */
    val sectionsLiveEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    open val categoryEvent = SingleLiveEvent<CategoryV2>()
    private val subCategoryEvent = SingleLiveEvent<SubCategoryV2>()
    /**
     * Receives the position of the first selected sub-category widget in sectionWidgets.
     */
    val selectedIndexEvent = SingleLiveEvent<Int>()
    val progressEvent3 = SingleLiveEvent<Boolean>()
    /**
     * Receives the CTA from the categories response.
     */
    val cartOfferEvent = SingleLiveEvent<CTA>()
    val allowFlagEvent = SingleLiveEvent<Boolean>()
    val invalidStateEvent = SingleLiveEvent<InvalidStateData>()
    val scrollPositionEvent = SingleLiveEvent<Int>()
    /**
     * Receives the banner widgets built from the cart discount page in updateCartDiscount.
     */
    val sectionWidgetsEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    /**
     * Receives the cart discount page's selectedIndex, converted to Int.
     */
    val itemCountEvent = SingleLiveEvent<Int>()
    /**
     * Receives the next banner index from scheduleOfferBannerScroll once its delay has passed.
     */
    val pageNumberEvent = SingleLiveEvent<Int>()
    val loaderEvent = SingleLiveEvent<Boolean>()
    /**
     * Receives the cart discount page title when it is not blank.
     */
    val searchQueryEvent = SingleLiveEvent<String>()
    /**
     * Receives the aero bar widgets built in updateAeroBars.
     */
    val widgetListEvent = SingleLiveEvent<List<HPWidgetConfig>>()
    /**
     * Receives the aero bar config that was dismissed, before its dismiss CTA is handled.
     */
    val singleWidgetEvent = SingleLiveEvent<HPWidgetConfig>()
    val emptyStateEvent = SingleLiveEvent<ListingEmptyState>()
    val myListEvent = SingleLiveEvent<Boolean>()
    val appModeEvent = SingleLiveEvent<AppModeInfo>()
    val searchHeaderEvent = SingleLiveEvent<SearchHeaderData>()
    val titleEvent2 = SingleLiveEvent<String>()
    val siteWideMessageEvent = SingleLiveEvent<HPSiteWideMessageWidgetConfig>()
    val imageTextBannerEvent = SingleLiveEvent<HPImageTextBannerWidgetConfig>()
    val carouselEvent = SingleLiveEvent<HPCarouselWidgetConfig>()
    val loadingEvent4 = SingleLiveEvent<Boolean>()
    val searchVisibleEvent = SingleLiveEvent<Boolean>()

    // --- Full Screen Video Event ---
    val fullScreenVideoEvent = SingleLiveEvent<HPFullScreenVideoActivity.FullScreenVideoConfig>()
    val carouselPlayEvent = SingleLiveEvent<Boolean>()
    /**
     * A single observer instance shared with every widget that asks for it through
     * ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE; removeHorizontalObservers detaches all of its
     * observers.
     */
    private val horizontalObserver = HorizontalProductObserver()

    /**
     * Both collaborators are created here on viewModelScope; the REPO and INTER type parameters
     * play no part in choosing them, so subclasses get these same types unless they set others.
     */
    init {
        setRepository(HPListingRepository(viewModelScope))
        setInteractor(HPListingInteractor(viewModelScope))
    }

    /**
     * One cart update job per product id: a newer tap on the same product cancels the pending
     * update before launching its own, so only the latest change for a product completes.
     */
    private val productJobsById = LinkedHashMap<Int, Job>()

    /**
     * Callers pass -1 and an empty name when the tapped config carries no category.
     */
    private fun trackCategoryTap(categoryId: Int, categoryName: String) {
        cleverTapTracking("hp_listing_cat_tap", mapOf("category_id" to categoryId, "category_name" to categoryName))
    }

    /**
     * A null config is ignored; otherwise the interactor adds the product to the list in a
     * coroutine and receives this view model as its callback target.
     */
    private fun handleAddToMyListClick(config: HPListingProductWidgetConfig?) {
        if (config == null) return
        viewModelScope.launch(coroutineContext) {
            interactor.addToMyList(config, this@HPListingVM)
        }
    }

    /**
     * Every screen event is sent with the fixed value product_listing_screen.
     */
    private fun trackScreenEvent(eventName: String) {
        trackEventValues(eventName, arrayOf("product_listing_screen"))
    }

    /**
     * Any CTA with a non-null action type is redirected except ORDER_PAYMENT, which is dropped
     * here; a null CTA, action or action type does nothing.
     */
    private fun handleAeroBarCta(cta: CTA?) {
        val actionType = cta?.action?.actionType
        if (actionType != null && actionType != "ORDER_PAYMENT") {
            cta.action?.let { handleRedirection(it) }
        }
    }

    /**
     * A null or empty list posts nothing, so bars shown earlier stay on screen.
     */
    private fun updateAeroBars(aeroBars: List<AeroBar>?) {
        if (!aeroBars.isNullOrEmpty()) {
            val aeroBarConfigs = interactor.getAeroBarConfigs(aeroBars, this)
            widgetListEvent.postValue(HeaderUtils.copyList(aeroBarConfigs))
        }
    }

    private fun handleAeroBarDismiss(data: HPAeroBarWidgetConfig) {
        // The dismissed bar is emitted first, then its dismiss CTA runs through the same filter as
        // a tap.
        singleWidgetEvent.value = data
        handleAeroBarCta(data.aeroBar?.dismissCTA)
    }

    /**
     * Only the first HPBrilaVanWidgetConfig is removed; the snapshot is refreshed and the list
     * reposted only when one was found, so a second close tap with none left posts nothing.
     */
    private fun handleBrilaVanCloseClick() {
        viewModelScope.launch(coroutineContext) {
            val index = listingWidgets.indexOfFirst { it is HPBrilaVanWidgetConfig }
            if (index != -1) {
                listingWidgets.removeAt(index)
                listingWidgetsSnapshot.clear()
                listingWidgetsSnapshot.addAll(listingWidgets)
                listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
            }
        }
    }

    private fun trackEventWithSource(bannerId: Int) {
        cleverTapTracking("hp_listing_exigency_tap", mapOf("banner_id" to bannerId))
    }

    /**
     * The banner action runs before tracking; tracking needs a bannerId, which is converted to
     * Int.
     */
    private fun handleExigencyBannerClick(config: HPExigencyBannerWidgetConfig?) {
        config?.banner?.let { handleBannerAction(it) }
        config?.banner?.bannerId?.let { trackEventWithSource(it.toInt()) }
    }

    /**
     * Must run after the selection has been resolved, since it posts selectedCategory and
     * selectedSubCategory and builds widgets marked from them. While categories is null it returns
     * before posting anything.
     */
    private fun updateCategoryWidgets() {
        if (categories == null) return
        categoryEvent.postValue(selectedCategory)
        subCategoryEvent.postValue(selectedSubCategory)
        // The interactor returns a pair: the first list holds category-level filter widgets, the
        // second the sub-category widgets of the selected category.
        val (filterWidgets, subCategoryWidgets) = interactor.getFilterConfigs(
            categories!!,
            selectedCategory,
            selectedSubCategory,
            this
        )
        this.categoryWidgets.clear()
        this.categoryWidgets.addAll(filterWidgets)
        this.sectionWidgets.clear()
        this.sectionWidgets.addAll(subCategoryWidgets)
        widgetsLiveData.postValue(HeaderUtils.copyList(this.sectionWidgets))
        // Runs after sectionWidgets has been replaced, so the posted index refers to the new
        // sub-category list.
        updateSelectedSubCategoryIndex()
    }

    private fun handleCtaClick(config: HPCTAWidgetConfig?) {
        config?.cta?.action?.let { handleCtaAction(it) }
    }

    private fun showFullScreenVideo(config: HPFullScreenVideoActivity.FullScreenVideoConfig?) {
        fullScreenVideoEvent.value = config
    }

    /**
     * Filter params and the filter query are computed synchronously before the job launches;
     * updateUIAndLoadProducts calls this before its product job, so the product request reads the
     * new interactor.extraParams.
     */
    private fun updateFilters() {
        filtersJob?.cancel()
        interactor.extraParams = buildFilterParams()
        interactor.listingSource = buildFilterQuery()
        filtersJob = viewModelScope.launch(coroutineContext) {
            // The sub-category's filtersEndpoint wins over the category's; when neither resolves,
            // no request is made and the capsules shown earlier stay.
            val endpoint = resolveValue(selectedSubCategory?.filtersEndpoint)
                ?: resolveValue(selectedCategory?.filtersEndpoint)
                ?: return@launch
            val filterSuffix = interactor.listingSource
            // The filter query is appended directly: endpoint /filters with selected names A and B
            // becomes /filtersAB; a blank query leaves the endpoint unchanged.
            val url = if (filterSuffix != null && !filterSuffix.isBlank()) endpoint + interactor.listingSource else endpoint
            val response = repository.getFilterCapsules(url, interactor.extraParams, interactor.referenceData)
            // On error the capsule list and invalidStateData keep their earlier values.
            if (response.error != null) {
                errorEvent.postValue(response.error)
                return@launch
            }
            val filters = response.data?.response?.filters
            // Kept for the filter options bottom sheet opened from a dropdown capsule.
            invalidStateData = response.data?.response?.noSearchResultFound
            val capsuleWidgets = interactor.getFilterCapsuleConfigs(filters, this@HPListingVM)
            filterCapsuleWidgets.clear()
            filterCapsuleWidgets.addAll(capsuleWidgets)
            sectionsLiveEvent.postValue(HeaderUtils.copyList(filterCapsuleWidgets))
            // The scroll reset is posted only when at least one capsule widget was built.
            if (filterCapsuleWidgets.size > 0) {
                scrollPositionEvent.postValue(0)
            }
        }
    }

    private fun trackBannerTap() {
        cleverTapTracking("hp_listing_bannerV2_tap")
    }

    /**
     * OFFER_DETAILS_BOTTOM_SHEET fetches a popup from the Endpoint field of the action data and
     * shows it as a notification; every other action type becomes a redirection with the action's
     * data and tracking params. A null CTA, action or action type does nothing.
     */
    private fun handleCartOfferClicked(cta: CTA?) {
        val actionType = cta?.action?.actionType ?: return
        if (actionType == "OFFER_DETAILS_BOTTOM_SHEET") {
            val actionDataJson = JsonUtils.toJson(cta.action?.actionData)
            // The action data is serialized and parsed back into a JsonObject so the Endpoint
            // field can be read as a string.
            val endpoint = HPNetworkUtil.gson.fromJson(actionDataJson, JsonObject::class.java)?.get("Endpoint")?.asString
            viewModelScope.launch(coroutineContext) {
                loadingEvent.postValue(true)
                val url = NetworkConstants.Endpoints.BASE_URL + endpoint
                val params = HashMap<String, Any>()
                // GET request on the offer endpoint, parsed into a PopupPOJO
                val response: HPResponse<PopupPOJO> = try {
                    val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
                    if (apiResponse.isSuccessful) {
                        val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                        val data: PopupPOJO? = try {
                            HPNetworkUtil.gson.fromJson<PopupPOJO>(json, object : TypeToken<PopupPOJO>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        HPResponse(data, null, HeaderUtils.headersToMap(apiResponse.headers()))
                    } else {
                        // A non-success response keeps the server's error body when it parses into
                        // HPError, otherwise uses an empty HPError; the message is then replaced
                        // by the one mapped from the status code, and the url and code are
                        // attached.
                        val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                        val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                            ?: HPError()
                        error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                        error.url = url
                        error.statusCode = apiResponse.code()
                        HPResponse(null, error, HeaderUtils.headersToMap(apiResponse.headers()))
                    }
                } catch (e: Exception) {
                    // Any exception thrown by the request or response handling becomes an error
                    // response with no headers, so the caller only checks isSuccess.
                    HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
                }
                // The loader is cleared before the outcome is checked, so both the failure and
                // success paths hide it.
                loadingEvent.postValue(false)
                if (!response.isSuccess()) {
                    // A failure shows a toast only when the error carries one; otherwise it ends
                    // silently.
                    response.error?.error?.toast?.let { toastEvent.postValue(it) }
                    return@launch
                }
                val popupResponse = response.data?.response ?: return@launch
                // Nothing is posted when the popup response is missing or PopupController cannot
                // parse it.
                PopupController.parsePopup(popupResponse)?.let { notificationEvent.postValue(it) }
            }
        } else {
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                cta.action?.actionType.orEmpty(),
                JsonUtils.toJson(cta.action?.actionData),
                trackingParams = JsonUtils.toJson(cta.action?.trackingParams)
            )
        }
    }

    /**
     * Tracking happens only when HeaderUtils maps the action to an event name; the payload holds
     * just the screen source.
     */
    private fun trackAddToCartAction(action: HPAddToCartViewV2.Action?) {
        val eventName = HeaderUtils.getAddToCartEventName(action) ?: return
        val payload = HashMap<String, Any?>()
        payload["source"] = screenSourceName()
        cleverTapTracking(eventName, payload)
    }

    /**
     * Reads SearchSource as a string from the action data; a null action, missing key or failed
     * parse sets searchSource to null, so the previous source is overwritten in every case.
     */
    private fun updateSearchSource(actionData: JsonElement?) {
        var source: String? = null
        val jsonObject = actionData?.asJsonObject
        if (jsonObject != null) {
            try {
                if (jsonObject.has("SearchSource")) {
                    source = HPNetworkUtil.gson.fromJson<String>(
                        jsonObject.get("SearchSource")?.asString,
                        object : TypeToken<String>() {}.type
                    )
                }
            } catch (e: Exception) {
            }
        }
        searchSource = source
    }

    /**
     * INPUT_BOX_EDIT actions are skipped; a product without id is skipped too. The cart update is
     * tracked right after launching, before it completes.
     */
    private fun handleHorizontalAddToCart(config: HPHorizontalProductWidgetConfig?, widgets: List<HPWidgetConfig>) {
        if (config?.addToCartAction is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
        val product = config?.product ?: return
        val productId = product.productId ?: return
        productJobsById[productId]?.cancel()
        productJobsById[productId] = viewModelScope.launch(coroutineContext) {
            interactor.updateHorizontalProductCart(widgets, config, product, this@HPListingVM)
        }
        trackAddToCartAction(config.addToCartAction)
    }

    /**
     * Opens product details with ProductId and Source as JSON and passes the screen source and
     * image path; tracking uses -1 when the product id is null.
     */
    private fun handleHorizontalProductClick(item: HPHorizontalProductWidgetConfig?) {
        if (item == null) return
        val actionData =
            JsonUtils.toJson(JsonUtils.toJsonObject("ProductId" to item.product?.productId, "Source" to getSourceName()))
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "PRODUCT_DETAILS", actionData, arrayOf(screenSourceName(), item.product?.imagePath)
        )
        trackProductTap(item.product?.productId ?: -1)
    }

    /**
     * Resolves the new selection from action data: CategoryId, falling back to EntityId, picks the
     * category, and SubCategoryId, falling back to SubEntityId, picks its sub-category. With
     * categoryId 7 absent from the list, the first category and its first sub-category are chosen;
     * null action data leaves the selection unchanged.
     */
    private fun updateSelectedCategoryAndSubCategoryAfterSwitchCategory(actionData: JsonElement?) {
        val jsonObject = actionData?.asJsonObject ?: return
        var categoryId: Int? = try {
            if (jsonObject.has("CategoryId")) {
                // The field is read as a string and parsed as Int, so "12" gives 12; a non-numeric
                // value throws and becomes null, which lets the fallback key be tried.
                HPNetworkUtil.gson.fromJson<Int>(jsonObject.get("CategoryId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (e: Exception) {
            null
        }
        if (categoryId == null) {
            categoryId = try {
                if (jsonObject.has("EntityId")) {
                    HPNetworkUtil.gson.fromJson<Int>(jsonObject.get("EntityId")?.asString, object : TypeToken<Int>() {}.type)
                } else null
            } catch (e: Exception) {
                null
            }
        }
        var subCategoryId: Int? = try {
            if (jsonObject.has("SubCategoryId")) {
                HPNetworkUtil.gson.fromJson<Int>(jsonObject.get("SubCategoryId")?.asString, object : TypeToken<Int>() {}.type)
            } else null
        } catch (e: Exception) {
            null
        }
        if (subCategoryId == null) {
            subCategoryId = try {
                if (jsonObject.has("SubEntityId")) {
                    HPNetworkUtil.gson.fromJson<Int>(jsonObject.get("SubEntityId")?.asString, object : TypeToken<Int>() {}.type)
                } else null
            } catch (e: Exception) {
                null
            }
        }
        // With categories not loaded both the category and sub-category become null.
        val categoryList = categories
        val category: CategoryV2? = if (categoryList != null) {
            // Only the first match is used when several categories share the id.
            val matches = categoryList.filter { it.categoryId == categoryId }
            if (matches.size > 0) matches[0] else categoryList.getOrNull(0)
        } else {
            null
        }
        var subCategory: SubCategoryV2? = null
        if (category != null) {
            val subCategories = category.subCategories
            if (subCategories != null) {
                // A category without a sub-category list leaves subCategory null.
                val matches = subCategories.filter { it.id == subCategoryId }
                subCategory = if (matches.size > 0) matches[0] else subCategories.getOrNull(0)
            }
        }
        selectedCategory = category
        selectedSubCategory = subCategory
    }

    /**
     * Dropdown capsules open the FILTER_OPTIONS bottom sheet with the capsule and the last invalid
     * state data; a SelectableOption capsule toggles in place and reloads products. Other filter
     * types are ignored.
     */
    private fun handleFilterCapsuleClick(capsule: FilterCapsule?) {
        if (capsule == null) return
        val filterType = capsule.toFilterType()
        if (filterType == FilterType.SelectOptionsDropdown || filterType == FilterType.SelectRadioOptionsDropdown) {
            val data = HPListingInteractor.FilterOptionsBottomSheetData(capsule, invalidStateData)
            redirectionEvent.value = RedirectionController.RedirectionAction2("FILTER_OPTIONS", JsonUtils.toJson(data))
        } else if (filterType == FilterType.SelectableOption) {
            // The capsule and its first filter entry flip together, true to false or false to
            // true; a null isSelected stays null, so such a capsule is not counted by
            // buildFilterParams.
            val newSelected = capsule.isSelected?.let { !it }
            capsule.isSelected = newSelected
            capsule.filterData?.getOrNull(0)?.isSelected = newSelected
            // Index 0 is updated because a selectable capsule's state lives in its first filter
            // entry.
            interactor.updateFilterCapsule(capsule, 0, this.filterCapsuleWidgets)
            updateUIAndLoadProducts()
        }
    }

    /**
     * The banner tap is tracked even when the action is null.
     */
    private fun handleGenericBannerClick(action: CTAAction?) {
        if (action != null) {
            handleCtaAction(action)
        }
        trackBannerTap()
    }

    /**
     * Builds the same PRODUCT_DETAILS redirection as the horizontal card click, from the listing
     * product config.
     */
    private fun handleListingProductClick(config: HPListingProductWidgetConfig?) {
        if (config == null) return
        val actionData =
            JsonUtils.toJson(JsonUtils.toJsonObject("ProductId" to config.product?.productId, "Source" to getSourceName()))
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "PRODUCT_DETAILS", actionData, arrayOf(screenSourceName(), config.product?.imagePath)
        )
        trackProductTap(config.product?.productId ?: -1)
    }

    /**
     * A null config is passed through to the interactor unchanged.
     */
    private fun handleOutOfStockNotifyMe(config: HPListingProductWidgetConfig?) {
        viewModelScope.launch(coroutineContext) {
            interactor.notifyWhenInStock(config, this@HPListingVM)
        }
    }

    /**
     * ENDPOINT actions first send their tracking params, then parse the action data into
     * EndPointData, merge Rating with the data's totalCount into it and call handleEndPoint with
     * the data's own source, or an empty identifier; any other action type is redirected.
     */
    private fun handlePostEndpoint(data: HpRatingType1Data) {
        val action = data.action ?: return
        if (action.actionType == "ENDPOINT") {
            val totalRatings = data.totalCount
            val trackingParams = action.trackingParams
            if (trackingParams != null) {
                JsonUtils.toJson(trackingParams)?.let { AnalyticsTracker.trackFromJson(it) }
            }
            val actionDataJson = JsonUtils.toJson(action.actionData)
            var endPointData: EndPointData? = null
            if (actionDataJson != null) {
                try {
                    endPointData = GsonProvider.getInstance()
                        .fromJson<EndPointData>(actionDataJson, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val payload = JsonUtils.hpMapOf("Rating" to totalRatings)
            interactor.mergeDataIntoJson(endPointData, payload)
            handleEndPoint(endPointData, endPointData?.source ?: "")
        } else {
            handleRedirection(action)
        }
    }

    /**
     * The second constructor argument is always true here; getProductRequestName returns null
     * unless a subclass overrides it.
     */
    private fun handleProductRequestClick() {
        val data = HPProductRequestIntr.ProductRequestData(getProductRequestName(), true)
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "REQUEST_NEW_PRODUCT",
            dataPassing = arrayOf<Any?>(screenSourceName(), data)
        )
    }

    /**
     * CTA actions and banners share handleListingRedirection, each passing its own type, data and
     * tracking params.
     */
    private fun handleCtaAction(action: CTAAction) {
        handleListingRedirection(action.actionType, action.actionData, action.trackingParams)
    }

    private fun handleBannerAction(banner: Banner) {
        handleListingRedirection(banner.actionType, banner.actionData, banner.trackingParams)
    }

    /**
     * SEARCH_QUERY is forwarded with a new payload of only Title and SearchQuery and dropped when
     * the query is null or empty. SWITCH_CATEGORY stays on this screen: it changes the selection
     * and reloads but, unlike onCategoryClick, keeps the capsule selection and reference data.
     * Every other type is forwarded with the screen source.
     */
    private fun handleListingRedirection(actionType: String?, actionData: JsonElement?, trackingParams: JsonElement?) {
        if (actionType == null) return
        if (actionType == "SEARCH_QUERY") {
            val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
            val title = actionData?.asJsonObject?.get("Title")?.asString
            if (searchQuery != null && searchQuery.length != 0) {
                val data = JsonObject()
                data.addProperty("Title", title)
                data.addProperty("SearchQuery", searchQuery)
                redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                    "SEARCH_QUERY",
                    data.toString(),
                    trackingParams = JsonUtils.toJson(trackingParams)
                ))
            }
        } else if (actionType == "SWITCH_CATEGORY") {
            // The search source is read from the category selected before the switch, since the
            // selection changes on the next line.
            updateSearchSource(selectedCategory?.action?.actionData)
            updateSelectedCategoryAndSubCategoryAfterSwitchCategory(actionData)
            updateCategoryWidgets()
            updateUIAndLoadProducts()
        } else {
            redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                actionType,
                JsonUtils.toJson(actionData),
                arrayOf(screenSourceName()),
                trackingParams = JsonUtils.toJson(trackingParams)
            ))
        }
    }

    /**
     * SEARCH_QUERY and VIEW_SIMILAR both open SIMILAR_PRODUCT_POPUP with the query; VIEW_SIMILAR
     * also passes the whole action data as JSON. Any other type, or an empty query, does nothing.
     */
    private fun handleSimilarProducts(action: CTAAction) {
        val actionType = action.actionType
        val actionData = action.actionData
        val trackingParams = action.trackingParams
        if (actionType == "SEARCH_QUERY") {
            val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
            if (searchQuery != null && searchQuery.length != 0) {
                redirectionEvent.value = RedirectionController.RedirectionAction2(
                    "SIMILAR_PRODUCT_POPUP",
                    dataPassing = arrayOf<Any?>(
                        screenSourceName(),
                        HPSimilarProductsFragment.HPSimilarProductData(
                            searchQuery, "Similar items for you", "SIMILAR_PRODUCTS", "similar_products"
                        )
                    ),
                    trackingParams = JsonUtils.toJson(trackingParams)
                )
            }
        } else if (actionType == "VIEW_SIMILAR") {
            val searchQuery = actionData?.asJsonObject?.get("SearchQuery")?.asString
            if (searchQuery != null && searchQuery.length != 0) {
                val trackingJson = JsonUtils.toJson(trackingParams)
                val similarData = if (actionData != null) JsonUtils.toJson(actionData) else null
                redirectionEvent.value = RedirectionController.RedirectionAction2(
                    "SIMILAR_PRODUCT_POPUP",
                    dataPassing = arrayOf<Any?>(
                        screenSourceName(),
                        HPSimilarProductsFragment.HPSimilarProductData(
                            searchQuery, "Similar items for you", "SIMILAR_PRODUCTS", "similar_products", similarData
                        )
                    ),
                    trackingParams = trackingJson
                )
            }
        }
    }

    private fun trackProductTap(productId: Int) {
        cleverTapTracking("hp_product_tap", mapOf("product_id" to productId, "source" to "listing"))
    }

    /**
     * DISMISS sends the CTA's tracking params, then calls handleEndPoint with the identifier
     * DISMISS_TOP_CARD, which endPointSuccess matches by removing the first listing widget, where
     * updateUIAndLoadProducts places the top card. Other action types are redirected.
     */
    private fun handleSearchTopCardClick(primaryCta: CTA?) {
        if (primaryCta == null) return
        val action = primaryCta.action
        if (action == null || action.actionType == null) return
        if (primaryCta.action?.actionType == "DISMISS") {
            val trackingParams = primaryCta.action?.trackingParams
            val trackingJson = if (trackingParams != null) JsonUtils.toJson(trackingParams) else null
            if (trackingJson != null) {
                AnalyticsTracker.trackFromJson(trackingJson)
            }
            val actionDataJson = JsonUtils.toJson(primaryCta.action?.actionData)
            var endPointData: EndPointData? = null
            if (actionDataJson != null) {
                try {
                    endPointData = GsonProvider.getInstance()
                        .fromJson<EndPointData>(actionDataJson, object : TypeToken<EndPointData>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            handleEndPoint(endPointData, "DISMISS_TOP_CARD")
        } else {
            primaryCta.action?.let { handleRedirection(it) }
        }
    }

    /**
     * loadingEvent4 is separate from the loadingEvent used around network calls; category and
     * sub-category taps set it to false.
     */
    private fun setLoadingState(isLoading: Boolean) {
        loadingEvent4.value = isLoading
    }

    /**
     * Groups the ids of selected filter entries by the capsule's searchParamName and joins them
     * with commas: two selected capsules named brand with ids 3 and 5 give brand mapped to "3,5".
     * The set drops repeated ids and keeps first-seen order; unselected capsules or ones without a
     * param name are skipped.
     */
    private fun buildFilterParams(): HashMap<String, String> {
        val selectedValues = HashMap<String, MutableSet<Any>>()
        val filterConfigs = filterCapsuleWidgets.filterIsInstance<HPFilterCapsuleWidgetConfig>()
        for (config in filterConfigs) {
            val capsule = config.filterCapsule
            val paramName = capsule.searchParamName
            if (capsule.isSelected == true && paramName != null) {
                val values = selectedValues[paramName] ?: LinkedHashSet()
                capsule.filterData?.forEach { data ->
                    val filterId = data.id
                    if (data.isSelected == true && filterId != null) {
                        values.add(filterId)
                    }
                }
                selectedValues[paramName] = values
            }
        }
        val params = HashMap<String, String>()
        for ((key, value) in selectedValues) {
            params[key] = value.joinToString(",")
        }
        return params
    }

    /**
     * Concatenates the names of the selected entries with no separator, under the same capsule
     * rules as buildFilterParams plus a non-null id and name; names A and B give AB, and no
     * selection gives an empty string.
     */
    private fun buildFilterQuery(): String {
        val buffer = StringBuffer("")
        val filterConfigs = filterCapsuleWidgets.filterIsInstance<HPFilterCapsuleWidgetConfig>()
        for (config in filterConfigs) {
            val capsule = config.filterCapsule
            val paramName = capsule.searchParamName
            if (capsule.isSelected == true && paramName != null) {
                capsule.filterData?.forEach { data ->
                    if (data.isSelected == true && data.id != null && data.name != null) {
                        buffer.append(data.name)
                    }
                }
            }
        }
        return buffer.toString()
    }

    /**
     * Returns true at once when categories are already loaded. Otherwise fetches them, pushes page
     * type and app mode to the interactor, and posts header events; when the response carries an
     * empty state it is posted and false is returned, leaving categories null so the next resume
     * fetches again.
     */
    private suspend fun initializeCategoriesIfNeeded(): Boolean {
        if (categories != null) return true
        loadingEvent.postValue(true)
        val url = NetworkConstants.Endpoints.BASE_URL + apiEndpoint
        // The reference data passed in the bundle is sent as query parameters; with none, an empty
        // map is sent.
        val params: Map<String, Any> = interactor.referenceData?.toMap() ?: emptyMap()
        // GET request on the listing endpoint, parsed into a CategoriesPOJOV2
        val response: HPResponse<CategoriesPOJOV2> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val data: CategoriesPOJOV2? = try {
                    HPNetworkUtil.gson.fromJson<CategoriesPOJOV2>(json, object : TypeToken<CategoriesPOJOV2>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.headersToMap(apiResponse.headers()))
            } else {
                val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                    ?: HPError()
                error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, HeaderUtils.headersToMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }
        val categoriesResponse = response.data?.response
        interactor.setPageType(categoriesResponse?.pageType)
        interactor.setAppModeInfo(categoriesResponse?.appModeInfo)
        // True only when the interactor's page type is exactly MY_LIST.
        myListEvent.postValue(interactor.getPageType() == "MY_LIST")
        appModeEvent.postValue(categoriesResponse?.appModeInfo)
        val emptyState = categoriesResponse?.emptyState
        if (emptyState != null) {
            emptyStateEvent.postValue(emptyState)
            loadingEvent.postValue(false)
            return false
        }
        // Posting null clears an empty state shown by an earlier load.
        emptyStateEvent.postValue(null)
        categories = categoriesResponse?.categories
        cartOfferEvent.postValue(categoriesResponse?.cta)
        titleEvent2.postValue(categoriesResponse?.title)
        // The header is allowed unless hideHeader is exactly true, so a missing field allows it.
        allowFlagEvent.postValue(!(categoriesResponse?.hideHeader == true))
        searchHeaderEvent.postValue(categoriesResponse?.searchHeader)
        categoryTrackingId = categoriesResponse?.trackingId
        loadingEvent.postValue(false)
        return true
    }

    /**
     * The similar-items CTA is handled first; a VIEW_SIMILAR primary CTA is handled as well, so
     * both may open the similar products popup.
     */
    private fun handleViewSimilarClick(config: HPListingProductWidgetConfig?) {
        config?.product?.similarItemsCTA?.action?.let { handleSimilarProducts(it) }
        val actionType = config?.product?.primaryCta?.action?.actionType
        if (actionType == "VIEW_SIMILAR" && config != null) {
            config.product?.primaryCta?.action?.let { handleSimilarProducts(it) }
        }
    }

    /**
     * Order matters: reference data is replaced before the reload so the product request uses the
     * new ReferenceId; the search source comes from the previously selected sub-category; capsules
     * are cleared before updateUIAndLoadProducts so updateFilters builds empty filter params; cart
     * offers run after the selection changes so they encode the new products endpoint.
     */
    private fun onSubCategoryClick(config: HPFilterSubCategoryV2WidgetConfig) {
        val subCategory = config.subCategory
        setLoadingState(false)
        setMediaVideoStopped(false)
        resetTrackingParams(subCategory?.action)
        updateSearchSource(selectedSubCategory?.action?.actionData)
        updateSelectedCategoryAndSubCategoryAfterSwitchCategory(subCategory?.action?.actionData)
        updateCategoryWidgets()
        clearFilterCapsuleSelection()
        updateUIAndLoadProducts()
        // getCartOffers suspends until the cart discount is stored, so updateCartDiscount reads
        // the fresh page.
        viewModelScope.launch(coroutineContext) {
            getCartOffers()
            updateCartDiscount(interactor.cartDiscount?.cartDiscount?.page)
        }
        trackSubCategoryTap(subCategory?.id ?: -1, subCategory?.name ?: "")
    }

    /**
     * A null action is set as is.
     */
    private fun redirect(action: RedirectionController.RedirectionAction2?) {
        redirectionEvent.value = action
    }

    /**
     * Rebuilds interactor.referenceData from ReferenceId, ReferenceType and every TrackingMetadata
     * entry, each read as a string. The map is replaced, not merged: action data holding
     * ReferenceId 9 and metadata pos 2 yields exactly ReferenceId and pos, and a null action
     * yields an empty map.
     */
    private fun resetTrackingParams(action: CTAAction?) {
        val jsonObject = action?.actionData?.asJsonObject
        val referenceId: String? = if (jsonObject != null) {
            try {
                if (jsonObject.has("ReferenceId")) {
                    HPNetworkUtil.gson.fromJson<String>(
                        jsonObject.get("ReferenceId")?.asString,
                        object : TypeToken<String>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val referenceType: String? = if (jsonObject != null) {
            try {
                if (jsonObject.has("ReferenceType")) {
                    HPNetworkUtil.gson.fromJson<String>(
                        jsonObject.get("ReferenceType")?.asString,
                        object : TypeToken<String>() {}.type
                    )
                } else null
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        val trackingMetadata = jsonObject?.get("TrackingMetadata")?.asJsonObject
        val params = HashMap<String, Any>()
        if (referenceId != null) {
            params["ReferenceId"] = referenceId
        }
        if (referenceType != null) {
            params["ReferenceType"] = referenceType
        }
        if (trackingMetadata != null) {
            for (key in trackingMetadata.keySet()) {
                val value = trackingMetadata.get(key)?.asString
                if (value != null) {
                    params[key] = value
                }
            }
        }
        interactor.referenceData = params
    }

    /**
     * Posts only the first selected index; when none is selected nothing is posted and the
     * previous index stays.
     */
    private fun updateSelectedSubCategoryIndex() {
        for (i in sectionWidgets.indices) {
            val widget = sectionWidgets.get(i)
            if ((widget as HPFilterSubCategoryV2WidgetConfig).isSelected) {
                selectedIndexEvent.postValue(i)
                return
            }
        }
    }

    private fun trackCartImageTap() {
        trackScreenEvent("hp_cart_image_tap")
    }

    /**
     * Only CounterChange actions produce an event name; other counter actions are not tracked.
     */
    private fun trackStepperAction(action: HPStepperView.CounterAction?) {
        val eventName = (action as? HPStepperView.CounterChange)?.let { AppUtils.stepperEventName(it) } ?: return
        val payload = HashMap<String, Any?>()
        payload["source"] = getSourceName()
        cleverTapTracking(eventName, payload)
    }

    private fun trackSubCategoryTap(subCategoryId: Int, subCategoryName: String) {
        cleverTapTracking(
            "hp_listing_sub_cat_tap",
            mapOf(
                "category_id" to subCategoryId,
                "category_name" to subCategoryName
            )
        )
    }

    private fun trackCartIconTap() {
        cleverTapTracking("hp_cart_icon_tap", mapOf("source" to "listing"))
    }

    /**
     * Same per-product cancellation as the horizontal cards, but without tracking; a product
     * without id is ignored.
     */
    private fun handleAddToCartClick(config: HPListingProductWidgetConfig) {
        val productId = config.product?.productId ?: return
        productJobsById[productId]?.cancel()
        productJobsById[productId] = viewModelScope.launch(coroutineContext) {
            interactor.updateListingProductCart(config, this@HPListingVM)
        }
    }

    /**
     * Resets the selection flags only; no widgets are reposted, and the next updateFilters builds
     * parameters from the cleared state.
     */
    fun clearFilterCapsuleSelection() {
        val filterConfigs = filterCapsuleWidgets.filterIsInstance<HPFilterCapsuleWidgetConfig>()
        for (config in filterConfigs) {
            val capsule = config.filterCapsule
            capsule.isSelected = false
            capsule.filterData?.forEach { data ->
                data.isSelected = false
            }
        }
    }

    fun removeHorizontalObservers() {
        horizontalObserver.deleteObservers()
    }

    /**
     * Stores the offer page in the interactor's cart discount, which stays unchanged when no cart
     * discount is held, then posts a non-blank title and, when the page has banners, their widgets
     * and its selectedIndex. A null offer posts nothing.
     */
    fun updateCartDiscount(offer: CartDiscountPage?) {
        val endpoint = apiEndpoint
        if (endpoint != null && endpoint.contains("MY_LIST")) return
        interactor.cartDiscount?.cartDiscount?.page = offer
        val title = offer?.title
        if (title != null && !title.isBlank()) {
            searchQueryEvent.postValue(title)
        }
        if (offer != null) {
            val banners = offer.banners
            if (banners != null) {
                val bannerWidgets = interactor.getBannerConfigs(banners, offer.bannerType, this)
                sectionWidgetsEvent.postValue(if (bannerWidgets != null) HeaderUtils.copyList(bannerWidgets) else null)
                offer.selectedIndex?.let { itemCountEvent.postValue(it.toInt()) }
            }
        }
    }

    fun setLoaderVisible(isVisible: Boolean) {
        loaderEvent.value = isVisible
    }

    /**
     * Waits one second and requests the CATALOGUE popup; a missing response or unparsed popup
     * posts nothing.
     */
    fun fetchPopupConfig() {
        viewModelScope.launch(coroutineContext) {
            delay(1000L)
            val response = repository.getPopupConfig("CATALOGUE")
            val popupResponse = response.data?.response
            if (popupResponse != null) {
                PopupController.parsePopup(popupResponse)?.let { notificationEvent.postValue(it) }
            }
        }
    }

    /**
     * Applies each filter entry index of the capsule to the capsule widgets, then reloads; a
     * capsule with no entries skips the updates but still reloads.
     */
    fun updateFilterCapsuleState(selectedCapsule: FilterCapsule?) {
        if (selectedCapsule == null) return
        val count = selectedCapsule.filterData?.size ?: 0
        for (i in 0 until count) {
            interactor.updateFilterCapsule(selectedCapsule, i, filterCapsuleWidgets)
        }
        updateUIAndLoadProducts()
    }

    /**
     * Both the cart image and cart icon tap events are sent for one tap.
     */
    fun handleCartIconClick() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "CART",
            dataPassing = arrayOf<Any?>(screenSourceName())
        )
        trackCartImageTap()
        trackCartIconTap()
    }

    /**
     * The interactor replaces the product in listingWidgets, then the whole list is reposted.
     */
    fun updateProductInList(updatedProduct: ProductV2) {
        interactor.updateProduct(updatedProduct, listingWidgets)
        listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
    }

    /**
     * Re-resolves the current selection against the loaded categories by id, so category and
     * sub-category objects from the bundle are replaced by list entries; a missing id falls back
     * to the first category or first sub-category.
     */
    protected open fun updateSelectedCategoryAndSubCategory() {
        val categoryList = categories
        val category: CategoryV2? = if (categoryList != null) {
            val matches = categoryList.filter { it.categoryId == selectedCategory?.categoryId }
            if (matches.size > 0) matches[0] else categoryList.getOrNull(0)
        } else {
            null
        }
        var subCategory: SubCategoryV2? = null
        if (category != null) {
            val subCategories = category.subCategories
            if (subCategories != null) {
                val matches = subCategories.filter { it.id == selectedSubCategory?.id }
                subCategory = if (matches.size > 0) matches[0] else subCategories.getOrNull(0)
            }
        }
        selectedCategory = category
        selectedSubCategory = subCategory
    }

    /**
     * Runs only when the last page reported more items. Loader widgets are appended and shown at
     * once, and the running productsJob is cancelled, so a pending load is dropped for this page.
     */
    open fun updateUIAndLoadMoreProducts(pageIndex: Int) {
        if (productsLoaded != true) return
        listingWidgets.addAll(interactor.getShimmerConfig())
        listingLiveData.value = HeaderUtils.copyList(listingWidgets)
        productsJob?.cancel()
        productsJob = viewModelScope.launch(coroutineContext) {
            // The sub-category's products endpoint wins over the category's, matching the
            // first-page request.
            val response = repository.getProducts(
                source = searchSource,
                pageNumber = pageIndex,
                referenceParams = interactor.referenceData,
                endpoint = selectedSubCategory?.productsEndpoint ?: selectedCategory?.productsEndpoint,
                filterParams = interactor.extraParams,
                listingType = interactor.getListingType(),
                categoryPositionId = interactor.getCategoryPositionId()
            )
            val productResponse = response.data?.response
            val sections = productResponse?.sections
            if (!sections.isNullOrEmpty()) {
                productsLoaded = productResponse.hasMore
                val productWidgets = interactor.getSectionConfigs(sections, pageIndex, this@HPListingVM)
                // Remove the pagination loader widgets added before the request
                val widgets = listingWidgets
                // The trailing loaders appended above are removed: with 23 widgets and 3 loaders
                // the range is 20 to 23, and only indices 0 to 19 are kept. With no loaders both
                // ends are equal and nothing is removed.
                val loaderRange = IntRange(
                    listingWidgets.size - interactor.getShimmerConfig().size,
                    listingWidgets.size
                )
                val fromIndex = loaderRange.first
                val toIndex = loaderRange.last
                if (fromIndex != toIndex) {
                    if (fromIndex >= widgets.size) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex >= size ${widgets.size}")
                    }
                    if (toIndex > widgets.size) {
                        throw IndexOutOfBoundsException("toIndex $toIndex > size ${widgets.size}")
                    }
                    if (fromIndex > toIndex) {
                        throw IndexOutOfBoundsException("fromIndex $fromIndex > toIndex $toIndex")
                    }
                    val kept = widgets.filterIndexed { index, _ -> index < fromIndex || index > toIndex }
                    widgets.clear()
                    widgets.addAll(kept)
                }
                listingWidgets.addAll(productWidgets)
                // When this was the last page, a non-blank sub-category CTA is appended as a CTA
                // widget, otherwise the product request widget.
                if (productsLoaded != true) {
                    val ctaText = selectedSubCategory?.cta?.text
                    if (ctaText != null && !ctaText.isBlank()) {
                        val config = HPCTAWidgetConfig(selectedSubCategory?.cta)
                        config.vm = this@HPListingVM
                        listingWidgets.add(config)
                    } else {
                        val config = interactor.getProductRequestConfig(getProductRequestName(), this@HPListingVM)
                        listingWidgets.add(config)
                    }
                }
                listingWidgetsSnapshot.clear()
                listingWidgetsSnapshot.addAll(listingWidgets)
                listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
                trackListingShown(selectedCategory?.categoryId ?: -1, selectedCategory?.name ?: "", pageIndex)
            } else {
                // A failed or empty page takes its loader widgets away again.
                listingWidgets.subList(listingWidgets.size - interactor.getShimmerConfig().size, listingWidgets.size).clear()
                listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
                errorEvent.postValue(response.error)
            }
        }
    }

    /**
     * Resets the list to loaders, marks loading with productsLoaded false, rebuilds filters, then
     * restarts the product job; within it communications and page one are requested concurrently,
     * products are posted first and banner events after.
     */
    open fun updateUIAndLoadProducts() {
        listingWidgets.clear()
        listingWidgets.addAll(interactor.getShimmerConfigs())
        listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
        progressEvent3.postValue(null)
        productsLoaded = false
        updateFilters()
        productsJob?.cancel()
        productsJob = viewModelScope.launch(coroutineContext) {
            // A second call within 100 ms cancels this job during the delay, so only the last call
            // sends requests.
            delay(100L)
            communicationsDeferred = async {
                repository.getCommunications(categoryTrackingId).data?.response
            }
            productDeferred = async {
                repository.getProducts(
                    source = searchSource,
                    pageNumber = 1,
                    referenceParams = interactor.referenceData,
                    endpoint = selectedSubCategory?.productsEndpoint ?: selectedCategory?.productsEndpoint,
                    filterParams = interactor.extraParams,
                    listingType = interactor.getListingType(),
                    categoryPositionId = interactor.getCategoryPositionId()
                )
            }
            val page = 1
            val response = productDeferred?.await()
            val productResponse = response?.data?.response
            val sections = productResponse?.sections
            // With no sections, an error is posted when present, otherwise the response's invalid
            // state; the communications result is then not awaited and no banner events are
            // posted.
            if (sections == null || sections.isEmpty()) {
                if (response?.error != null) {
                    errorEvent.postValue(response.error)
                    return@launch
                }
                if (sections != null && !sections.isEmpty()) {
                    return@launch
                }
                invalidStateEvent.postValue(productResponse?.invalidStateData)
                return@launch
            }
            // Records whether more pages exist; updateUIAndLoadMoreProducts checks this before
            // paging.
            productsLoaded = productResponse.hasMore
            val productWidgets = interactor.getSectionConfigs(sections, 1, this@HPListingVM)
            val topCard = interactor.getSearchTopCardConfig(productResponse.topCard, this@HPListingVM)
            progressEvent3.postValue(null)
            // The loaders are cleared and the top card, when present, goes to index 0, which
            // DISMISS_TOP_CARD handling in endPointSuccess removes.
            listingWidgets.clear()
            if (topCard != null) {
                listingWidgets.add(topCard)
            }
            listingWidgets.addAll(productWidgets)
            // When page one is also the last page, the same trailing CTA or product request widget
            // is appended as in paging.
            if (productsLoaded != true) {
                val ctaText = selectedSubCategory?.cta?.text
                if (ctaText != null && !ctaText.isBlank()) {
                    val config = HPCTAWidgetConfig(selectedSubCategory?.cta)
                    config.vm = this@HPListingVM
                    listingWidgets.add(config)
                } else {
                    val config = interactor.getProductRequestConfig(getProductRequestName(), this@HPListingVM)
                    listingWidgets.add(config)
                }
            }
            listingWidgetsSnapshot.clear()
            listingWidgetsSnapshot.addAll(listingWidgets)
            listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
            // Awaited only after products are posted; a failed communications request yields null
            // and every banner event below posts null.
            val communicationsResponse = communicationsDeferred?.await()
            val siteWideMessage = communicationsResponse?.siteWideMessage
            val siteWideMessageConfig = if (siteWideMessage != null) {
                HPSiteWideMessageWidgetConfig(siteWideMessage).apply {
                    vm = this@HPListingVM
                }
            } else {
                null
            }
            val mediaBanner = communicationsResponse?.mediaBanner
            val imageTextBannerConfig = if (mediaBanner != null) {
                HPImageTextBannerWidgetConfig(mediaBanner).apply {
                    vm = this@HPListingVM
                }
            } else {
                null
            }
            // The interactor builds the carousel config from the communications response, which
            // may be null.
            val carouselConfig = interactor.getCarouselBannerWidgetConfigData(communicationsResponse?.carouselBanner, this@HPListingVM)
            siteWideMessageEvent.postValue(siteWideMessageConfig)
            imageTextBannerEvent.postValue(imageTextBannerConfig)
            carouselEvent.postValue(carouselConfig)
            trackListingShown(selectedCategory?.categoryId ?: -1, selectedCategory?.name ?: "", page)
        }
    }

    /**
     * Skipped for MY_LIST endpoints. Sends sourcePage CATEGORY, the products endpoint of the
     * selection as Base64 under SearchQuery, and saved PostbackParams, then stores the result.
     */
    suspend fun getCartOffers() {
        val endpoint = apiEndpoint
        if (endpoint != null && endpoint.contains("MY_LIST")) return
        val productsEndpoint = selectedSubCategory?.productsEndpoint ?: selectedCategory?.productsEndpoint
        val nonEmptyEndpoint = if (productsEndpoint != null) productsEndpoint.takeIf { it.isNotEmpty() } else null
        // Base64.DEFAULT appends a line break, so an endpoint abc is sent as YWJj followed by a
        // newline; an empty or null endpoint omits SearchQuery.
        val encodedQuery = if (nonEmptyEndpoint != null) {
            Base64.encodeToString(nonEmptyEndpoint.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        } else {
            null
        }
        val url = NetworkConstants.Endpoints.cartOffersUrl()
        val params = HashMap<String, Any>()
        params["sourcePage"] = "CATEGORY"
        if (encodedQuery != null) {
            params["SearchQuery"] = encodedQuery
        }
        val postbackParams = SessionManager.getPostbackParams()
        if (postbackParams != null) {
            params["PostbackParams"] = postbackParams
        }
        // GET request on the cart offers endpoint, parsed into a CartDiscountPOJO
        val response: HPResponse<CartDiscountPOJO> = try {
            val apiResponse = ApiServiceProvider.getApiService().get(url, params, HashMap<String, String>())
            if (apiResponse.isSuccessful) {
                val json = HPNetworkUtil.gson.toJson(apiResponse.body())
                val data: CartDiscountPOJO? = try {
                    HPNetworkUtil.gson.fromJson<CartDiscountPOJO>(json, object : TypeToken<CartDiscountPOJO>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(data, null, HeaderUtils.headersToMap(apiResponse.headers()))
            } else {
                val errorJson = if (apiResponse.errorBody() != null) apiResponse.errorBody()!!.string() else null
                val error = (if (errorJson != null) HPNetworkUtil.gson.fromJson(errorJson, HPError::class.java) else null)
                    ?: HPError()
                error.errorMessage = NetworkErrorMapper.getErrorMessage(apiResponse.code())
                error.url = url
                error.statusCode = apiResponse.code()
                HPResponse(null, error, HeaderUtils.headersToMap(apiResponse.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.toHPError(url, e), null)
        }
        // A failed request stores null, so later reads of cartDiscount see no page or aero bars;
        // the returned postback params are saved for the next call and the offer cache is cleared.
        interactor.cartDiscount = response.data?.response
        SessionManager.setPostbackParams(interactor.cartDiscount?.cartDiscount?.postbackParams)
        interactor.getCartOfferCache().clear()
    }

    /**
     * Several branches use hard casts: action_dismiss_cta_click,
     * action_filter_sub_category_v2_click, action_filter_add_to_cart_click and
     * action_filter_category_click. Senders must pass exactly that type or the cast throws.
     * Other actions go to the base handling (the horizontal cards' similar, view-more and notify-me
     * taps, the site-wide message's CTA), which ignores unknown ones.
     */
    override fun <T> handleWidgetAction(action: String, data: T) {
        when (action) {
            "ACTION_HORIZONTAL_CLICK" -> handleHorizontalProductClick(data as? HPHorizontalProductWidgetConfig)
            "action_exigency_banner_click" -> handleExigencyBannerClick(data as? HPExigencyBannerWidgetConfig)
            "ACTION_VIEW_SIMILAR_PRODUCT_CLICK" -> handleViewSimilarClick(data as? HPListingProductWidgetConfig)
            "action_dismiss_cta_click" -> handleAeroBarDismiss(data as HPAeroBarWidgetConfig)
            "ACTION_ORDER_SCHEDULING_ICON_CLICK" -> {
                (data as? CTAAction)?.let { handleRedirectionWithEndpointHandling(it, "ORDER_SCHEDULING") }
            }
            "ACTION_LISTING_ADD_TO_MY_LIST" -> handleAddToMyListClick(data as? HPListingProductWidgetConfig)
            "ACTION_SUBTITLE_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "WIDGET_BODY_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                // Passes listingWidgets so the interactor can update the card within the current
                // list.
                handleHorizontalAddToCart(data as? HPHorizontalProductWidgetConfig, listingWidgets)
            }
            "action_primary_cta_click" -> handleSearchTopCardClick(data as? CTA)
            "action_media_video_stop" -> setMediaVideoStopped(data as? Boolean)
            "action_banner_click" -> {
                (data as? HPImageTextBannerWidgetConfig)?.imageTextBanner?.action?.let { handleBannerClick(it) }
            }
            "action_dismiss_click" -> handleSearchTopCardClick(data as? CTA)
            "TEXT_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "action_secondary_cta_click" -> handleSearchTopCardClick(data as? CTA)
            "ACTION_NUDGE_ENDPOINT_CLICK" -> {
                // The action comes from the product's tag CTA; its identifier
                // ACTION_NUDGE_ENDPOINT_CLICK matches the branch in endPointSuccess that defers to
                // the base handling.
                val nudgeAction = (data as? HPListingProductWidgetConfig)?.product?.tag?.cta?.action
                handleRedirectionWithEndpointHandling(nudgeAction, "ACTION_NUDGE_ENDPOINT_CLICK")
            }
            "ACTION_RATING_CHANGE" -> (data as? HpRatingType1Data)?.let { handlePostEndpoint(it) }
            "action_media_image_click" -> redirect(data as? RedirectionController.RedirectionAction2)
            "action_announcement_error_close_click" -> handleBrilaVanCloseClick()
            "ACTION_OUT_OF_STOCK_NOTIFY_CLICK" -> handleOutOfStockNotifyMe(data as? HPListingProductWidgetConfig)
            "action_cart_offer_text_clicked" -> handleCartOfferClicked(data as? CTA)
            "ACTION_PRODUCT_REQUEST_CLICK" -> handleProductRequestClick()
            "BODY_WIDGET_7_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                // The widget sends a callback, which is run with the shared horizontalObserver;
                // any other data type is ignored.
                @Suppress("UNCHECKED_CAST")
                (data as? (HorizontalProductObserver) -> Unit)?.invoke(horizontalObserver)
            }
            "TEXT_WIDGET4_BODY_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "IMAGE_TEXT_WIDGET12_BODY_CLICK" -> (data as? CTAAction)?.let { handleCtaAction(it) }
            "action_generic_banner_type_2" -> handleGenericBannerClick(data as CTAAction?)
            "ACTION_CTA_CLICK" -> handleCtaClick(data as? HPCTAWidgetConfig)
            "listing_action_track_add_to_cart" -> trackStepperAction(data as? HPStepperView.CounterAction)
            "ACTION_LISTING_ITEM_CLICK" -> handleListingProductClick(data as? HPListingProductWidgetConfig)
            "action_filter_sub_category_v2_click" -> onSubCategoryClick(data as HPFilterSubCategoryV2WidgetConfig)
            "ACTION_ATTRIBUTE_CLICK" -> (data as? CTAAction)?.let { handleRedirection(it) }
            "action_section_click" -> {
                (data as? HPSectionWidgetConfig)?.section?.action?.let { handleCtaAction(it) }
            }
            "action_filter_add_to_cart_click" -> handleAddToCartClick(data as HPListingProductWidgetConfig)
            "action_filter_capsule_click" -> handleFilterCapsuleClick(data as? FilterCapsule)
            "action_filter_category_click" -> onCategoryClick(data as HPFilterTalreTixConfig)
            "action_media_banner_click" -> {
                showFullScreenVideo(data as? HPFullScreenVideoActivity.FullScreenVideoConfig)
            }
            "action_aero_bar_cta_click" -> handleAeroBarCta(data as? CTA)
            else -> {
                // Unmatched actions go to the base view model.
                super.handleWidgetAction(action, data)
            }
        }
    }

    /**
     * ENDPOINT actions have their data parsed into EndPointData and passed to handleEndPoint with
     * the given identifier, which endPointSuccess uses for its branches, such as ORDER_SCHEDULING;
     * tracking params are sent afterwards. Other types are redirected with their data. A null
     * action or a null or empty type does nothing.
     */
    fun handleRedirectionWithEndpointHandling(action: CTAAction?, identifierIfActionTypeEndpoint: String = "") {
        if (action != null && action.actionType != null) {
            if (action.actionType.isNullOrEmpty()) return
            if (action.actionType == "ENDPOINT") {
                handleEndPoint(
                    HPNetworkUtil.gson.fromJson(action.actionData, EndPointData::class.java),
                    identifierIfActionTypeEndpoint
                )
                val trackingParams = action.trackingParams
                if (trackingParams != null) {
                    JsonUtils.toJson(trackingParams)?.let { AnalyticsTracker.trackFromJson(it) }
                }
                return
            }
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                action.actionType,
                JsonUtils.toJson(action.actionData),
                trackingParams = JsonUtils.toJson(action.trackingParams)
            )
        }
    }

    /**
     * A null action data shows nothing.
     */
    fun showSuccessPopup(actionData: PopupStatusActionData?) {
        if (actionData != null) {
            redirectionEvent.value = RedirectionController.RedirectionAction2(
                "SUCCESS_POPUP_WITH_BACKGROUND_LOTTIE",
                JsonUtils.toJson(actionData)
            )
        }
    }

    /**
     * The search icon tap is tracked after the redirection is emitted.
     */
    fun openSearch() {
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "SEARCH_SUGGESTION",
            dataPassing = arrayOf<Any?>(screenSourceName())
        )
        trackSearchIconTap()
    }

    /**
     * While a media video is stopped, requests to hide search are dropped; requests to show it
     * always pass.
     */
    fun setSearchVisible(isVisible: Boolean) {
        if (mediaVideoStopped && !isVisible) return
        searchVisibleEvent.value = isVisible
    }

    /**
     * Reads the screen arguments and clears categories so the next resume fetches the category
     * tree again. With a null bundle every field becomes null; a bundle without show_back_icon
     * gives false, as Bundle.getBoolean defaults to false.
     */
    override fun initArguments(bundle: Bundle?) {
        super.initArguments(bundle)
        apiEndpoint = bundle?.getString("intent_api_endpoint")
        showBackIcon = bundle?.getBoolean("show_back_icon")
        categories = null
        searchKeyword = bundle?.getString("intent_data_search_keyword")
        selectedCategory = bundle?.getParcelable<CategoryV2>("intent_data_selected_category")
        selectedSubCategory = bundle?.getParcelable<SubCategoryV2>("intent_data_selected_sub_category")
        // The category position id from the bundle reaches product requests until a category tap
        // resets it to null.
        interactor.setCategoryPositionId(bundle?.getString("intent_category_position_id"))
        searchSource = bundle?.getString("intent_data_source")
        val serializable = bundle?.getSerializable("intent_data_reference_params")
        // Reference params that are not a HashMap become null; resume later replaces them from the
        // selected action.
        @Suppress("UNCHECKED_CAST")
        interactor.referenceData = serializable as? HashMap<String, Any>
    }

    /**
     * Delegates to the base trackEvent with an optional property map.
     */
    protected fun cleverTapTracking(eventName: String, map: Map<String, Any?>? = null) {
        trackEvent(eventName, map)
    }

    /**
     * The config carries no category, so the selection stays as it is, reference data is cleared,
     * capsules are reset, the category position id is dropped and products reload for the current
     * selection.
     */
    fun selectAllCategories() {
        val config = HPFilterTalreTixConfig()
        config.isSelected = true
        onCategoryClick(config)
    }

    /**
     * Clearing categories first makes the following resume fetch the category tree again.
     */
    fun reloadCategories() {
        categories = null
        resume()
    }

    /**
     * Each product page shown is tracked with its category and page number; callers pass -1 and an
     * empty name without a selection.
     */
    protected fun trackListingShown(categoryId: Int, categoryName: String, pageNumber: Int) {
        cleverTapTracking(
            "hp_listing_shown",
            mapOf("category_id" to categoryId, "category_name" to categoryName, "page_number" to pageNumber)
        )
    }

    /**
     * Follows the same order as onSubCategoryClick and also clears the category position id before
     * the reload, so the product request no longer sends the one from the bundle.
     */
    protected open fun onCategoryClick(categoryConfig: HPFilterTalreTixConfig) {
        val category: CategoryV2? = categoryConfig.category
        setLoadingState(false)
        setMediaVideoStopped(false)
        resetTrackingParams(category?.action)
        updateSearchSource(selectedCategory?.action?.actionData)
        updateSelectedCategoryAndSubCategoryAfterSwitchCategory(category?.action?.actionData)
        updateCategoryWidgets()
        clearFilterCapsuleSelection()
        interactor.setCategoryPositionId(null)
        updateUIAndLoadProducts()
        viewModelScope.launch(coroutineContext) {
            getCartOffers()
            updateCartDiscount(interactor.cartDiscount?.cartDiscount?.page)
        }
        trackCategoryTap(category?.categoryId ?: -1, category?.name ?: "")
    }

    /**
     * Handles this screen's endpoint identifiers and returns; ACTION_NUDGE_ENDPOINT_CLICK and
     * unknown identifiers go to the base handler. SWITCH_APP_MODE saves the new mode and restarts
     * at HOME with the response action in a bundle; without an app mode nothing happens.
     */
    override fun endPointSuccess(successObj: JsonObject, api: String) {
        when (api) {
            "SWITCH_APP_MODE" -> {
                val json = JsonUtils.toJson(successObj)
                val pojo: AppModePOJO? = if (json != null) {
                    try {
                        GsonProvider.getInstance().fromJson<AppModePOJO>(json, object : TypeToken<AppModePOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val response = pojo?.response
                if (response != null) {
                    val appMode = response.appMode
                    if (appMode != null) {
                        SessionManager.setAppMode(appMode)
                        val action = response.action
                        val bundle = Bundle()
                        // Only the action type and action data are set; the other fields are null.
                        val fireBaseData = FireBaseData(
                            null,
                            action?.actionType,
                            JsonUtils.toJson(action?.actionData),
                            null,
                            null,
                            null
                        )
                        bundle.putParcelable("data", fireBaseData)
                        redirectionEvent.postValue(RedirectionController.RedirectionAction2(
                            "HOME",
                            dataPassing = arrayOf<Any?>(bundle)
                        ))
                        return
                    }
                }
                return
            }
            "ACTION_NUDGE_ENDPOINT_CLICK" -> {
                super.endPointSuccess(successObj, api)
                return
            }
            "POPUP_CTA_ACTION_TAP" -> {
                // A popup CTA success refetches categories and rebuilds the whole screen through
                // resume.
                reloadCategories()
                return
            }
            "DISMISS_TOP_CARD" -> {
                // Removes index 0, where updateUIAndLoadProducts places the top card.
                listingWidgets.removeAt(0)
                listingLiveData.postValue(HeaderUtils.copyList(listingWidgets))
                return
            }
            "PRODUCT_LISTING_PAGE_PRODUCT_RATING" -> {
                val json = JsonUtils.toJson(successObj)
                val pojo: ResponseActionPOJO? = if (json != null) {
                    try {
                        GsonProvider.getInstance()
                            .fromJson<ResponseActionPOJO>(json, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val responseData = pojo?.responseData
                // The updated product replaces the old one in the list before the returned action
                // runs.
                responseData?.product?.let { updateProductInList(it) }
                responseData?.action?.let { handleCtaAction(it) }
                return
            }
            "ORDER_SCHEDULING" -> {
                val json = JsonUtils.toJson(successObj)
                val pojo: ResponseActionPOJO? = if (json != null) {
                    try {
                        GsonProvider.getInstance()
                            .fromJson<ResponseActionPOJO>(json, object : TypeToken<ResponseActionPOJO>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // Only the returned action is used; a missing or unparsable response does nothing.
                pojo?.responseData?.action?.let { handleCtaAction(it) }
                return
            }
            else -> {
            }
        }
        super.endPointSuccess(successObj, api)
    }

    /**
     * The menu gets the category widgets, the selected category name, a listener and the
     * interactor's menu config, in that positional order.
     */
    fun openCategoryMenu() {
        val menuListener = object : HPCategoriesMenuPopup.PopupListener {
            // The menu reports its search icon as onCloseClicked.
            override fun onCloseClicked() {
                this@HPListingVM.openSearch()
            }

            override fun onCartClicked() {
                this@HPListingVM.handleCartIconClick()
            }
        }
        redirectionEvent.value = RedirectionController.RedirectionAction2(
            "CATEGORY_MENU_POPUP",
            dataPassing = arrayOf<Any?>(
                HeaderUtils.copyList(categoryWidgets),
                selectedCategory?.name,
                menuListener,
                interactor.getCategoryMenuConfig()
            )
        )
    }

    /**
     * The sub-category's source name wins over the category's; with neither, an empty string is
     * returned.
     */
    open fun getSourceName(): String {
        return resolveValue(selectedSubCategory?.sourceName)
            ?: resolveValue(selectedCategory?.sourceName)
            ?: ""
    }

    /**
     * Null counts as not stopped.
     */
    fun setMediaVideoStopped(isStopped: Boolean?) {
        mediaVideoStopped = isStopped == true
    }

    /** The carousel's video stops while paused and plays again once not. */
    fun setPlaybackPaused(paused: Boolean) {
        carouselPlayEvent.value = !paused
    }

    /**
     * Unlike resume, does not fetch categories or aero bars and reloads products even when an
     * empty state was shown; getCartOffers suspends, so updateCartDiscount reads the freshly
     * stored page.
     */
    fun refresh() {
        viewModelScope.launch(coroutineContext) {
            updateSelectedCategoryAndSubCategory()
            resetTrackingParams(selectedSubCategory?.action ?: selectedCategory?.action)
            updateCategoryWidgets()
            updateUIAndLoadProducts()
            getCartOffers()
            updateCartDiscount(interactor.cartDiscount?.cartDiscount?.page)
        }
    }

    /**
     * Posts the back icon, loads categories when needed, resolves the selection, rebuilds
     * reference data and category widgets, then stops if an empty state was returned. Otherwise
     * reloads products and, after cart offers arrive, updates the discount banners and aero bars.
     */
    open fun resume() {
        viewModelScope.launch(coroutineContext) {
            backIconEvent.postValue(showBackIcon)
            val initialized = initializeCategoriesIfNeeded()
            updateSelectedCategoryAndSubCategory()
            // Reference data from the bundle has already been used for the categories request
            // above; here it is replaced from the selected sub-category's action, or the
            // category's when no sub-category is selected.
            resetTrackingParams(selectedSubCategory?.action ?: selectedCategory?.action)
            updateCategoryWidgets()
            // Category widgets are still built before this check, though with categories null
            // updateCategoryWidgets returns without posting.
            if (!initialized) return@launch
            updateUIAndLoadProducts()
            getCartOffers()
            updateCartDiscount(interactor.cartDiscount?.cartDiscount?.page)
            updateAeroBars(interactor.cartDiscount?.aeroBarList)
        }
    }

    fun trackListingImpression() {
        trackScreenEvent("hp_product_listing_impression")
    }

    /**
     * Schedules a move to the next banner when the current one has a positive autoScrollInterval
     * in seconds and a next banner exists: with 3 banners, index 1 and interval 4, index 2 is
     * posted after 4000 ms, while index 2 schedules nothing. Any pending move is cancelled first.
     */
    fun scheduleOfferBannerScroll(index: Int) {
        pagingJob?.cancel()
        val interval = interactor.cartDiscount?.cartDiscount?.page?.banners?.getOrNull(index)?.autoScrollInterval
        val bannerCount = interactor.cartDiscount?.cartDiscount?.page?.banners?.size ?: 0
        val hasNext = bannerCount > index + 1
        if (interval != null && interval > 0 && hasNext) {
            pagingJob = viewModelScope.launch(coroutineContext) {
                delay(interval * 1000L)
                pageNumberEvent.postValue(index + 1)
            }
        }
    }

    fun trackSearchIconTap() {
        cleverTapTracking("hp_search_icon_tap", mapOf("source" to "listing"))
    }

    /**
     * Returns null here, which HPProductRequestIntr.ProductRequestData and the product request
     * widget receive unless a subclass overrides it.
     */
    protected open fun getProductRequestName(): String? {
        return null
    }

    /**
     * Sent with redirections and add-to-cart tracking; subclasses may override it.
     */
    protected open fun screenSourceName(): String {
        return "listing"
    }

    fun cancelPaging() {
        pagingJob?.cancel()
    }

    /**
     * Public entry to the CTA routing used for image text banner taps.
     */
    fun handleBannerClick(action: CTAAction) {
        handleCtaAction(action)
    }

    /**
     * Reloads products for the current selection and filters without refetching categories or cart
     * offers.
     */
    fun reload() {
        updateUIAndLoadProducts()
    }
}

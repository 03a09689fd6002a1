/*
 * Turns listing responses into widget configs for a listing screen, and holds the listing state
 * that later calls read: page type, app mode, reference data, banner order and a cart-offer cache.
 * Builders such as getProducts, getBannerConfigs and getFilterConfigs map response beans to
 * HPWidgetConfig objects. Each config gets a sortOrder and the passed view model, and most also
 * get the listing source tag. Lookup and update methods find cards in a config list by product id
 * or capsule parameter and change them in place. The suspend methods call the view model's
 * repository for cart, stock-notify and my-list actions, then post results and a copied widget
 * list through its LiveData events.
 */
package com.elsavo.app.v2.listing

import android.os.Parcelable
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView.AddingToCartStatus
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AeroBar
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CarouseBannerData
import com.elsavo.app.v2.beans.CartDiscountResponse
import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.beans.InvalidStateData
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.SearchTopCard
import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig.HPCarouselDataItem
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig.HPCarouselRvData
import com.elsavo.app.v2.widgets.hpcartofferwidget.HPCartOfferWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercapsule.HPFilterCapsuleWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltercategory.HPFilterTalreTixConfig
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2WidgetConfig
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpproductrequest.HPProductRequestWidgetConfig
import com.elsavo.app.v2.widgets.hpsearchtopcard.HPSearchTopCardWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.app.v2.beans.IngredientListMeta
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.network.NetworkConstants
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

/**
 * Open so that a subclass can override getProducts; the scope is passed straight to
 * BaseHPInteractor.
 */
open class HPListingInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    /**
     * Maps a banner id to the index where it first appeared; getBannerConfigs fills it only while
     * it is empty, so later banner lists are ordered against the first one seen.
     */
    val positionMap: MutableMap<Int, Int> = LinkedHashMap()
    /**
     * Read only through getReferenceIdAndType, which looks up its "ReferenceId" and
     * "ReferenceType" keys; null means neither value is sent.
     */
    var referenceData: HashMap<String, Any>? = null
    var extraParams: HashMap<String, String>? = null
    var sectionId: String? = null
    var sectionTitle: String? = null
    var listingSource: String? = null
    var cartDiscount: CartDiscountResponse? = null
    var appMode: AppModeInfo? = null

    /** The listing's page type from its categories response ("MY_LIST" for the user's list). */
    private var pageType: String? = null

    /** The category position passed in the screen's arguments; a category tap clears it. */
    private var categoryPositionId: String? = null

    /** Cart offers kept between fetches; emptied after every cart-offers fetch. */
    private val cartOfferCache: MutableMap<String, Any?> = HashMap()

    fun setPageType(pageType: String?) {
        this.pageType = pageType
    }

    fun getPageType(): String? = pageType

    fun setAppModeInfo(appModeInfo: AppModeInfo?) {
        appMode = appModeInfo
    }

    /** The listing type that the products request carries: the page type of the listing. */
    fun getListingType(): String? = pageType

    fun setCategoryPositionId(categoryPositionId: String?) {
        this.categoryPositionId = categoryPositionId
    }

    fun getCategoryPositionId(): String? = categoryPositionId

    /**
     * Returns the live map itself, so callers' writes and clears act on the interactor's cache.
     */
    fun getCartOfferCache(): MutableMap<String, Any?> = cartOfferCache

    /** The categories menu is styled by the listing's app mode. */
    fun getCategoryMenuConfig(): AppModeInfo? = appMode

    fun getReferenceIdAndType(): Pair<String?, String?> {
        // A present key is turned into text with toString, so a stored number such as 42 becomes
        // "42"; an absent key or a null map gives null.
        val referenceId = if (referenceData?.containsKey("ReferenceId") == true) referenceData?.get("ReferenceId").toString() else null
        val referenceType = if (referenceData?.containsKey("ReferenceType") == true) referenceData?.get("ReferenceType").toString() else null
        return referenceId to referenceType
    }

    /**
     * Parcelable so the selected capsule and its no-result state can be put into a bundle; both
     * default to null.
     */
    @Parcelize
    data class FilterOptionsBottomSheetData(val filterCapsule: FilterCapsule? = null, val noResultFoundData: InvalidStateData? = null) : Parcelable

    /**
     * Delegates to the base class's getWidgetConfigs, fixing the source tag to the listing's, so
     * page sections and the other builders share one tag.
     */
    fun getSectionConfigs(sections: List<WidgetSection>?, pageNo: Int, hPBaseV2ViewModel: BaseHPVM<*, *>): List<HPWidgetConfig> {
        return getWidgetConfigs(sections, tag = ResponseParser.SourceType.Listing.value, viewModel = hPBaseV2ViewModel, pageNo = pageNo)
    }

    /**
     * A single clickable shimmer placeholder, unlike getShimmerConfigs below, which returns five.
     */
    fun getShimmerConfig(): List<HPWidgetConfig> {
        return listOf(
            HPShimmerWidgetConfig().apply { isClickable = true }
        )
    }

    fun getShimmerConfigs(): List<HPWidgetConfig> {
        return listOf(
            HPShimmerWidgetConfig().apply { isClickable = true },
            HPShimmerWidgetConfig().apply { isClickable = true },
            HPShimmerWidgetConfig().apply { isClickable = true },
            HPShimmerWidgetConfig().apply { isClickable = true },
            HPShimmerWidgetConfig().apply { isClickable = true },
        )
    }

    /**
     * Returns null only for a null banner list; an empty list gives an empty config list.
     */
    fun getBannerConfigs(banners: List<HomeBannerData>?,offerCategory : String?, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig>? {
        if (banners == null)
            return null
        val list = ArrayList<HPWidgetConfig>()
        val sortedBanners = ArrayList<HomeBannerData>()
        // On the first call the incoming order is kept as is and recorded; a banner with no body
        // id is not recorded.
        if (positionMap.isEmpty()) {
            // Remember the first-seen position of each banner id
            banners.forEachIndexed { index, data ->
                data.body?.id?.let { positionMap[it.toInt()] = index }
            }
            sortedBanners.clear()
            sortedBanners.addAll(banners)
        } else {
            sortedBanners.clear()
            // Later calls sort by the recorded position; compareBy puts entries whose lookup is
            // null ahead of the rest and keeps their relative order.
            sortedBanners.addAll(banners.sortedWith(compareBy { positionMap[it.body?.id] }))
        }
        // The border is 0 only for "CATEGORY_OFFERS"; "CART_OFFERS", any other value and null all
        // keep 100.
        var border = 100f
        when(offerCategory){
            "CATEGORY_OFFERS" ->{
                border = 0f
            }
            "CART_OFFERS" ->{
                border = 100f
            }
        }
            // Each banner becomes one cart-offer widget whose sortOrder is its index after
            // sorting, so the first banner gets 0.
            sortedBanners.forEachIndexed { index, data ->
                list.add(HPCartOfferWidgetConfig(
                    data,
                    border).apply {
                    sortOrder = index
                    vm = viewModel
                    tag = ResponseParser.SourceType.Listing.value
                    impression = data.impressionTrackingData?.toImpressionData()
                })
            }
        return list
    }


    /**
     * Returns null when data is null; otherwise it always returns a carousel, even if no banner
     * could be built.
     */
    fun getCarouselBannerWidgetConfigData(data: CarouseBannerData?, viewModel: BaseHPVM<*, *>): HPCarouselWidgetConfig? {
        val list = mutableListOf<HPCarouselDataItem>()
        data?.bannerData?.forEach {
            // Only "media_banner" and "milestone_banner" entries are read; any other bannerType is
            // skipped and adds no item.
            when (it.bannerType) {
                "media_banner" -> {
                    // The section data is re-serialised to JSON and parsed again as the banner's
                    // own type; a parse error is printed and gives null.
                    val json = JsonUtils.toJson(it.bannerSectionData)
                    val data = if (json != null) {
                        try {
                            GsonProvider.gson().fromJson<MediaBannerData>(json, object : TypeToken<MediaBannerData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    val type = it.bannerType
                    val tracking = data?.impressionTrackingData
                    // A media item is added even when parsing failed, with a config holding null
                    // data and no impression.
                    list.add(HPCarouselDataItem(type, HPMediaBannerWidgetConfig(data).apply {
                        vm = viewModel
                        // The impression is set only when both the parsed banner and its tracking
                        // data are present.
                        impression = if (data == null || tracking == null) null else tracking.toImpressionData()
                        tag = ResponseParser.SourceType.Listing.value
                    }))
                }

                "milestone_banner" -> {
                    val json = JsonUtils.toJson(it.bannerSectionData)
                    val data = if (json != null) {
                        try {
                            GsonProvider.gson().fromJson<HomeBannerData>(json, object : TypeToken<HomeBannerData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else null
                    val type = it.bannerType
                    // A failed milestone parse still adds an item, but with a null config instead
                    // of a banner widget.
                    list.add(HPCarouselDataItem(type, data?.let { data ->
                        HPGenericBannerType2WidgetConfig(data).apply {
                            vm = viewModel
                            impression = data.impressionTrackingData?.toImpressionData()
                            tag = ResponseParser.SourceType.Listing.value
                        }
                    }))
                }
            }
        }
        // The carousel keeps the response's indicator and scroll settings together with the items
        // built above, in response order.
        return data?.let { HPCarouselWidgetConfig(HPCarouselRvData(list, it.indicatorConfig, it.scrollConfig)).apply {
            vm = viewModel
        } }
    }

    /**
     * The card is given sortOrder 0; a null card gives no widget.
     */
    fun getSearchTopCardConfig(data: SearchTopCard?, viewModel: BaseHPVM<*, *>): HPWidgetConfig? {
        return data?.let {
            HPSearchTopCardWidgetConfig(data).apply {
                vm = viewModel
                sortOrder = 0
            }
        }
    }

    /**
     * Returns the category row and the sub-category row as a pair; the second holds only the
     * sub-categories of the selected category.
     */
    fun getFilterConfigs(list: List<CategoryV2>, category: CategoryV2?, subCategory: SubCategoryV2?, viewModel: BaseHPVM<*, *>): Pair<MutableList<HPWidgetConfig>, MutableList<HPWidgetConfig>> {
        val filterConfigs = mutableListOf<HPWidgetConfig>()
        val subFilterConfigs = mutableListOf<HPWidgetConfig>()
        list.forEach {
            // Categories are matched by categoryId, so a null selection leaves none selected and
            // the sub-category row empty.
            val isSelected = category?.categoryId == it.categoryId
            filterConfigs.add(HPFilterTalreTixConfig(it, isSelected).apply {
                // sortOrder is read before the add, so configs number 0, 1, 2 and so on in list
                // order.
                sortOrder = filterConfigs.size
                vm = viewModel
            })
            // If two categories share the selected id, the sub-categories of both are appended to
            // the same row.
            if (isSelected) it.subCategories?.forEach { subData ->
                val subIsSelected = subCategory?.id == subData.id
                subFilterConfigs.add(HPFilterSubCategoryV2WidgetConfig(subData, subIsSelected).apply {
                    sortOrder = subFilterConfigs.size
                    vm = viewModel
                    tag = ResponseParser.SourceType.Listing.value
                    impression = subData.impressionTrackingData?.toImpressionData()
                })
            }
        }
        return Pair(filterConfigs, subFilterConfigs)
    }

    /**
     * A null list gives an empty result; each capsule's sortOrder is its index in the list.
     */
    fun getFilterCapsuleConfigs(list: List<FilterCapsule>?, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> {
        val filterConfigs = mutableListOf<HPWidgetConfig>()
        list?.forEachIndexed { index, data ->
            filterConfigs.add(HPFilterCapsuleWidgetConfig(filterCapsule = data).apply {
                vm = viewModel
                tag = ResponseParser.SourceType.Listing.value
                impression = data.impressionTrackingData?.toImpressionData()
                sortOrder = index
            })
        }
        return filterConfigs
    }

    /**
     * Example: a referenceId of "milk" gives the heading Can’t find "milk"? and the button
     * "Request this product"; a null or blank id gives the generic heading and "Request a
     * product".
     */
    fun getProductRequestConfig(referenceId: String? = null, hPBaseV2ViewModel: BaseHPVM<*, *>?): HPProductRequestWidgetConfig {
        val heading = if (!referenceId.isNullOrBlank()) "Can’t find \"$referenceId\"?" else "Looking for something else?"
        val subHeading = "Tell us and we’ll add it to the shop"
        val requestText = "Request ${if (!referenceId.isNullOrBlank()) "this" else "a"} product"
        return HPProductRequestWidgetConfig(heading, subHeading, requestText).apply {
            vm = hPBaseV2ViewModel
        }
    }

    fun getAeroBarConfigs(aeroBarList: List<AeroBar>, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> {
        val aeroBarConfigs = mutableListOf<HPWidgetConfig>()
        for ((index, data) in aeroBarList.withIndex()) {
            aeroBarConfigs.add(HPAeroBarWidgetConfig(data).apply {
                sortOrder = index
                vm = viewModel
                tag = ResponseParser.SourceType.Listing.value
                impression = data.impressionTrackingData?.toImpressionData()
            })
        }
        return aeroBarConfigs
    }

    /**
     * Also changes the passed products: a missing availableQty becomes 999 and requiredQty is
     * reset to 0 before the card is built.
     */
    open fun getProducts(list: List<ProductV2>?, pageNumber: Int = 1, from: Int = 0, trackingCode: String? = null, viewModel: BaseHPVM<*, *>): List<HPWidgetConfig> {
        val productConfigs = mutableListOf<HPWidgetConfig>()
        list?.withIndex()?.forEach {
            it.value.availableQty = it.value.availableQty ?: 999
            it.value.requiredQty = 0
            productConfigs.add(HPListingProductWidgetConfig(it.value).apply {
                vm = viewModel
                sortOrder = it.index
                pageNo = pageNumber
                // position is 1-based across pages: with from = 20 the first product of this page
                // gets 21.
                position = (from + it.index + 1)
                // A cart quantity above 0 shows a stepper with that count; 0, a negative value or
                // a missing quantity gives MaxReached.
                addingToCartStatus = it.value.quantity?.cartQuantity?.let { cartQuantity ->
                    if (cartQuantity > 0)
                        AddingToCartStatus.Stepper(cartQuantity)
                    else
                        AddingToCartStatus.MaxReached
                } ?: AddingToCartStatus.MaxReached
                impression = it.value.impressionTrackingData?.toImpressionData()
                tag = ResponseParser.SourceType.Listing.value
            })
        }
        return productConfigs
    }

    /**
     * Returns the product of the first listing card with this id; rail cards and other widgets are
     * not searched.
     */
    fun findProductById(productId: Int, rawConfigList: List<HPWidgetConfig>): ProductV2? {
        rawConfigList.forEach {
            if (it is HPListingProductWidgetConfig && it.product?.productId == productId) {
               return  it.product
            }
        }
        return null
    }


    /**
     * Changes only the first listing card with this id and stops there; a product not found leaves
     * the list unchanged.
     */
    fun updateAddingToCartStatus(productId: Int, productData: ProductV2?, addingToCartStatus: AddingToCartStatus, message: String?, rawConfigList: List<HPWidgetConfig>) {
        rawConfigList.forEach {
            if (it is HPListingProductWidgetConfig && it.product?.productId == productId) {
                it.addingToCartStatus = addingToCartStatus
                it.product = productData
                it.errorMessage = message
                return
            }
        }
    }

    /**
     * Every capsule with the same searchParamName is updated, not only the first one.
     */
    fun updateFilterCapsule(filterCapsule: FilterCapsule, selectedIndex: Int, rawConfigList: List<HPWidgetConfig>) {
        rawConfigList.filterIsInstance<HPFilterCapsuleWidgetConfig>().forEach {
            if (it.filterCapsule.searchParamName == filterCapsule.searchParamName) {
                // The item picked by selectedIndex is taken from the passed capsule; its selection
                // is copied onto the stored option with the same id.
                val listItem = filterCapsule.filterData?.getOrNull(selectedIndex)
                it.filterCapsule.filterData?.forEach { filterData ->
                    if (filterData.id == listItem?.id) {
                        filterData.isSelected = listItem?.isSelected
                        it.filterCapsule.isSelected = filterCapsule.isSelected
                    }
                }
            }
        }
    }

    fun updateProduct(productData: ProductV2, rawConfigList: List<HPWidgetConfig>) {
        rawConfigList.forEach {
            // A card must match both the product id and the app mode, so the same product in
            // another mode is left alone.
            if (it is HPListingProductWidgetConfig && it.product?.productId == productData.productId && it.product?.currentAppMode == productData.currentAppMode) {
                // Holds the card's previous product so its display fields can be copied onto the
                // new one below.
                val newData = it.product
                it.product = productData
                val qty = it.product?.quantity?.cartQuantity ?: 0
                val availableQty = it.product?.availableQty ?: 999
                // Example: cart quantity 0 with 0 in stock gives OutOfStock(0); quantity 0 with 5
                // in stock gives MaxReached; quantity 2 gives a stepper of 2 with stock 5.
                it.addingToCartStatus = when {
                    qty > 0 -> AddingToCartStatus.Stepper(qty, availableQty, 0)
                    availableQty > 0 -> AddingToCartStatus.MaxReached
                    else -> AddingToCartStatus.OutOfStock(qty)
                }
                // Keep the display fields of the previous product data
                it.product?.apply {
                    cardHeaderInfo=newData?.cardHeaderInfo
                    productCardType = newData?.productCardType
                    backgroundColor = newData?.backgroundColor
                    offerExclusionText = newData?.offerExclusionText
                    tag = newData?.tag
                    railMeta = newData?.railMeta
                    similarItemsCTA = newData?.similarItemsCTA
                    bottomCompositeCTA = newData?.bottomCompositeCTA
                }
            } else if (it is HPTelviDorWidgetConfig) {
                it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { it.product?.productId == productData.productId && it.product?.currentAppMode == productData.currentAppMode }
                    ?.forEach {
                        it.product = productData
                        it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, it)
                    }
            }
        }
    }

    /**
     * Returns the status of the first listing card with this id, or null if no listing card has
     * it.
     */
    fun getStepperStatus(productId: Int, rawConfigList: List<HPWidgetConfig>): AddingToCartStatus? {
        rawConfigList.forEach {
            if (it is HPListingProductWidgetConfig && it.product?.productId == productId) {
                return it.addingToCartStatus
            }
        }
        return null
    }

    /**
     * Sends the product's list action (with the stars given on the card, if any) to the
     * ingredient-list endpoint, then replaces the product's
     * ingredientListMeta with the server's "response" object; a missing or unreadable one clears
     * it. On failure the product is left as it is and only the error is shown. The card is then
     * redrawn, and an info bottom sheet carried by the new meta is opened.
     */
    suspend fun addToMyList(config: HPListingProductWidgetConfig, vm: HPListingVM<*, *>) {
        // Taken by reference, so the meta set below is seen by every holder of this product.
        val product = config.product
        // Absent values are left out; a blank SourcePage is dropped too.
        val params = HashMap<String, Any>().apply {
            product?.productId?.let { put("ProductId", it) }
            product?.ingredientListMeta?.action?.action?.let { put("Action", it) }
            product?.ingredientListMeta?.sourcePage?.takeIf { it.isNotBlank() }?.let { put("SourcePage", it) }
            config.selectedRating?.let { put("Rating", it) }
        }
        // doPut returns a body and an error; only a non-null error counts as a failure.
        val (body, error) = vm.repository.doPut(NetworkConstants.Endpoints.ingredientList, body = params)
        if (error != null) {
            vm.errorEvent.postValue(error)
            return
        }
        product?.ingredientListMeta = try {
            // The body is parsed as a JSON object and its "response" member is parsed again as the
            // meta; a missing member yields null.
            GsonProvider.gson().fromJson(body, JsonObject::class.java)?.get("response")?.let {
                GsonProvider.gson().fromJson(it, IngredientListMeta::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Redraws through the view model before the bottom sheet is posted, so the card shows the
        // new meta first.
        product?.let { vm.updateProductInList(it) }
        product?.ingredientListMeta?.infoBottomSheet?.let { infoBottomSheet ->
            vm.redirectionEvent.postValue(
                RedirectionController.RedirectionAction2("UNIVERSAL_LIST_BOTTOM_SHEET", JsonUtils.toJson(infoBottomSheet))
            )
        }
    }

    /**
     * Asks to be told when the product is back in stock. On success the first card of that
     * product is marked as scheduled, its top nudge says so, and the cards are redrawn. Without a
     * product id nothing is sent; otherwise loading shows while the request runs.
     */
    suspend fun notifyWhenInStock(config: HPListingProductWidgetConfig?, vm: HPListingVM<*, *>) {
        val productId = config?.product?.productId ?: return
        vm.loadingEvent.postValue(true)
        // The view model's source name goes with the product id so the request records where it
        // came from.
        val params = hashMapOf<String, Any>("Source" to vm.getSourceName(), "ProductId" to productId)
        val (_, error) = vm.repository.doPost(NetworkConstants.Endpoints.productNotify, body = params)
        if (error == null) {
            // Only the first listing card with this id is marked; rail cards of the same product
            // are not changed.
            vm.listingWidgets.filterIsInstance<HPListingProductWidgetConfig>()
                .firstOrNull { it.product?.productId == productId }?.product?.apply {
                    isInStockNotifScheduled = true
                    // Without a top nudge the flag is still set, but no text is shown.
                    topNudgeInfo = topNudgeInfo?.copy(text = "You will notify when it's in stock")
                }
            vm.listingLiveData.postValue(HeaderUtils.copyList(vm.listingWidgets))
        } else {
            vm.errorEvent.postValue(error)
        }
        // Sent on both branches, so loading always ends once the request returns.
        vm.loadingEvent.postValue(false)
    }

    /**
     * Syncs a listing card's stepper change with the cart. The card's cart quantity is the one
     * asked for: below 1 the product is deleted from the cart, otherwise set to it. The request
     * waits 750 ms, so a newer change of the same product (which cancels this job) sends only the
     * last quantity. On success the server's product replaces the card's, keeping the card's
     * display fields, and the stepper shows the new count within the stock; the cart count is
     * updated. On failure the error is shown and the cards are redrawn from the listing's state.
     */
    suspend fun updateListingProductCart(config: HPListingProductWidgetConfig, vm: HPListingVM<*, *>) {
        val productId = config.product?.productId ?: return
        // Nothing is sent for a card that has left the listing.
        val existing = findProductById(productId, vm.listingWidgets) ?: return
        // Read before the wait, so it is the quantity of this job's change.
        val quantity = config.product?.cartQuantity ?: 0
        // The wait is a suspension point: if the job is cancelled here, nothing is sent for this
        // change.
        delay(750)
        // The listing's reference id and type go with the cart request so the server can tie it to
        // the listing.
        val (referenceId, referenceType) = getReferenceIdAndType()
        val response = if (quantity < 1) {
            vm.repository.deleteFromCartV2(
                productId, vm.getSourceName(), referenceId = referenceId, referenceType = referenceType,
                pageNo = config.pageNo, index = config.position, inputType = config.inputType
            )
        } else {
            vm.repository.addToCartV2(
                quantity, productId, vm.getSourceName(), referenceId = referenceId, referenceType = referenceType,
                pageNo = config.pageNo, index = config.position, inputType = config.inputType,
                trackingData = config.product?.trackingData
            )
        }
        // A missing parsed response counts as failure even when no error was returned, and the
        // posted error may then be null.
        val result = response.data?.getResponse()
        if (result == null) {
            vm.errorEvent.postValue(response.error)
            // The redraw uses the listing's stored widgets, so the card goes back to the state
            // they hold.
            vm.listingLiveData.postValue(HeaderUtils.copyList(vm.listingWidgets))
            return
        }
        // If the server returns no product, the card keeps the product it already had.
        val product = result.product?.apply {
            bottomCompositeCTA = existing.bottomCompositeCTA
            cardHeaderInfo = existing.cardHeaderInfo
            backgroundColor = existing.backgroundColor
            offerExclusionText = existing.offerExclusionText
            tag = existing.tag
            railMeta = existing.railMeta
            similarItemsCTA = existing.similarItemsCTA
            searchQuery = existing.searchQuery
            ingredientListMeta = existing.ingredientListMeta
        } ?: existing
        // A missing stock value counts as 999, as in getProducts.
        val stock = product.availableQty ?: 999
        // Example: quantity 3 with stock 10 gives Stepper(3, 10, 0); quantity 0 with stock 10
        // gives MaxReached; quantity 0 with stock 0 gives OutOfStock(0).
        val status = when {
            quantity > 0 -> AddingToCartStatus.Stepper(quantity, stock, 0)
            stock > 0 -> AddingToCartStatus.MaxReached
            else -> AddingToCartStatus.OutOfStock(quantity)
        }
        // Clears any error message on the card along with the new status.
        updateAddingToCartStatus(productId, product, status, null, vm.listingWidgets)
        vm.listingLiveData.postValue(HeaderUtils.copyList(vm.listingWidgets))
        result.cartCount?.let { vm.cartCountEvent.postValue(it) }
        // The final product is also posted on its own, after the redraw and the cart count.
        vm.productDetailEvent.postValue(product)
    }

    /**
     * Syncs a horizontal rail card's add-to-cart change with the cart. Every rail card of the
     * product shows the asked quantity as loading at once; counter taps then wait 750 ms (a newer
     * tap cancels this job), a submitted typed quantity goes at once. requiredQty below 1 deletes
     * the product from the cart, otherwise sets it. The server's product (or, on failure, the
     * product as it was asked for) then goes into every card of it, out of loading; a failure
     * also shows the error. The cart count is updated on success.
     */
    suspend fun updateHorizontalProductCart(
        widgets: List<HPWidgetConfig>,
        config: HPHorizontalProductWidgetConfig,
        product: ProductV2,
        vm: HPListingVM<*, *>
    ) {
        val productId = product.productId ?: return
        // Collects the product's cards from every horizontal rail, so the same product in several
        // rails stays in step.
        val cards = widgets.filterIsInstance<HPTelviDorWidgetConfig>()
            .flatMap { it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>() ?: emptyList() }
            .filter { it.product?.productId == productId }
        // Stock is read before the cards get the new product, so the rail's known stock survives
        // the swap below.
        val stock = cards.firstOrNull()?.product?.availableQty
        cards.forEach {
            it.product = product
            it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(true, it)
        }
        vm.listingLiveData.postValue(HeaderUtils.copyList(widgets))
        // A typed quantity confirmed in the input box is sent at once; counter taps wait 750 ms,
        // during which a cancel stops the request.
        if (config.addToCartAction !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) delay(750)
        // requiredQty is the quantity asked for; null counts as 0 and so deletes the product from
        // the cart.
        val quantity = product.requiredQty ?: 0
        val response = if (quantity < 1) {
            vm.repository.deleteFromCartV2(productId, config.source, referenceId = config.referenceId,
                referenceType = config.referenceType, index = config.position, inputType = config.inputSource)
        } else {
            vm.repository.addToCartV2(quantity, productId, config.source, referenceId = config.referenceId,
                referenceType = config.referenceType, index = config.position, inputType = config.inputSource,
                trackingData = product.trackingData)
        }
        val result = response.data?.getResponse()
        // The server's product keeps the stock read earlier, or 999 if none was known; on failure
        // the asked-for product is used.
        val updated = result?.product?.apply { availableQty = stock ?: 999 } ?: product
        if (result == null) vm.errorEvent.postValue(response.error)
        // All matching cards leave the loading state whether or not the request succeeded.
        cards.forEach {
            it.product = updated
            it.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, it)
        }
        vm.listingLiveData.postValue(HeaderUtils.copyList(widgets))
        result?.cartCount?.let { vm.cartCountEvent.postValue(it) }
    }
}

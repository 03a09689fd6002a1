/*
 * Turns server-sent widget sections into an ordered list of widget configs and builds product
 * rails. curate switches on each section's type string, re-serialises its sectionData to JSON,
 * parses it into a type-specific bean, wraps that bean in a config and stamps shared fields such
 * as vm, tag, sortOrder, badgeCount, topSpace and impression; container types call curate again on
 * their children. Each product builder keeps only in-stock products and first runs three scans
 * that write offerCount, showDiscount and multiQuantity, which every card then copies, so those
 * fields reflect the last list scanned. Smaller helpers parse cart-update errors and merge a key
 * map into an endpoint's JSON body.
 */
package com.elsavo.app.v2.base

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.beans.CartUpdateErrorData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.FilterCapsuleData
import com.elsavo.app.v2.beans.HPAccordionWidget2Data
import com.elsavo.app.v2.beans.HPCheckboxCyviLix1Data
import com.elsavo.app.v2.beans.HPDropdownWidgetType1Data
import com.elsavo.app.v2.beans.HPFilterRailWidget1Data
import com.elsavo.app.v2.beans.HPHeaderTextWidget1Data
import com.elsavo.app.v2.beans.HPInputWidgetType2Data
import com.elsavo.app.v2.beans.HPSpaceData
import com.elsavo.app.v2.beans.HPTabWidgetType1Data
import com.elsavo.app.v2.beans.HPWidgetAddImagesData
import com.elsavo.app.v2.beans.HPWidgetCarouselType1Data
import com.elsavo.app.v2.beans.HPWidgetCommentBoxData
import com.elsavo.app.v2.beans.HPWidgetFilterText1Data
import com.elsavo.app.v2.beans.HPWidgetFlipperTextData
import com.elsavo.app.v2.beans.HPWidgetHeaderListData
import com.elsavo.app.v2.beans.HPWidgetHtmlTextData
import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.elsavo.app.v2.beans.HPWidgetProductCard1Data
import com.elsavo.app.v2.beans.HPWidgetProductCard2Data
import com.elsavo.app.v2.beans.HPWidgetProductCard3Data
import com.elsavo.app.v2.beans.HPWidgetProductRailType1Data
import com.elsavo.app.v2.beans.HPWidgetProductRailType2Data
import com.elsavo.app.v2.beans.HPWidgetProgress1Data
import com.elsavo.app.v2.beans.HPWidgetRailTextImage1Data
import com.elsavo.app.v2.beans.HPWidgetText2Data
import com.elsavo.app.v2.beans.HPWidgetText3Data
import com.elsavo.app.v2.beans.HPWidgetText4Data
import com.elsavo.app.v2.beans.HPWidgetText5Data
import com.elsavo.app.v2.beans.HPWidgetText6Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType10Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType12Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType1Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType3Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType4Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType5Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType6Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType7Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType8Data
import com.elsavo.app.v2.beans.HPWidgetTextImageType9Data
import com.elsavo.app.v2.beans.HPWidgetTextSeparator1Data
import com.elsavo.app.v2.beans.HPWidgetUniversalListType1Data
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.beans.HpRatingType2Data
import com.elsavo.app.v2.beans.HpWidgetRecorderData
import com.elsavo.app.v2.beans.ImageInfo
import com.elsavo.app.v2.beans.LayoutConfig
import com.elsavo.app.hpuikit.models.MarginsParams
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSection
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.beans.WidgetSection
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordion2WidgetConfig
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidgetConfig
import com.elsavo.app.v2.widgets.hpaudiorecorder.HpAudioRecorderWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidgetConfig
import com.elsavo.app.v2.widgets.hpdropdowntype1.HpDropdownType1WidgetConfig
import com.elsavo.app.v2.widgets.hpfilteroption.HPFilterOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFiltersRailType1WidgetConfig
import com.elsavo.app.v2.widgets.hpgenerictab.HpGenericTabWidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hpheadertexttype1.HpHeaderTextType1WidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hpimage.HpImageWidgetConfig
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidgetConfig
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2WidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard2.HpProductCard2WidgetConfig
import com.elsavo.app.v2.widgets.hpproductcard3.HpProductCard3WidgetConfig
import com.elsavo.app.v2.widgets.hpproductrailtype2.HpProductRail2WidgetConfig
import com.elsavo.app.v2.widgets.hpprogess1.HpProgress1WidgetConfig
import com.elsavo.app.v2.widgets.hprailtextimagetype1.HpRailTextImageType1WidgetConfig
import com.elsavo.app.v2.widgets.hprating2.HpRatingStar2WidgetConfig
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidgetConfig
import com.elsavo.app.v2.widgets.hpsection.HPSectionWidgetConfig
import com.elsavo.app.v2.widgets.hpspace.HPSpaceWidgetConfig
import com.elsavo.app.v2.widgets.hptabwidget1.HpTabType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype10.HpTextImageType10WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype12.HpTextImageType12WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype5.HpTextImageType5WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype6.HpTextImageType6WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype7.HpTextImageType7WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype9.HpTextImageType9WidgetConfig
import com.elsavo.app.v2.widgets.hptextseparator1.HpTextSeparator1WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpHtmlTextWidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpText2WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget3.HpText3WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget4.HpText4WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget5.HpText5WidgetConfig
import com.elsavo.app.v2.widgets.hptextwidget6.HpText6WidgetConfig
import com.elsavo.app.v2.widgets.hpuniversallisttype1.HpUniversalListType1WidgetConfig
import com.elsavo.app.v2.widgets.hpviewflipper.HpViewFlipperWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
// Builds filter-rail and product-rail widget configs from beans and runs the
// product checks they depend on.
// Curates a list of widget sections into widget configs.
open class BaseHPInteractor(appCoroutineScope: CoroutineScope? = null) {

    companion object {}

    private var names: List<String>? = null
    /**
     * Highest offer tier found by the last computeOfferCount call: -1 before any scan or after an
     * empty list, otherwise 0, 1 or 2. Product cards receive it as a constructor argument and
     * getOfferCount returns it, so a later scan affects only cards built after that scan.
     */
    private var offerCount: Int = -1
    /**
     * Becomes true in computeTagTextPresent when a scanned product has non-blank topNudgeInfo
     * text; cards receive it as isTagTextPresent and isTagTextPresent() returns it.
     */
    private var showDiscount: Boolean = false
    private var label: String? = null
    /**
     * Held only for setPageId and getPageId; no builder and no curate branch reads it.
     */
    private var pageId: String? = null
    /**
     * Set by checkMultiQuantity and copied into each card's isMultiQuantity. Like offerCount and
     * showDiscount it is shared instance state, so curating a page that holds several product
     * sections leaves it at the value from whichever section was scanned last.
     */
    private var multiQuantity: Boolean = false

    /**
     * Turns each filter-rail section into an item config that shares the rail's selected and
     * unselected styles. A null bean or null sections gives null, and an empty sections list gives
     * an empty list. Items are numbered from 1 through index, so the third item carries index 3.
     * The result is a MutableList returned as List.
     */
    private fun getFilterRailConfigs(
        widgetData: HPFilterRailWidget1Data?,
        widgetPosition: Int,
        tag: String?,
        vm: BaseHPVM<*, *>?,
    ): List<HPWidgetConfig>? = widgetData?.sections?.mapIndexed { index, item ->
        HpFilterRailItemWidgetConfig(
            filterRailItem = item,
            selectedConfig = widgetData.selectedConfig,
            unSelectedConfig = widgetData.unSelectedConfig,
            index = index + 1
        ).apply {
            this.vm = vm
            // sortOrder starts at 0, while index starts at 1.
            this.sortOrder = index
            // badgeCount receives widgetPosition, which curate passes as the rail section's own
            // index, while the rail config itself gets the caller's integer. For a rail at
            // position 2 inside a call with integer 7, every item carries 2 and the rail carries
            // 7.
            this.badgeCount = widgetPosition
            this.tag = tag
            // Each item's impression comes from that item's own tracking data, separately from the
            // rail's impression set in curate.
            this.impression = item.impressionTrackingData?.toImpressionData()
        }
    }?.toMutableList()

    /**
     * Builds the horizontal cards for a type-1 product rail. It returns null when vm is null, when
     * the bean is null or when products is null; if products exist but none is in stock it returns
     * an empty list. The three scans run on the filtered list before mapping, because each card
     * reads offerCount, showDiscount and multiQuantity as constructor arguments.
     */
    private fun getProductRailConfigs(
        widgetData: HPWidgetProductRailType1Data?,
        origin: String?,
        departmentId: String?,
        subCategoryId: String?,
        tag: String?,
        vm: BaseHPVM<*, *>?,
        badgeCount: Int,
    ): List<HPWidgetConfig>? {
        // Checked first because itemWidth below needs vm.getApplication() for the screen width.
        // curate still adds the rail config when this returns null, with a null card list.
        vm ?: return null
        // isInStock == true drops products whose flag is false or null, so products flagged true,
        // null and false leave one card. filter builds a new list but holds the same ProductV2
        // objects, so the writes below change the bean's own products.
        val products = widgetData?.products?.filter { it.isInStock == true }
        // Each scan resets its field before looping, so these calls replace values left by any
        // earlier list. All three are skipped when products is null, which leaves the old values
        // in place.
        products?.let { computeOfferCount(it) }
        products?.let { computeTagTextPresent(it) }
        products?.let { checkMultiQuantity(it) }

        // index here is the position among in-stock products only, so when the bean's first
        // product is out of stock, its second product becomes the card at position 1.
        return products?.mapIndexed { index, product ->
            product.apply {
                // Fall back to 999 when no available quantity is set
                this.availableQty = this.availableQty ?: 999
                // requiredQty is reset to 0 on each build, discarding whatever value the parsed
                // product carried.
                this.requiredQty = 0
            }
            // railPosition is fixed at 1 and position is one-based. For itemWidth, a screen width
            // of 1080 gives 1080 × 0.43 = 464.4, truncated by toInt to 464. ctaText is read from
            // UserSession.getSignedInUserResponse here, while buildProductsWidgetConfig and
            // buildProductWidgets read UserSession.fetchDetails.
            HPHorizontalProductWidgetConfig(
                product = product,
                railPosition = 1,
                position = index + 1,
                // Each card takes 43% of the screen width
                itemWidth = (ScreenUtils.getScreenWidth(vm.getApplication()) * 0.43f).toInt(),
                isTagTextPresent = showDiscount,
                source = origin,
                departmentId = departmentId,
                subCategoryId = subCategoryId,
                isMultiQuantity = multiQuantity,
                offerCount = offerCount,
                ctaText = UserSession.getSignedInUserResponse()?.outletDetails?.ctaText,
                padding = widgetData?.productCardMarginConfig
            ).apply {
                this.vm = vm
                this.sortOrder = index
                this.badgeCount = badgeCount
                // Assigned inside apply, after construction, because createAddToCartState takes
                // this finished config as its second argument.
                this.addToCartState =
                    HPHorizontalProductWidgetConfig.createAddToCartState(false, this)
                this.impression = product.impressionTrackingData?.toImpressionData()
                this.tag = tag
            }
        }?.toMutableList()
    }

    private var isReady = false
    private var index = -1
    private var tags: List<String>? = null
    private var title: String? = null

    /**
     * This turns server sections into widget configs in input order. Every recognised type adds
     * exactly one config, except PRODUCT_RAIL_TYPE_1, which adds none when it has no products.
     * sourceTag becomes containerReferenceId on every config, and integer becomes
     * containerWidgetSize where set. productScrollPosition is read only as scrollPosition of
     * HP_WIDGET_PRODUCT_CARD_4. hpvm becomes curatedHPVM.
     */
    fun curate(
        list: List<WidgetSection>?,
        config: LayoutConfig?,
        sourceTag: String?,
        hpvm: BaseHPVM<*, *>?,
        productScrollPosition: Int = 0,
        integer: Int?
    ): List<HPWidgetConfig> {

        // Collects this call's configs in input order. Recursive calls return their own lists,
        // which the container branches copy into the container's children instead of adding them
        // here.
        val result = arrayListOf<HPWidgetConfig>()

        // index counts every section, including those whose type matches no branch and so add
        // nothing, because the when has no else. sortOrder can therefore skip numbers:
        // [HP_WIDGET_IMAGE_1, an unknown type, HP_WIDGET_HTML_TEXT] gives sortOrder 0 and 2. A
        // null list returns an empty result.
        list?.forEachIndexed { index, it ->

            when (it.sectionType) {

                "HP_WIDGET_PRODUCT_CARD_1" -> {

                    // Each branch parses in this shape: sectionData is turned back into a JSON
                    // string and decoded into the branch's bean type. A null JSON string skips
                    // decoding, and a Gson exception prints its stack trace; both leave the bean
                    // null, and the branch still adds its config with that null bean, so one
                    // malformed section does not stop the rest of the list.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProductCard1Data>(
                                json,
                                object :
                                    TypeToken<HPWidgetProductCard1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // innerWidgets starts empty, so a card whose bottom container is missing gets
                    // an empty child list rather than null.
                    val innerWidgets = arrayListOf<HPWidgetConfig>()
                    // Bottom-container children are curated recursively with a null config.
                    // integer is set to this card's position, so each child's containerWidgetSize
                    // holds the parent's index. productScrollPosition is left at its default of 0.
                    curate(
                        prDataBean?.bottomContainer?.sections,
                        null,
                        sourceTag,
                        hpvm,
                        integer = index
                    )
                        .forEach {
                            innerWidgets.add(it)
                        }
                    // The parent is created after its bottom-container children are curated and
                    // receives them as a finished list.
                    result.add(
                        HpProductCard1WidgetConfig(
                            prDataBean,
                            innerWidgets
                        ).apply {
                            // The stepper is disabled (out of stock) only when isStepperDisabled is
                            // exactly true. Otherwise it shows the quantity, up to the max, with
                            // quantity and max defaulting to 0 and 999.
                            addingToCartStatus = if (prDataBean?.isStepperDisabled == true) {
                                // Example: isStepperDisabled false, quantity 2 and no maxQuantity
                                // give Stepper(2, 999); isStepperDisabled true with quantity 5
                                // gives OutOfStock(5). A null bean takes the else branch and gives
                                // Stepper(0, 999).
                                HPStepperView.AddingToCartStatus.OutOfStock(prDataBean.quantity ?: 0)
                            } else {
                                HPStepperView.AddingToCartStatus.Stepper(
                                    prDataBean?.quantity ?: 0,
                                    prDataBean?.maxQuantity ?: 999
                                )
                            }
                            // This runs after addingToCartStatus is assigned on the same config,
                            // and `this` is passed in.
                            binaryAddToCartStatus = HpProductCard1WidgetConfig.createAddToCartState(false, this)
                            // Every branch that sets topSpace falls back to 0 for a missing
                            // spaceTop.
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            // badgeCount carries the caller's integer: whatever the top-level
                            // caller passed, possibly null, or the parent section's index inside a
                            // container.
                            badgeCount = integer
                            // impression is left null whenever the bean or its
                            // impressionTrackingData is missing. Every branch repeats this rule
                            // for its own bean.
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_PRODUCT_CARD_2" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProductCard2Data>(
                                json,
                                object :
                                    TypeToken<HPWidgetProductCard2Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // Card 2's width comes from WApplication.getAppContext() instead of hpvm, so
                    // it is computed even when hpvm is null; a screen width of 1080 gives 1080 ×
                    // 0.45 = 486.
                    result.add(
                        HpProductCard2WidgetConfig(
                            prDataBean,
                            (ScreenUtils.getScreenWidth(
                                WApplication.getAppContext()
                            ) * 0.45f).toInt()
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            sortOrder = index
                            badgeCount = integer
                            tag = sourceTag
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_PRODUCT_CARD_3" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProductCard3Data>(
                                json,
                                object :
                                    TypeToken<HPWidgetProductCard3Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The single product goes into a one-element list so that buildProductWidgets
                    // can build it; a missing product leaves the list empty.
                    val innerProduct = arrayListOf<ProductV2>()
                    prDataBean?.product?.let {
                        innerProduct.add(
                            it
                        )
                    }
                    // buildProductWidgets takes a non-null BaseHPVM, so without hpvm there is no
                    // inner card. With it, the call runs the three scans on this single product
                    // and overwrites offerCount, showDiscount and multiQuantity, passes index as
                    // the inner card's badgeCount, and hands the bean's source in as
                    // paddingNudgeBlock, which becomes the card's source because rail is null.
                    val innerWidget = if (hpvm != null) {
                        buildProductWidgets(
                            null,
                            innerProduct,
                            index,
                            sourceTag,
                            hpvm,
                            paddingNudgeBlock = prDataBean?.source
                        )
                    } else {
                        null
                    }
                    // Only the first built config is kept. It is null when hpvm is null, when the
                    // product is missing or not in stock, or when the first config is not a
                    // HPHorizontalProductWidgetConfig; the card is still added in every case.
                    val innerProductWidget =
                        if (!innerWidget.isNullOrEmpty()) innerWidget[0] as? HPHorizontalProductWidgetConfig else null

                    result.add(
                        HpProductCard3WidgetConfig(
                            prDataBean,
                            innerProductWidget
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_PRODUCT_CARD_4" -> {

                    // Card 4's section data is decoded straight into a ProductV2, with no wrapping
                    // bean.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<ProductV2>(
                                json,
                                object :
                                    TypeToken<ProductV2>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // The parsed product is changed in place before wrapping: a missing
                    // maxQuantity becomes 999 and minQuantity is forced to 0.
                    prDataBean?.also {
                        it.maxQuantity = it.maxQuantity ?: 999
                        it.minQuantity = 0
                    }

                    // This branch sets no badgeCount, and its stepper takes only the cart count,
                    // with no maximum argument.
                    result.add(
                        HPListingProductWidgetConfig(
                            prDataBean
                        ).apply {
                            vm = hpvm
                            sortOrder = index
                            // This is the only place productScrollPosition is read. Recursive calls
                            // never pass it, so product cards nested inside containers always get
                            // scrollPosition 0.
                            scrollPosition = productScrollPosition
                            // sectionSpaceTop keeps the raw spaceTop, null included, while
                            // topSpace holds the 0-defaulted value.
                            sectionSpaceTop = it.spaceTop
                            topSpace = it.spaceTop ?: 0
                            // The stepper shows only for a positive count. A count of 0, a null
                            // count or a failed parse gives the add button (MaxReached).
                            addingToCartStatus =
                                if (prDataBean?.quantity?.cartQuantity != null && prDataBean.quantity
                                        ?.cartQuantity!! > 0
                                ) HPStepperView.AddingToCartStatus.Stepper(
                                    prDataBean.quantity?.cartQuantity ?: 0
                                ) else HPStepperView.AddingToCartStatus.MaxReached
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                            tag = sourceTag
                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_1" -> {

                    // Label text 1 decodes into the atomic library's TextData rather than into a
                    // widget bean.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<TextData>(
                                json,
                                object : TypeToken<TextData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // No impression is assigned here, since this branch reads no tracking data
                    // from TextData.
                    result.add(
                        HpTextWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            sortOrder = index
                            badgeCount = integer
                            tag = sourceTag
                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_2" -> {

                    // Text widgets 2 to 6 and the text separator follow the common pattern with no
                    // extra processing of their beans.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText2Data>(
                                json,
                                object : TypeToken<HPWidgetText2Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpText2WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_3" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText3Data>(
                                json,
                                object : TypeToken<HPWidgetText3Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpText3WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_4" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText4Data>(
                                json,
                                object : TypeToken<HPWidgetText4Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpText4WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_5" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText5Data>(
                                json,
                                object : TypeToken<HPWidgetText5Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpText5WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_LABEL_TEXT_6" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetText6Data>(
                                json,
                                object : TypeToken<HPWidgetText6Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpText6WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_SEPARATOR_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetTextSeparator1Data>(
                                json,
                                object : TypeToken<HPWidgetTextSeparator1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    result.add(
                        HpTextSeparator1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_CHECKBOX_STEPPER_WIDGET_TYPE_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPCheckboxCyviLix1Data>(
                                json,
                                object : TypeToken<HPCheckboxCyviLix1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // updatedQty records the quantity as parsed, defaulting to 0, before any
                    // user change. isChecked is copied out of checkbox's checkedState and is false when it is
                    // missing.
                    prDataBean?.also {
                        it.stepperConfig?.also {
                            // The inner also shadows the outer `it`, so here `it` is stepperConfig
                            // itself, whose count seeds its own updatedQty.
                            it.updatedQty = it.count ?: 0
                        }
                    }
                    prDataBean?.also {
                        // This is a separate also block, so `it` is the bean again and isChecked
                        // is written on the bean, not on the checkbox.
                        it.isChecked =
                            it.checkbox?.checkedState ?: false
                    }

                    result.add(
                        HpCheckboxStepper1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            // The stepper is enabled only when state is exactly "enabled", which
                            // is case-sensitive. Any other value, or a failed parse, shows it
                            // disabled (OutOfStock).
                            addingToCartStatus =
                                if (prDataBean?.stepperConfig?.state == "enabled") HPStepperView.AddingToCartStatus.Stepper(
                                    prDataBean.stepperConfig?.count ?: 0,
                                    prDataBean.stepperConfig?.limitConfig?.maxQuantity ?: 999
                                ) else HPStepperView.AddingToCartStatus.OutOfStock(
                                    prDataBean?.stepperConfig?.count
                                )
                            // Example for the status set above: state "enabled", count 2 and
                            // maxQuantity 4 give Stepper(2, 4); state "Enabled" with count 2 gives
                            // OutOfStock(2).
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_UNIVERSAL_LIST_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetUniversalListType1Data>(
                                json,
                                object : TypeToken<HPWidgetUniversalListType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    // spans gets one entry per bean span, in order, with a missing span counting
                    // as 1: spans [2, null, 3] give [2, 1, 3]. A null spans list leaves
                    // positionSpansList empty.
                    val spans = arrayListOf<Int>()
                    val innerWidgets = arrayListOf<HPWidgetConfig>()

                    // Children inherit this list's own layoutConfig, not the caller's config. That
                    // value becomes layoutConfig for any HP_WIDGET_TEXT_IMAGE_11 or _12 child.
                    // integer is set to this list's position.
                    curate(prDataBean?.sections, prDataBean?.layoutConfig, sourceTag, hpvm, integer = index)
                        .forEach {
                            innerWidgets.add(it)
                        }

                    // The lambda's index shadows the section index; since it always equals the
                    // list's current size at that moment, add(index, ...) appends.
                    prDataBean?.spans?.forEachIndexed { index, it ->
                        spans.add(index, it.span ?: 1)
                    }

                    result.add(
                        HpUniversalListType1WidgetConfig(
                            prDataBean,
                            innerWidgets
                        ).apply {
                            // This config gets no badgeCount; its children carry this section's
                            // index in theirs instead.
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            // Universal lists, tab widgets and both product rails are the only
                            // configs marked with the Rail component type.
                            componentType = ResponseParser.ScreenType.Rail.value
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                            positionSpansList = spans
                            sortOrder = index
                        }
                    )
                }

                "HP_WIDGET_PROGRESS_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProgress1Data>(
                                json,
                                object : TypeToken<HPWidgetProgress1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpProgress1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_HEADER_TEXT_WIDGET_TYPE_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPHeaderTextWidget1Data>(
                                json,
                                object : TypeToken<HPHeaderTextWidget1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpHeaderTextType1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_ADD_IMAGES" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetAddImagesData>(
                                json,
                                object : TypeToken<HPWidgetAddImagesData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpAddImagesWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            // uploadUrl is copied from the bean onto the config; the dropdown and
                            // input type 2 branches do the same.
                            uploadUrl = prDataBean?.uploadUrl
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_FILTER_TEXT_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetFilterText1Data>(
                                json,
                                object : TypeToken<HPWidgetFilterText1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // Only the exact string "RadioButton" gives a radio option; "Checkbox", any
                    // other string, null or a failed parse gives a checkbox.
                    val widgetType = when (prDataBean?.selectionType) {
                        "Checkbox" -> HPFilterOptionWidgetConfig.OptionType.CheckboxButton
                        "RadioButton" -> HPFilterOptionWidgetConfig.OptionType.RadioButton
                        else -> HPFilterOptionWidgetConfig.OptionType.CheckboxButton
                    }

                    // The bean is reshaped into a FilterCapsuleData: text and selectedText become
                    // nameV2 and selectedNameV2, and the styling and comment fields pass through
                    // unchanged, all null when parsing failed.
                    val filterCapsuleData = FilterCapsuleData(
                        id = prDataBean?.id,
                        nameV2 = prDataBean?.text,
                        selectedNameV2 = prDataBean?.selectedText,
                        isSelected = prDataBean?.isSelected,
                        bgColor = prDataBean?.bgColor,
                        paddingConfig = prDataBean?.paddingConfig,
                        marginConfig = prDataBean?.marginConfig,
                        commentContainer = prDataBean?.commentContainer
                    )

                    // Each corner radius is converted separately by DimensionUtils.toPxFloat, and
                    // the last argument is true only when isSelected is exactly true, so null
                    // counts as unselected.
                    result.add(
                        HPFilterOptionWidgetConfig(
                            filterCapsuleData,
                            widgetType,
                            DimensionUtils.toPxFloat(
                                prDataBean?.radiusParams?.topLeftRadius
                            ),
                            DimensionUtils.toPxFloat(
                                prDataBean?.radiusParams?.topRightRadius
                            ),
                            DimensionUtils.toPxFloat(
                                prDataBean?.radiusParams?.bottomLeftRadius
                            ),
                            DimensionUtils.toPxFloat(
                                prDataBean?.radiusParams?.bottomRightRadius
                            ),
                            prDataBean?.isSelected == true
                        ).apply {
                            // This config gets no sortOrder or badgeCount.
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_CART_PRODUCT" -> {
                    // A cart row decodes straight into a ProductV2, as card 4 does.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<ProductV2>(
                                json,
                                object :
                                    TypeToken<ProductV2>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The fallbacks are written onto the parsed product before the config is
                    // built, so the stepper below sees them: cartQuantity 2 with no maxQuantity
                    // ends as Stepper(2, 999, 0).
                    prDataBean?.maxQuantity =
                        prDataBean?.maxQuantity ?: 999
                    prDataBean?.minQuantity =
                        0

                    result.add(
                        HPCartV2ItemWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            // sortOrder here is result.size, the number of configs this call has
                            // already added, not index; after two unrecognised sections, index is
                            // 2 while result.size is 0. This branch also assigns no tag.
                            sortOrder = result.size
                            badgeCount = integer
                            // showDivider compares against the whole input list, so only a cart
                            // row in the list's last slot hides it: in a 5-section list, index 4
                            // has no divider.
                            showDivider = index != list.size - 1
                            // maxQuantity was already set to 999 when absent, so the 0 fallback
                            // here applies only when parsing failed and prDataBean is null.
                            addingToCartStatus =
                                HPStepperView.AddingToCartStatus.Stepper(
                                    prDataBean?.quantity?.cartQuantity ?: 0,
                                    prDataBean?.maxQuantity ?: 0,
                                    0
                                )
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_UPLOAD_IMAGE_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetImageUploadData>(
                                json,
                                object : TypeToken<HPWidgetImageUploadData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpImageUploadWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_TAB_WIDGET_TYPE_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPTabWidgetType1Data>(
                                json,
                                object : TypeToken<HPTabWidgetType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // Tab headers are built before the content; each takes its place in tabs as
                    // sortOrder and this section's index as badgeCount. A null tabs list gives no
                    // headers.
                    val tabWidgetConfigs = arrayListOf<HPWidgetConfig>()
                    prDataBean?.tabsConfig?.tabs?.forEachIndexed { tabIndex, tab ->
                        tabWidgetConfigs.add(
                            HpGenericTabWidgetConfig(
                                tab
                            ).apply {
                                sortOrder = tabIndex
                                badgeCount = index
                                tag = sourceTag
                                impression = tab.impressionTrackingData?.toImpressionData()

                                vm = hpvm
                                // The tab lambda names its parameters, so `it` here is still the
                                // enclosing WidgetSection. Every tab therefore gets that section's
                                // spaceTop as parentComponentSectionId, not a per-tab value.
                                parentComponentSectionId = it.spaceTop
                            }
                        )
                    }

                    // innerWidgets is empty when widgetList is null, because curate returns an
                    // empty list for null input.
                    val innerWidgets = arrayListOf<HPWidgetConfig>()
                    // Content is curated with this call's own config passed down, unlike the other
                    // containers, so a TEXT_IMAGE_11 or _12 inside a tab gets the same
                    // layoutConfig as one at this level.
                    curate(prDataBean?.widgetList, config, sourceTag, hpvm, integer = index)
                        .forEach {
                            innerWidgets.add(it)
                        }
                    // filteredWidgets keeps the first visibleListCount children, and all of them
                    // when the count is null. take stops at the list's end: five children with a
                    // count of 2 keep two, and three children with a count of 5 keep three.
                    val filteredWidgets: List<HPWidgetConfig> = innerWidgets.run {
                        val size = (prDataBean?.visibleListCount ?: this.size)
                        this.take(size).toMutableList()
                    }

                    // Both the full child list and the trimmed one go to the config, which gets no
                    // badgeCount.
                    result.add(
                        HpTabType1WidgetConfig(
                            prDataBean,
                            tabWidgetConfigs,
                            innerWidgets,
                            filteredWidgets,
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            sortOrder = index
                            tag = sourceTag
                            componentType = ResponseParser.ScreenType.Rail.value
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_AUDIO_RECORDER" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HpWidgetRecorderData>(
                                json,
                                object : TypeToken<HpWidgetRecorderData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // Audio recorder configs get no sortOrder or badgeCount.
                    result.add(
                        HpAudioRecorderWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_FLIPPER_TEXT" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetFlipperTextData>(
                                json,
                                object : TypeToken<HPWidgetFlipperTextData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpViewFlipperWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                // Separators are rendered as space widgets
                "HP_WIDGET_SEPARATOR_1",
                "HP_WIDGET_SPACE" -> {
                    // Both type strings share this branch, its bean and its config.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPSpaceData>(
                                json,
                                object : TypeToken<HPSpaceData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // The height goes through DimensionUtils.toPxOrNull, while color and separatorType
                    // are passed as parsed.
                    result.add(
                        HPSpaceWidgetConfig(
                            DimensionUtils.toPxOrNull(prDataBean?.height),
                            prDataBean?.color,
                            prDataBean?.separatorType
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            badgeCount = integer
                            sortOrder = index
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_DROPDOWN_1" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPDropdownWidgetType1Data>(
                                json,
                                object : TypeToken<HPDropdownWidgetType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpDropdownType1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            uploadUrl = prDataBean?.uploadUrl
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_IMAGE_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HpImageData>(
                                json,
                                object : TypeToken<HpImageData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpImageWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_RAIL_TEXT_IMAGE_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetRailTextImage1Data>(
                                json,
                                object : TypeToken<HPWidgetRailTextImage1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // headerText feeds the rail config, and layoutType goes both to the rail and
                    // to every item config built below.
                    val containerTitle = prDataBean?.headerText
                    val containerSubtitle = prDataBean?.layoutType

                    val childConfigs = arrayListOf<HPWidgetConfig>()
                    // Each rail item becomes a TEXT_IMAGE_1 config that also receives the rail's
                    // layout type. Items take their index in the rail, and containerWidgetSize holds
                    // the rail section's position.
                    prDataBean?.filterOptions?.forEachIndexed { itemIndex, item ->
                        childConfigs.add(
                            HpTextImageType1WidgetConfig(
                                item,
                                containerSubtitle
                            ).apply {
                                vm = hpvm
                                tag = sourceTag
                                sortOrder = itemIndex
                                badgeCount = index
                                impression = item.impressionTrackingData?.toImpressionData()
                            }
                        )
                    }

                    // A null filterOptions list still adds the rail, with no items; the rail
                    // itself gets no badgeCount.
                    result.add(
                        HpRailTextImageType1WidgetConfig(
                            containerTitle,
                            childConfigs,
                            containerSubtitle
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_CAROUSEL_1" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetCarouselType1Data>(
                                json,
                                object : TypeToken<HPWidgetCarouselType1Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // carouselDataItems stays empty when the bean or its list is null, and the
                    // carousel is still added.
                    val carouselDataItems = arrayListOf<HPCarouselWidgetConfig.HPCarouselDataItem>()
                    // Items are matched on their lowercase type string; any other type adds
                    // nothing, yet itemIndex still counts it. Types [media_banner, an unknown
                    // type, hp_widget_text_image_5] give two items with sortOrder 0 and 2.
                    prDataBean?.carouselWidgetList?.forEachIndexed { itemIndex, item ->

                        when (item.type) {
                            "hp_widget_text_image_5" -> {

                                // Item data is re-serialised and decoded just like section data; a
                                // failed decode still adds the item with a null bean.
                                val itemData = JsonUtils.toJson(item.data)?.let { json ->
                                    try {
                                        GsonProvider.getGson().fromJson<HPWidgetTextImageType5Data>(
                                            json,
                                            object : TypeToken<HPWidgetTextImageType5Data>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                // Each entry keeps its type string beside its config, and
                                // badgeCount holds the carousel section's index, not the caller's
                                // integer.
                                carouselDataItems.add(
                                    HPCarouselWidgetConfig.HPCarouselDataItem(
                                        item.type,
                                        HpTextImageType5WidgetConfig(
                                            itemData
                                        ).apply {
                                            vm = hpvm
                                            impression = itemData?.impressionTrackingData?.toImpressionData()
                                            tag = sourceTag
                                            sortOrder = itemIndex
                                            badgeCount = index
                                        }
                                    )
                                )
                            }

                            "hp_widget_text_image_8" -> {

                                val itemData = JsonUtils.toJson(item.data)?.let { json ->
                                    try {
                                        GsonProvider.getGson().fromJson<HPWidgetTextImageType8Data>(
                                            json,
                                            object : TypeToken<HPWidgetTextImageType8Data>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                carouselDataItems.add(
                                    HPCarouselWidgetConfig.HPCarouselDataItem(
                                        item.type,
                                        HpTextImageType8WidgetConfig(
                                            itemData
                                        ).apply {
                                            vm = hpvm
                                            impression = itemData?.impressionTrackingData?.toImpressionData()
                                            tag = sourceTag
                                            sortOrder = itemIndex
                                            badgeCount = index
                                        }
                                    )
                                )
                            }

                            "media_ad_banner" -> {

                                val itemData = JsonUtils.toJson(item.data)?.let { json ->
                                    try {
                                        GsonProvider.getGson().fromJson<AdBannerData>(
                                            json,
                                            object : TypeToken<AdBannerData>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                carouselDataItems.add(
                                    HPCarouselWidgetConfig.HPCarouselDataItem(
                                        item.type,
                                        HPAdBannerWidgetConfig(
                                            itemData
                                        ).apply {
                                            vm = hpvm
                                            impression = itemData?.impressionTrackingData?.toImpressionData()
                                            tag = sourceTag
                                            sortOrder = itemIndex
                                            badgeCount = index
                                        }
                                    )
                                )
                            }

                            "media_banner" -> {

                                val itemData = JsonUtils.toJson(item.data)?.let { json ->
                                    try {
                                        GsonProvider.getGson().fromJson<MediaBannerData>(
                                            json,
                                            object : TypeToken<MediaBannerData>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                carouselDataItems.add(
                                    HPCarouselWidgetConfig.HPCarouselDataItem(
                                        item.type,
                                        HPMediaBannerWidgetConfig(
                                            itemData
                                        ).apply {
                                            vm = hpvm
                                            impression = itemData?.impressionTrackingData?.toImpressionData()
                                            tag = sourceTag
                                            sortOrder = itemIndex
                                            badgeCount = index
                                        }
                                    )
                                )
                            }
                        }
                    }

                    // Indicator, scroll and inner margin come from carouselConfig, while outer
                    // margin, background, border and padding come from the bean; with a null bean
                    // all of them are null but the item list is still passed.
                    val carouselWidgetData = HPCarouselWidgetConfig.HPCarouselRvData(
                        carouselDataItems,
                        prDataBean?.carouselConfig?.indicatorConfig,
                        prDataBean?.carouselConfig?.scrollConfig,
                        prDataBean?.carouselConfig?.marginConfig,
                        prDataBean?.marginConfig,
                        prDataBean?.bgColor,
                        prDataBean?.border,
                        prDataBean?.paddingConfig
                    )

                    result.add(
                        HPCarouselWidgetConfig(
                            carouselWidgetData
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_HEADER_LIST",
                "HP_ACCORDION_WIDGET_TYPE_1" -> {
                    // Header lists and type-1 accordions share this branch, this bean and this
                    // config type.
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetHeaderListData>(
                                json,
                                object : TypeToken<HPWidgetHeaderListData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
                    val action = prDataBean?.action

                    // Children are curated with a null config, so any HP_WIDGET_TEXT_IMAGE_11 or
                    // _12 child gets a null layoutConfig. integer carries this section's
                    // position.
                    val children = curate(prDataBean?.sections, null, sourceTag, hpvm, integer = index)

                    // The curated children are copied into a new ArrayList before being handed
                    // over.
                    val childConfigs = arrayListOf<HPWidgetConfig>()
                    children.forEach { childConfigs.add(it) }

                    // This config gets no badgeCount; action is passed both inside the bean and as
                    // its own argument.
                    result.add(
                        HpHeaderListType1WidgetConfig(
                            prDataBean,
                            childConfigs,
                            action
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_HTML_TEXT" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetHtmlTextData>(
                                json,
                                object : TypeToken<HPWidgetHtmlTextData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    result.add(
                        HpHtmlTextWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_FILTER_RAIL_WIDGET_TYPE_1" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPFilterRailWidget1Data>(
                                    json,
                                    object : TypeToken<HPFilterRailWidget1Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    // A null bean or a null sections list gives a null item list, which the rail
                    // config still receives.
                    val innerWidget = getFilterRailConfigs(prDataBean, index, sourceTag, hpvm)

                    result.add(
                        HpFiltersRailType1WidgetConfig(
                            prDataBean,
                            innerWidget
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_ACCORDION_WIDGET_TYPE_2" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPAccordionWidget2Data>(
                                    json,
                                    object : TypeToken<HPAccordionWidget2Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpAccordion2WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_INPUT_TYPE_1" -> {
                    // Input type 1 decodes into the comment-box bean and builds a comment-box
                    // config.
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetCommentBoxData>(
                                    json,
                                    object : TypeToken<HPWidgetCommentBoxData>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpCommentBoxWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_INPUT_TYPE_2" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPInputWidgetType2Data>(
                                    json,
                                    object : TypeToken<HPInputWidgetType2Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpInputType2WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            uploadUrl = prDataBean?.uploadUrl
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()
                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_1" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType1Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType1Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType1WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_2" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType2Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType2Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType2WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_3" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType3Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType3Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType3WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_4" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType4Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType4Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType4WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_5" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType5Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType5Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType5WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_6" -> {
                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetTextImageType6Data>(
                                json,
                                object : TypeToken<HPWidgetTextImageType6Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // For "image", the data is cast to ImageData and width, height and aspect
                    // ratio are widened to Double; for "lottie", it is cast to AnimationData and
                    // no aspect ratio is passed. A null mediaData fails both type tests and gives
                    // null.
                    val lottieStartConfig =
                        if (prDataBean?.mediaData?.getMediaType() == "image") {
                            (prDataBean.mediaData
                                ?.getData() as? ImageData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble(),
                                    config?.aspectRatio?.toDouble()
                                )
                            }

                        } else if (prDataBean?.mediaData?.getMediaType() == "lottie") {
                            (prDataBean.mediaData
                                ?.getData() as? AnimationData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble()
                                )
                            }
                        } else null

                    // This follows the same rules as the start media. An "image" or "lottie" type
                    // whose data fails the cast still gives a non-null ImageInfo with null fields.
                    // Only an unrecognised type leaves titleLeftMediaData null.
                    val lottieEndConfig =
                        if (prDataBean?.titleMediaData?.getMediaType() == "image") {
                            (prDataBean.titleMediaData
                                ?.getData() as? ImageData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble(),
                                    config?.aspectRatio?.toDouble()
                                )
                            }
                        } else if (prDataBean?.titleMediaData?.getMediaType() == "lottie") {
                            (prDataBean.titleMediaData
                                ?.getData() as? AnimationData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble()
                                )
                            }

                        } else null

                    // Both fields are overwritten with the computed values, so an unrecognised
                    // media type clears any value decoded from JSON; with a null bean the
                    // safe-call assignments do nothing.
                    prDataBean?.leftMediaData =
                        lottieStartConfig
                    prDataBean?.titleLeftMediaData =
                        lottieEndConfig

                    result.add(
                        HpTextImageType6WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_7" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType7Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType7Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType7WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_8" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType8Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType8Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType8WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_9" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType9Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType9Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpTextImageType9WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_RATING_1" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HpRatingType1Data>(
                                    json,
                                    object : TypeToken<HpRatingType1Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpRatingStarWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_RATING_2" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HpRatingType2Data>(
                                    json,
                                    object : TypeToken<HpRatingType2Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HpRatingStar2WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_10" -> {
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType10Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType10Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    // Same conversion as type 6's start media, read from media and written only to
                    // leftMediaData.
                    val lottieConfig =
                        if (prDataBean?.media?.getMediaType() == "image") {
                            (prDataBean.media
                                ?.getData() as? ImageData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble(),
                                    config?.aspectRatio?.toDouble()
                                )
                            }

                        } else if (prDataBean?.media?.getMediaType() == "lottie") {
                            (prDataBean.media
                                ?.getData() as? AnimationData).let { config ->
                                ImageInfo(
                                    config?.url,
                                    config?.width?.toDouble(),
                                    config?.height?.toDouble()
                                )
                            }
                        } else null

                    prDataBean?.leftMediaData =
                        lottieConfig

                    result.add(
                        HpTextImageType10WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_11" -> {
                    // Text image 11 decodes into a QuickLinksSection and builds a section config.
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<QuickLinksSection>(
                                    json,
                                    object : TypeToken<QuickLinksSection>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    result.add(
                        HPSectionWidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            // layoutConfig takes whatever LayoutConfig this curate call
                            // received. That is the caller's value at top level, the list's
                            // layoutConfig inside a universal list, and null inside product card 1
                            // bottom containers and header lists.
                            layoutConfig = config
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_TEXT_IMAGE_12" -> {
                    // The also block runs only on a decoded bean. Example: a gradient cornerRadius
                    // of 8 leaves widget.cornerRadius at 8 and replaces the gradient's value with
                    // DimensionUtils.toPxFloat(8); a null gradient sets widget.cornerRadius to 0f.
                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetTextImageType12Data>(
                                    json,
                                    object : TypeToken<HPWidgetTextImageType12Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }?.also { widget ->
                            widget.cornerRadius =
                                widget.gradient?.cornerRadius ?: 0f
                            // This must stay after the line above. widget.cornerRadius has just
                            // copied the gradient's raw cornerRadius, and only now is the
                            // gradient's own value replaced by its DimensionUtils.toPxFloat
                            // result. Swapping the two would store the converted value in both
                            // fields. The safe call means that when gradient is null,
                            // nothing is written here, and widget.cornerRadius has already become
                            // 0f.
                            widget.gradient?.cornerRadius =
                                widget.gradient?.let { DimensionUtils.toPxFloat(it.cornerRadius) } ?: 0f
                        }

                    result.add(
                        HpTextImageType12WidgetConfig(
                            prDataBean
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            tag = sourceTag
                            // layoutConfig follows the same rule as in text image 11.
                            layoutConfig = config
                            sortOrder = index
                            badgeCount = integer
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }

                "HP_WIDGET_PRODUCT_RAIL_TYPE_1" -> {

                    val prDataBean =
                        JsonUtils.toJson(it.sectionData)?.let { json ->
                            try {
                                GsonProvider.getGson().fromJson<HPWidgetProductRailType1Data>(
                                    json,
                                    object : TypeToken<HPWidgetProductRailType1Data>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }

                    // Unlike every other branch, a missing, empty or undecodable product list adds
                    // nothing for this section. A list with products but none in stock still
                    // passes this test, so the rail is added with an empty card list, or a null
                    // one without hpvm.
                    if (prDataBean?.products?.isNotEmpty() == true) {

                        // The bean's source becomes each card's source, department and
                        // sub-category ids are null, and this section's index becomes every card's
                        // badgeCount; the call also overwrites the shared scan fields.
                        val innerWidget =
                            getProductRailConfigs(
                                prDataBean,
                                prDataBean.source,
                                null,
                                null,
                                sourceTag,
                                hpvm,
                                index
                            )
                        // The CTA shows only when multilineSupport.maxTilesInLine is set and the product
                        // count exceeds it. Example: 8 products with maxTilesInLine 6 gives true, 6
                        // products gives false, and a null maxTilesInLine gives false. Elvis binds
                        // tighter than `>`, so the right side reads as (maxTilesInLine ?: 0).
                        val shouldShowCta = prDataBean.multilineSupport?.maxTilesInLine
                            ?.let { (prDataBean.products?.size ?: 0) > prDataBean.multilineSupport?.maxTilesInLine ?: 0 }
                            ?: false

                        // Each offset uses a margin side converted by ViewUtils.dpToPx when set,
                        // otherwise a fixed fallback through DimensionUtils.toPx: 16 for the top
                        // and title offsets, 8 for the subtitle offset and 0 for the side and CTA
                        // offsets. A bean with no margin gets all five fallbacks.
                        val rvPadding = prDataBean.margin?.top?.let { ViewUtils.dpToPx(it) } ?: DimensionUtils.toPx(16f)
                        val containerPadding = prDataBean.margin?.top?.let { ViewUtils.dpToPx(it) } ?: DimensionUtils.toPx(0f)
                        val titleBottomPadding = prDataBean.margin?.left?.let { ViewUtils.dpToPx(it) } ?: DimensionUtils.toPx(16f)
                        val subTitleBottomPadding = prDataBean.margin?.right?.let { ViewUtils.dpToPx(it) } ?: DimensionUtils.toPx(8f)
                        val ctaBottomPadding = prDataBean.margin?.bottom?.let { ViewUtils.dpToPx(it) } ?: DimensionUtils.toPx(0f)

                        // The first eight arguments are positional, so their order must match the
                        // constructor's parameters; the rest are named.
                        result.add(
                            HPTelviDorWidgetConfig(
                                prDataBean.hideHeader,
                                prDataBean.heading,
                                prDataBean.subHeading,
                                prDataBean.imageUrl,
                                prDataBean.seeAllCTA,
                                innerWidget,
                                shouldShowCta,
                                false,
                                titleBottomOffset = titleBottomPadding,
                                topOffset = rvPadding,
                                sideOffset = containerPadding,
                                subTitleBottomOffset = subTitleBottomPadding,
                                ctaBottomOffset = ctaBottomPadding,
                                bgColorData = prDataBean.bgColor,
                            ).apply {
                                // The rail itself gets no topSpace or badgeCount.
                                vm = hpvm
                                impression = prDataBean.impressionTrackingData?.toImpressionData()

                                tag = sourceTag
                                componentType = ResponseParser.ScreenType.Rail.value
                                sortOrder = index
                            }
                        )
                    }
                }

                "HP_WIDGET_PRODUCT_RAIL_TYPE_2" -> {

                    val prDataBean = JsonUtils.toJson(it.sectionData)?.let { json ->
                        try {
                            GsonProvider.getGson().fromJson<HPWidgetProductRailType2Data>(
                                json,
                                object : TypeToken<HPWidgetProductRailType2Data>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    // cta1Config lists the level-1 tabs in order, and cta2Config maps a level-1
                    // tab's id to its sub-tab configs.
                    val cta1Config = arrayListOf<HPWidgetConfig>()
                    val cta2Config = mutableMapOf<String, List<HPWidgetConfig>?>()

                    prDataBean?.parentDataConfig?.parentTabs?.forEachIndexed { parentTabIndex, parentTab ->

                        val cta2ConfigList = arrayListOf<HPWidgetConfig>()

                        cta1Config.add(
                            HpGenericTabWidgetConfig(
                                parentTab
                            ).apply {
                                vm = hpvm
                                impression = parentTab.impressionTrackingData?.toImpressionData()

                                tag = sourceTag
                                sortOrder = parentTabIndex
                                // Level-1 tabs carry this section's index as badgeCount.
                                badgeCount = index
                                // As with the tab widget, `it` is the enclosing WidgetSection
                                // because the tab lambdas name their parameters. Both level-1 tabs
                                // and sub-tabs receive the section's spaceTop as
                                // parentComponentSectionId.
                                parentComponentSectionId = it.spaceTop

                            }
                        )

                        // Sub-tabs are numbered from 0 within their own level-1 tab, so the first
                        // sub-tab of every level-1 tab has sortOrder 0.
                        parentTab.childTabs?.forEachIndexed { childTabIndex, childTab ->

                            cta2ConfigList.add(
                                HpGenericTabWidgetConfig(
                                    childTab
                                ).apply {
                                    vm = hpvm
                                    impression = childTab.impressionTrackingData?.toImpressionData()

                                    tag = sourceTag
                                    sortOrder = childTabIndex
                                    badgeCount = parentTabIndex
                                    parentComponentSectionId = it.spaceTop

                                    // isChildTab and parentTabId tie this sub-tab to its
                                    // level-1 tab's key. Its containerWidgetSize holds the level-1
                                    // tab's position, not the section's.
                                    isChildTab = true
                                    parentTabId = parentTab.id
                                }
                            )
                        }

                        // A level-1 tab gets an entry only when it has sub-tabs and a non-null id.
                        // Two tabs with the same id leave the later tab's sub-tabs, because the
                        // assignment overwrites.
                        if (!cta2ConfigList.isNullOrEmpty()) {
                            parentTab.id?.let { tabKey ->
                                cta2Config[tabKey] = cta2ConfigList
                            }
                        }
                    }

                    // The overlay product rail is built only when a view model is present;
                    // otherwise innerRail is null. The overlay margin and source are
                    // passed through.
                    val innerRail =
                        if (hpvm != null) {
                            // With hpvm, this runs the three scans on the overlay products,
                            // overwriting the shared scan fields, passes index as each card's
                            // badgeCount, and returns null when the overlay has no product list.
                            buildProductWidgets(
                                null,
                                prDataBean?.overlayDataConfig?.products,
                                index,
                                sourceTag,
                                hpvm,
                                prDataBean?.overlayDataConfig?.productCardMarginConfig,
                                prDataBean?.overlayDataConfig?.source
                            )
                        } else null

                    result.add(
                        HpProductRail2WidgetConfig(
                            prDataBean,
                            cta1Config,
                            cta2Config,
                            innerRail
                        ).apply {
                            topSpace = it.spaceTop ?: 0
                            vm = hpvm
                            sortOrder = index
                            tag = sourceTag
                            componentType = ResponseParser.ScreenType.Rail.value
                            impression = prDataBean?.impressionTrackingData?.toImpressionData()

                        }
                    )
                }
            }
        }

        // Sections whose type matched no branch, and type-1 product rails without products, are
        // absent from the result.
        return result
    }

    /** The listing's form of curate: a page of top-level sections, the page number as their container position. */
    fun getWidgetConfigs(sections: List<WidgetSection>?, tag: String?, viewModel: BaseHPVM<*, *>?, pageNo: Int): List<HPWidgetConfig> =
        curate(sections, null, tag, viewModel, integer = pageNo)

    /**
     * Open, so a subclass can return its own label instead of the private field.
     */
    open fun getLabel(): String? {
        return label
    }

    /**
     * Round-trips the error through the network layer's Gson: the element is written to a JSON
     * string and read back as CartUpdateErrorData. Any exception gives null. A null errorBody
     * becomes the text null, which Gson reads back as null.
     */
    fun parseCartUpdateError(errorBody: JsonElement?): CartUpdateErrorData? {
        return try {
            val json = HPNetworkUtil.getGson().toJson(errorBody)
            HPNetworkUtil.getGson().fromJson(json, CartUpdateErrorData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Builds a nested listing rail of in-stock products. It returns null for a null rail, a null
     * products list or when no product is in stock. The scans run before the rail check, so a call
     * that returns null for a missing rail still replaces offerCount, showDiscount and
     * multiQuantity when products is non-null.
     */
    fun buildProductsWidgetConfig(
        rail: RailMeta?,
        products: List<ProductV2>?,
        posCount: Int,
        viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {
        val productsOfV2 = products?.filter {
            it.isInStock == true
        }?.let {
            ArrayList(
                it
            )
        }
        productsOfV2?.let { computeOfferCount(it) }
        productsOfV2?.let { computeTagTextPresent(it) }
        productsOfV2?.let { checkMultiQuantity(it) }
        if (rail == null || productsOfV2 == null || productsOfV2.isEmpty()) return null
        // Sized to the in-stock count, which is at least one by this point.
        val productItems = ArrayList<HPHorizontalProductWidgetConfig>(productsOfV2.size)
        productsOfV2.forEachIndexed { index, product ->
            product.availableQty = product.availableQty ?: 999
            product.requiredQty = 0
            // The first five arguments are positional: product, null, the ctaText from
            // UserSession.fetchDetails, null and 1. Each card's itemWidth is 43% of the screen
            // width, and source and reference fields come from the rail.
            productItems += HPHorizontalProductWidgetConfig(
                product,
                null,
                UserSession.fetchDetails?.outletDetails?.ctaText,
                null,
                1,
                position = index + 1,
                itemWidth = (ScreenUtils.getScreenWidth(viewModel.getApplication()) * 0.43f).toInt(),
                source = rail.source,
                referenceId = rail.referenceId,
                referenceType = rail.referenceType,
                offerCount = offerCount,
                isTagTextPresent = showDiscount,
                isMultiQuantity = multiQuantity
            ).apply {
                this.vm = viewModel
                sortOrder = index
                addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, this)
                impression = product.impressionTrackingData?.toImpressionData()
                // Cards here are marked SingleComponent, carry posCount as badgeCount, and get the
                // Listing source type as tag rather than a caller's tag.
                componentType = ResponseParser.ScreenType.SingleComponent.value
                badgeCount = posCount
                this.tag = ResponseParser.SourceType.Listing.value
            }
        }
        // The outer config is nested, uses a 4dp header padding, hides the bottom separator, and
        // receives an immutable copy of the cards.
        return HPTelviDorWidgetConfig(
            headerText = rail.heading,
            seeAllCTA = rail.seeAllCTA,
            categoryList = productItems.toList(),
            isBottomSeparatorVisible = false,
            isNested = true,
            headerPadding = HeaderUtils.dpToPx(4F)
        ).apply {
            // posCount is both the rail's sortOrder and each card's badgeCount.
            sortOrder = posCount
            impression = rail.impressionTrackingData?.toImpressionData()
            this.vm = viewModel
            this.tag = ResponseParser.SourceType.Listing.value
            componentType = ResponseParser.ScreenType.Rail.value
        }
    }

    /**
     * Returns the value left by the last scan on this instance, which curate branches and the
     * builders may all trigger; -1 means no scan has run or the last list was empty.
     */
    fun getOfferCount(): Int {
        return offerCount
    }

    /**
     * Maps products to horizontal cards without wrapping them in a rail. It returns null only when
     * products is null; an all-out-of-stock list gives an empty list. source prefers rail.source
     * and otherwise uses paddingNudgeBlock, which lets callers with no rail supply a source, and
     * padding goes to every card.
     */
    fun buildProductWidgets(
        rail: RailMeta? = null,
        products: List<ProductV2>?,
        posCount: Int,
        tag: String?,
        viewModel: BaseHPVM<*, *>,
        padding: MarginsParams? = null,
        paddingNudgeBlock: String? = null
    ): List<HPWidgetConfig>? {
        val productsOfV2 = products?.filter {
            it.isInStock == true
        }?.let {
            ArrayList(
                it
            )
        }
        productsOfV2?.let { computeOfferCount(it) }
        productsOfV2?.let { computeTagTextPresent(it) }
        productsOfV2?.let { checkMultiQuantity(it) }
        // Every card below reads offerCount, showDiscount and multiQuantity already computed from
        // this same filtered list.
        if (productsOfV2 == null) return null
        return productsOfV2.let { items ->
            items.mapIndexed { index, product ->
                product.availableQty = product.availableQty ?: 999
                // As in the other builders, this writes onto the caller's ProductV2 objects: a
                // missing availableQty becomes 999 and requiredQty becomes 0.
                product.requiredQty = 0
                // Positional arguments match buildProductsWidgetConfig's; here the tag is the
                // caller's tag and padding is passed through.
                HPHorizontalProductWidgetConfig(
                    product,
                    null,
                    UserSession.fetchDetails?.outletDetails?.ctaText,
                    null,
                    1,
                    position = index + 1,
                    itemWidth = (ScreenUtils.getScreenWidth(viewModel.getApplication()) * 0.43f).toInt(),
                    source = rail?.source ?: paddingNudgeBlock,
                    referenceId = rail?.referenceId,
                    referenceType = rail?.referenceType,
                    offerCount = offerCount,
                    isTagTextPresent = showDiscount,
                    isMultiQuantity = multiQuantity,
                    padding = padding
                ).apply {
                    this.vm = viewModel
                    sortOrder = index
                    addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, this)
                    impression = product.impressionTrackingData?.toImpressionData()
                    this.tag = tag
                    badgeCount = posCount
                }
            }.toList()
        }
    }

    /**
     * Wraps buildProductWidgets' cards in a full rail with header, subheader and see-all fields.
     * It returns null for a null rail or a null or empty products list. The check uses the list
     * before the in-stock filter, so products that are all out of stock still give a rail whose
     * categoryList is empty.
     */
    fun buildRailConfig(
        rail: RailMeta?, products: List<ProductV2>?, railId: String?,
        firstVisibleItemPosition: Int, tag: String?, viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {

        if (rail == null || products.isNullOrEmpty()) return null

        // isMultiline compares maxTilesInLine with the unfiltered product count: 4 tiles and 6
        // products give true, 6 and 6 give false, and a null maxTilesInLine gives false.
        // firstVisibleItemPosition serves as the rail's sortOrder and as every card's badgeCount.
        return HPTelviDorWidgetConfig(
            headerText = rail.heading,
            subHeaderText = rail.description,
            seeAllText = rail.seeAllText,
            seeAllCTA = rail.seeAllCTA,
            categoryList = buildProductWidgets(rail, products, firstVisibleItemPosition, tag, viewModel),
            isMultiline = rail.multilineSupport?.maxTilesInLine?.let { it < products.size }
                ?: false,
            isBottomSeparatorVisible = false,
            headerPadding = HeaderUtils.dpToPx(16F),
            railId = railId,
            margin = HeaderUtils.dpToPx(16F),
            contentPadding = HeaderUtils.dpToPx(8F)).apply {
            componentType = ResponseParser.ScreenType.Rail.value
            sortOrder = firstVisibleItemPosition
            impression = rail.impressionTrackingData?.toImpressionData()
            this.vm = viewModel
            this.tag = tag
        }
    }

    /**
     * Open, so a subclass can return its own names instead of the private field.
     */
    open fun getNames(): List<String>? {
        return names
    }

    fun getPageId(): String? {
        return pageId
    }

    /**
     * Both report the last scan on this instance, not a particular rail.
     */
    fun isMultiQuantity() = multiQuantity

    fun isTagTextPresent() = showDiscount

    /**
     * Rebuilds endPointData.body as a new JsonObject: first every top-level key of the current
     * body, then every entry of postData.map, so a key in both keeps the map's value. Example:
     * body {a:1, b:"x"} and map {b:"y", c:true} give {a:1, b:"y", c:true}. A null endPointData
     * means nothing is written; when the body is null or HeaderUtils.toJsonObject returns null,
     * only the map entries remain.
     */
    fun mergeDataIntoJson(endPointData: EndPointData?, postData: HPMap?) {
        val rootData =
            endPointData?.body?.let {
                HeaderUtils.toJsonObject(it)
            }

        // Create new JSON object
        val merged = JsonObject()

        // Copy original data
        if (rootData != null) {
            // String and number primitives are re-added through addProperty; booleans, JSON nulls,
            // arrays and objects are added as the same element.
            for (key in rootData.keySet()) {
                val value = rootData.get(key)
                when {
                    value.isJsonPrimitive && value.asJsonPrimitive.isString ->
                        merged.addProperty(key, value.asString)

                    value.isJsonPrimitive && value.asJsonPrimitive.isNumber ->
                        merged.addProperty(key, value.asNumber)

                    else ->
                        merged.add(key, value)
                }
            }
        }

        // Copy map data
        postData?.map?.forEach { (key, value) ->
            when (value) {
                is String -> merged.addProperty(key, value)
                is Number -> merged.addProperty(key, value)
                is Boolean -> merged.addProperty(key, value)
                is Char -> merged.addProperty(key, value)
                else -> merged.add(key, Gson().toJsonTree(value))
            }
        }

        // Replace endPointData body with merged JSON
        endPointData?.body = merged
    }

    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    /**
     * Resets to false, then turns true if any product's minimumOrderQuantity is above 1; a missing
     * quantity or minimum is ignored. Minimums [1, null, 3] give true, and an empty list gives
     * false.
     */
    fun checkMultiQuantity(products: List<ProductV2>) {
        multiQuantity = false
        products.forEach { product ->
            product.quantity?.minimumOrderQuantity?.let { min ->
                if (min > 1) multiQuantity = true
            }
        }
    }

    /**
     * Starts from -1 and only raises the value: a null or empty offersV3 lifts it to at least 0,
     * exactly one offer to at least 1, exactly two to at least 2, and larger sizes match none of
     * the checks. Offer counts [1, 0, 2] end at 2, [0, 1] end at 1, and an empty list stays at -1.
     */
    fun computeOfferCount(products: List<ProductV2>) {
        offerCount = -1
        products.forEach { product ->
            if (product.offersV3.isNullOrEmpty() && offerCount < 0) offerCount = 0
            if (product.offersV3?.size == 0 && offerCount < 0) offerCount = 0
            if (product.offersV3?.size == 1 && offerCount < 1) offerCount = 1
            if (product.offersV3?.size == 2 && offerCount < 2) offerCount = 2
        }
    }

    /**
     * Resets to false, then turns true if any product's topNudgeInfo text is neither null nor
     * blank; texts [null, "  ", "10% off"] give true.
     */
    fun computeTagTextPresent(products: List<ProductV2>) {
        showDiscount = false
        products.forEach { product ->
            if (!product.topNudgeInfo?.text.isNullOrBlank()) showDiscount = true
        }
    }

}

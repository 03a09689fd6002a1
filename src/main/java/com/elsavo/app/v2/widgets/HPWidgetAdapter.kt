/*
 * Renders a list of HPWidgetConfig items in a RecyclerView. Each item's viewType selects one
 * concrete widget view, which is wrapped in a GenericWidgetViewHolder and then bound to the item,
 * either fully or with change payloads. ListAdapter holds and diffs the list using DiffCallback,
 * and every position-based method reads the current list through getItem. The class also serves a
 * sticky-header host: items whose isExpanded flag is set count as sticky, findStickyHeaderPosition
 * walks back to the nearest one, and createStickyHolder and bindItem build and bind a separate
 * holder through the same factory. ViewRendererRegistry start and stop calls bracket holder
 * creation and full binds, while payload binds and sticky holders skip them.
 */
package com.elsavo.app.v2.widgets

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.scroll.ScrollStateHolder
import com.elsavo.app.v2.home.GenericWidgetViewHolder
import com.elsavo.app.v2.utilities.hpstickyheaderrv.StickyHeaderHost
import com.elsavo.app.v2.widgets.hpaccordiontype2.HpAccordionType2Widget
import com.elsavo.app.v2.widgets.hpaccount.HpAccountWidget
import com.elsavo.app.v2.widgets.hpaddimages.HpAddImagesWidget
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HpAerobarOrderDeliveryStatusWidget
import com.elsavo.app.v2.widgets.hpannouncementerror.HpBrilaVanWidget
import com.elsavo.app.v2.widgets.hpannouncementwarning.HpValdaNiaWidget
import com.elsavo.app.v2.widgets.hpappmodebannerwidget.HpAppModeBannerWidget
import com.elsavo.app.v2.widgets.hpappupdate.HpAppUpdateWidget
import com.elsavo.app.v2.widgets.hpaudiorecorder.HpAudioRecorderWidget
import com.elsavo.app.v2.widgets.hpbanner.HpBannerWidget
import com.elsavo.app.v2.widgets.hpbanners.HpBannersWidget
import com.elsavo.app.v2.widgets.hpbrand.HpBrandWidget
import com.elsavo.app.v2.widgets.hpbrands.HpBrandsWidget
import com.elsavo.app.v2.widgets.hpcagetory.HpCagetoryWidget
import com.elsavo.app.v2.widgets.hpcarousalbanner.HpCarousalBannerWidget
import com.elsavo.app.v2.widgets.hpcarousalbanners.HpCarousalBannersWidget
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetView
import com.elsavo.app.v2.widgets.hpcartitemerror.HpCartItemErrorWidget
import com.elsavo.app.v2.widgets.hpcartofferswidget.HpCartOffersWidget
import com.elsavo.app.v2.widgets.hpcartofferwidget.HpCartOfferWidget
import com.elsavo.app.v2.widgets.hpcartv2category.HpCartV2TalreTix
import com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetView
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HpCartV2ProductCheckboxWidget
import com.elsavo.app.v2.widgets.hpcartv2summary.HpCartV2SummaryWidget
import com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetView
import com.elsavo.app.v2.widgets.hpcategories.HpCategoriesWidget
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepperType1Widget
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryheader.HpCheckoutDeliveryHeaderWidget
import com.elsavo.app.v2.widgets.hpcheckoutdeliveryitem.HpCheckoutDeliveryItemWidget
import com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage.HpCheckoutDeliveryPackageWidget
import com.elsavo.app.v2.widgets.hpcheckoutitem.HpCheckoutItemWidget
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HpCheckoutPaymentItemWidget
import com.elsavo.app.v2.widgets.hpcheckoutpaymentheader.HpCheckoutPaymentHeaderWidget
import com.elsavo.app.v2.widgets.hpcomment.HpIxneNex
import com.elsavo.app.v2.widgets.hpcommentbox.HpCommentBoxWidget
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HpCreditCustomPaymentOptionWidget
import com.elsavo.app.v2.widgets.hpcreditheader.HpCreditHeaderWidget
import com.elsavo.app.v2.widgets.hpcreditmanagementitem.HpCreditManagementItemWidget
import com.elsavo.app.v2.widgets.hpcreditneftdetail.HpCreditNeftDetailWidget
import com.elsavo.app.v2.widgets.hpcreditnotransactions.HpCreditNoTransactionsWidget
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HpCreditPaymentOptionWidget
import com.elsavo.app.v2.widgets.hpcreditperiod.HpCreditPeriodWidget
import com.elsavo.app.v2.widgets.hpcredittpt.HpCreditTptWidget
import com.elsavo.app.v2.widgets.hpcredittransaction.HpCreditTransactionWidget
import com.elsavo.app.v2.widgets.hpcta.HpDrareNo
import com.elsavo.app.v2.widgets.hpdeliveryinfo.GarreLiaInfoWidget
import com.elsavo.app.v2.widgets.hpdeliveryproduct.GarreLiaProductWidget
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.GarreLiaProgressItemWidget
import com.elsavo.app.v2.widgets.hpdeliveryslot.GarreLiaSlotWidget
import com.elsavo.app.v2.widgets.hpdismissbanner.HpDismissBannerWidget
import com.elsavo.app.v2.widgets.hpdrawerheader.HpDrawerHeaderWidget
import com.elsavo.app.v2.widgets.hpdraweritem.HpDrawerItemWidget
import com.elsavo.app.v2.widgets.hpdrawerline.HpElviLixWidget
import com.elsavo.app.v2.widgets.hpdrawersection.HpDrawerSectionWidget
import com.elsavo.app.v2.widgets.hpdropdowntype1.HpDropdownType1Widget
import com.elsavo.app.v2.widgets.hpdynamicbanner.HpDynamicBannerWidget
import com.elsavo.app.v2.widgets.hpemptycart.HpEmptyCartWidget
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetView
import app.widget.faq.FaqWidgetView
import com.elsavo.app.v2.widgets.hpfaqfooter.HpFaqFooterWidget
import app.widget.faq2.FaqHeaderWidgetView
import ticker.TickerView
import com.elsavo.app.v2.widgets.hpfeaturetickeritem.HpFeatureTickerItemWidget
import com.elsavo.app.v2.widgets.hpfiltercapsule.HpFilterCapsuleWidget
import com.elsavo.app.v2.widgets.hpfiltercategory.HpFilterTalreTix
import com.elsavo.app.v2.widgets.hpfilteroption.HpFilterOptionWidget
import com.elsavo.app.v2.widgets.hpfilterorder.HpFilterOrderWidget
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailSecondary
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailWidget
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HpFilterSubcategoryV2Widget
import com.elsavo.app.v2.widgets.hpgenericbannertype1.HpGenericBannerType1Widget
import com.elsavo.app.v2.widgets.hpgenericbannertype2.HPGenericBannerType2WidgetView
import com.elsavo.app.v2.widgets.hpgenerictab.HpGenericTabWidget
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListWidget
import com.elsavo.app.v2.widgets.hpheadertexttype1.HpHeaderTextType1Widget
import com.elsavo.app.v2.widgets.hphomebannertype1.HpHomeBannerType1Widget
import com.elsavo.app.v2.widgets.hphomebannertype2.HpHomeBannerType2Widget
import com.elsavo.app.v2.widgets.hphomecategory.HpHomeTalreTix
import com.elsavo.app.v2.widgets.hphomeprevorder.HpHomePrevOrderWidget
import com.elsavo.app.v2.widgets.hphomeprevorders.HpHomePrevOrdersWidget
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetView
import com.elsavo.app.v2.widgets.hphorizontalproducts.HpTelviDorWidget
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HpHorizontalProductDorvoVel
import com.elsavo.app.v2.widgets.hpimage.HpImageWidget
import com.elsavo.app.v2.widgets.hpimagetextbanner.HPImageTextBannerWidgetView
import com.elsavo.app.v2.widgets.hpimageupload.HpImageUploadWidget
import com.elsavo.app.v2.widgets.hpinputtype2.HpInputType2Widget
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetView
import app.tordenix.TordeNixWidget
import com.elsavo.app.v2.widgets.hpnotificationitem.HpNotificationItemWidget
import com.elsavo.app.v2.widgets.hpnotificationsettingitem.HpNotificationSettingItemWidget
import com.elsavo.app.v2.widgets.hpoffer.HpOfferWidget
import com.elsavo.app.v2.widgets.hpoffers.HpOffersWidget
import com.elsavo.app.v2.widgets.hporderedItem.HpOrderedItemWidget
import com.elsavo.app.v2.widgets.hporderedItemcategory.HpOrderedItemTalreTix
import com.elsavo.app.v2.widgets.hporderedItemheader.HpOrderedItemHeaderWidget
import com.elsavo.app.v2.widgets.hpordereditemcategoryseparator.HpOrderedItemCategorySeparatorWidget
import com.elsavo.app.v2.widgets.hpordereditemrefund.HpOrderedItemEvleDex
import com.elsavo.app.v2.widgets.hporderhistoryitem.HpOrderHistoryItemWidget
import com.elsavo.app.v2.widgets.hporderrating.HpOrderRatingWidget
import com.elsavo.app.v2.widgets.hporderreason.HpOrderReasonWidget
import com.elsavo.app.v2.widgets.hporderreasons.HpOrderReasonsWidget
import com.elsavo.app.v2.widgets.hpoutletitem.HpOutletItemWidget
import com.elsavo.app.v2.widgets.hpoutletresultitem.HpOutletResultItemWidget
import com.elsavo.app.v2.widgets.hppaymentdueamount.ZaltaVanDueAmountWidgetView
import com.elsavo.app.v2.widgets.hppaymentfailed.ZaltaVanFailedWidget
import com.elsavo.app.v2.widgets.hppaymentstatusordernumber.ZaltaVanStatusOrderNumberWidget
import com.elsavo.app.v2.widgets.hppaymentstatusrating.ZaltaVanStatusRatingWidget
import com.elsavo.app.v2.widgets.hppayoptions.HpPayOptionsWidget
import com.elsavo.app.v2.widgets.hpplacedorderheaderitem.HpPlacedOrderHeaderItemWidget
import com.elsavo.app.v2.widgets.hpprinthardinvoicestatus.HpPrintHardInvoiceStatusWidget
import com.elsavo.app.v2.widgets.hpproductcard1.HpProductCard1Widget
import com.elsavo.app.v2.widgets.hpproductcard2.HpProductCard2Widget
import com.elsavo.app.v2.widgets.hpproductcard3.HpProductCard3Widget
import com.elsavo.app.v2.widgets.hpproductimage.HpProductImageWidget
import com.elsavo.app.v2.widgets.hpproductrailtype2.HpProductRailType2Widget
import com.elsavo.app.v2.widgets.hpproductrequest.HpProductRequestWidget
import com.elsavo.app.v2.widgets.hpprogess1.HpProgess1Widget
import com.elsavo.app.v2.widgets.hpradiotype1.HpRadioType1Widget
import com.elsavo.app.v2.widgets.hprailtextimagetype1.HpRailTextImageType1Widget
import com.elsavo.app.v2.widgets.hprating2.HpRating2Widget
import com.elsavo.app.v2.widgets.hpratingstar.HpRatingStarWidget
import com.elsavo.app.v2.widgets.hpreasonwidget.HpReasonWidget
import app.rennenor.RenneNorHeaderWidget
import app.widget.reviews.HpReviewsWidget
import com.elsavo.app.v2.widgets.hpreportissuesimage.HpWelveLiaImageWidget
import com.elsavo.app.v2.widgets.hpreportissuesitem.HpWelveLiaItemWidget
import com.elsavo.app.v2.widgets.hpreportissuesruleitem.HpWelveLiaRuleItemWidget
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HpWelveLiaSummaryItemWidget
import com.elsavo.app.v2.widgets.hpreportissuessummarynote.HpWelveLiaSummaryNoteWidget
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HpWelveLiaTicketItemWidget
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.HpWelveLiaTicketProductWidget
import com.elsavo.app.v2.widgets.hpreview.HpReviewWidget
import com.elsavo.app.v2.widgets.hpreward.HpDorneVia
import com.elsavo.app.v2.widgets.hprewardv2.HpRewardV2Widget
import com.elsavo.app.v2.widgets.hprewards.HpRewardsWidget
import com.elsavo.app.v2.widgets.hpsampling.HpSamplingWidget
import com.elsavo.app.v2.widgets.hpsampling.cartrail.HpSamplingCartRailWidget
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpSamplingHomeRailWidget
import com.elsavo.app.v2.widgets.hpsearchctas.HpSearchCtasWidget
import com.elsavo.app.v2.widgets.hpsearchrail.HpSearchRailWidget
import com.elsavo.app.v2.widgets.hpsearchrails.HpSearchRailsWidget
import com.elsavo.app.v2.widgets.hpsearchsuggestion.HpSearchSuggestionWidget
import com.elsavo.app.v2.widgets.hpsearchsuggestionlist.HpSearchSuggestionListWidget
import com.elsavo.app.v2.widgets.hpsearchsuggestionlistitem.HpSearchSuggestionListItemWidget
import com.elsavo.app.v2.widgets.hpsearchtab.HpSearchTabWidget
import com.elsavo.app.v2.widgets.hpsearchtabs.HpSearchTabsWidget
import com.elsavo.app.v2.widgets.hpsearchtopcard.HpSearchTopCardWidget
import com.elsavo.app.v2.widgets.hpsection.HpSectionWidget
import com.elsavo.app.v2.widgets.hpsectionheader.HpSectionHeaderWidget
import com.elsavo.app.v2.widgets.hpsections.HpSectionsWidget
import com.elsavo.app.v2.widgets.hpselectcreditplans.HpSelectCreditPlansWidget
import com.elsavo.app.v2.widgets.hpshimmer.HpShimmerWidget
import com.elsavo.app.v2.widgets.hpshimmer.productcard.HpShimmerProductCardWidget
import com.elsavo.app.v2.widgets.hpshopbycategory.HpShopByTalreTix
import com.elsavo.app.v2.widgets.hpshopbycategoryitem.HpShopByCategoryItemWidget
import com.elsavo.app.v2.widgets.hpshopbycategoryrow.HpShopByCategoryRowWidget
import com.elsavo.app.v2.widgets.hpsitewidemessage.HPSiteWideMessageWidgetView
import com.elsavo.app.v2.widgets.hpspace.HpSpaceWidget
import com.elsavo.app.v2.widgets.hptab.HpTabWidget
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedTelviDorWidget
import com.elsavo.app.v2.widgets.hptabwidget1.HpTabWidget1
import com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1Widget
import com.elsavo.app.v2.widgets.hptextimagetype10.HpTextImageType10Widget
import com.elsavo.app.v2.widgets.hptextimagetype12.HpTextImageType12Widget
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetView
import com.elsavo.app.v2.widgets.hptextimagetype3.HpTextImageType3Widget
import com.elsavo.app.v2.widgets.hptextimagetype4.HpTextImageType4Widget
import com.elsavo.app.v2.widgets.hptextimagetype5.HpTextImageType5Widget
import com.elsavo.app.v2.widgets.hptextimagetype6.HpTextImageType6Widget
import com.elsavo.app.v2.widgets.hptextimagetype7.HpTextImageType7Widget
import com.elsavo.app.v2.widgets.hptextimagetype8.HpTextImageType8Widget
import com.elsavo.app.v2.widgets.hptextimagetype9.HpTextImageType9Widget
import com.elsavo.app.v2.widgets.hptextseparator1.HpTextSeparator1Widget
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidget
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetAlt
import com.elsavo.app.v2.widgets.hptextwidget.HpTextWidgetHolder
import com.elsavo.app.v2.widgets.hptextwidget3.HpTextWidget3
import com.elsavo.app.v2.widgets.hptextwidget4.HpTextWidget4
import com.elsavo.app.v2.widgets.hptextwidget5.HpTextWidget5
import com.elsavo.app.v2.widgets.hptextwidget6.HpTextWidget6
import com.elsavo.app.v2.widgets.hpuniversallisttype1.HpUniversalListType1Widget
import com.elsavo.app.v2.widgets.hpviewflipper.HpViewFlipperWidget
import com.elsavo.app.v2.widgets.hpwalletfilter.HpWalletFilterWidget
import com.elsavo.app.v2.widgets.hpwalletfreqamount.HpWalletFreqAmountWidget
import com.elsavo.app.v2.widgets.hpwalletorderdetail.HpWalletOrderDetailWidget
import com.elsavo.app.v2.widgets.hpwallettransactions.HpWalletTransactionsWidget
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidget
import com.elsavo.app.v2.widgets.ordersuccessanim.OrderSuccessAnimWidget
import com.elsavo.app.v2.widgets.ordersuccessdeliveryitem.OrderSuccessDeliveryItemWidget
import com.elsavo.app.v2.widgets.ordersuccessheader.OrderSuccessHeaderWidget
import com.elsavo.app.v2.widgets.ordersuccesshelp.OrderSuccessHelpWidget
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.PerformanceAnalysisTrackerConfig
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererRegistry
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererTrackingConfig
import com.zomato.ui.lib.init.ExceptionLoggerProvider

/**
 * Items arrive through ListAdapter's submitList, and DiffCallback decides which positions changed
 * or moved. Every override below calls getItem, so each position passed in must lie inside the
 * currently submitted list; getItem reads the current list by index and throws for an index
 * outside it rather than returning null. The RecyclerView methods and the sticky-header methods
 * read the same current list.
 */
class HPWidgetAdapter : ListAdapter<HPWidgetConfig, RecyclerView.ViewHolder>(DiffCallback()), StickyHeaderHost.StickyHeaderAdapter {

    /**
     * Created once per adapter and passed into five widget types (100, 150, 155, 161 and 162).
     * Every holder of those types therefore refers to this one instance for as long as the adapter
     * lives, including sticky holders built by createStickyHolder. A new adapter instance brings
     * its own separate holder.
     */
    private val scrollStateHolder = ScrollStateHolder()

    private var recycledViewPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * A position is sticky only when it is a real index and its config has isExpanded set.
     * RecyclerView.NO_POSITION (-1) short-circuits to false before getItem runs, so -1 is the only
     * out-of-range value accepted. Example: if the item at 4 has isExpanded true, isStickyItem(4)
     * is true and isStickyItem(-1) is false, while isStickyItem(-2) would reach getItem and throw.
     */
    override fun isStickyItem(position: Int): Boolean =
        position != RecyclerView.NO_POSITION && getItem(position).isExpanded

    /**
     * The cast is unchecked because generics are erased: at runtime it only tests for
     * WidgetViewHolder, which a non-null holder already is, so a null holder is the only case
     * skipped. This uses the full bind with no payloads and no ViewRendererRegistry tracking, so a
     * sticky holder is always bound from scratch with the item at position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun bindItem(holder: WidgetViewHolder<*, *>?, position: Int) {
        (holder as? WidgetViewHolder<HPWidgetConfig, *>)?.bind(getItem(position))
    }

    // Walks back from the given position to the nearest sticky item.
    override fun findStickyHeaderPosition(dataItemPosition: Int): Int {
        // Starts at the given position itself, so a sticky item is its own header and no stepping
        // is needed when the caller is already on one.
        var p = dataItemPosition
        // Each step re-reads isStickyItem. With sticky items at 2 and 5, a call for 4 checks 4 and
        // 3, stops at 2 and returns 2; a call for 6 checks 6 and stops at 5.
        while (!isStickyItem(p)) {
            // Decrementing before the bound test keeps values below -1 away from isStickyItem. For
            // a call with 1 and no sticky item at 0 or 1, p goes 1, 0, then -1 is caught by the
            // bound test and NO_POSITION is returned. A start of -1 also ends here, since
            // isStickyItem(-1) is false and p drops to -2. A start below -1 or past the list end
            // reaches getItem and throws.
            p--
            if (p < 0) return RecyclerView.NO_POSITION
        }
        // Only reached once isStickyItem(p) is true, so the result is a valid index whose config
        // is expanded; every other outcome already returned NO_POSITION.
        return p
    }

    /**
     * The config carries its own view type, and RecyclerView pools and reuses holders per this
     * number. The value should be one of the keys in createViewHolderForType; any other number is
     * served by the fallback branch, which builds an HpBannersWidget holder.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    /**
     * RecyclerView calls this only when its pool has no reusable holder of the requested type.
     * Parent is used here only for its context; RecyclerView, not this method, attaches the
     * returned holder's view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Tracking opens with the view type as its key and a prefix read from the app's
        // performance tracker config. When getAppConfig() or getPerformanceAnalysisTrackerConfig()
        // yields null, a default PerformanceAnalysisTrackerConfig() supplies
        // customOnCreateLoggerPrefix instead. The config is looked up again on every call rather
        // than kept in a field.
        ViewRendererRegistry.startTracking(
            viewType,
            ViewRendererTrackingConfig(false,
                (ExceptionLoggerProvider.getAppConfig()
                    ?.getPerformanceAnalysisTrackerConfig()
                    ?: PerformanceAnalysisTrackerConfig())
                    .customOnCreateLoggerPrefix
            )
            )
        val context = parent.context
        // Goes through the same factory that createStickyHolder uses, so both paths produce the
        // same widget class for a given view type.
        val holder = createViewHolderForType(viewType, context)
        // Closes the span opened above with the same integer key and the view type's decimal text
        // as its name; for view type 100 the key is 100 and the name is "100". Start and stop
        // enclose only the factory call, so the span covers widget construction and not binding.
        ViewRendererRegistry.stopTracking(viewType.toString(), viewType)

        return holder
    }

    /**
     * Builds a holder outside RecyclerView's pool for the item at position, using the same factory
     * as onCreateViewHolder but without its ViewRendererRegistry calls. Each call constructs a new
     * widget, which the caller then fills through bindItem.
     */
    override fun createStickyHolder(context: Context, position: Int): WidgetViewHolder<*, *> {
        // Takes the view type straight from the item instead of calling getItemViewType, which
        // returns the same number, so position has to be inside the current list.
        return createViewHolderForType(getItem(position).viewType, context)
    }
    /**
     * Maps a view type to a freshly constructed widget inside a GenericWidgetViewHolder; each call
     * builds a new view and nothing is cached here. Keys are not contiguous: 12, 14, 18 to 22, 27,
     * 29, 35, 41, 66, 85, 99, 133, 186 and 188 have no branch of their own.
     */
    private fun createViewHolderForType(viewType: Int, context: Context): WidgetViewHolder<*, *> {
        // A when over plain integers, so each number must match the viewType that the
        // corresponding HPWidgetConfig reports. Changing the number on one side without the other
        // builds a different widget for that item. With a duplicated key, only its first branch
        // would ever match.
        return when (viewType) {
            // Every branch wraps its widget in GenericWidgetViewHolder, which is why the result
            // can be typed as WidgetViewHolder and later cast back in onBindViewHolder without
            // failing for holders made here.
            0 -> GenericWidgetViewHolder(HpBannerWidget(context))
            // Type 1 builds the same widget class as the else fallback. An unlisted type and type
            // 1 therefore yield holders of the same class, but RecyclerView still pools them
            // separately because their viewType numbers differ.
            1 -> GenericWidgetViewHolder(HpBannersWidget(context))
            2 -> GenericWidgetViewHolder(HpCagetoryWidget(context))
            3 -> GenericWidgetViewHolder(HpCategoriesWidget(context))
            4 -> GenericWidgetViewHolder(HpAccountWidget(context))
            5 -> GenericWidgetViewHolder(HpCheckoutPaymentItemWidget(context))
            6 -> GenericWidgetViewHolder(HpShopByCategoryItemWidget(context))
            7 -> GenericWidgetViewHolder(HpShopByCategoryRowWidget(context))
            8 -> GenericWidgetViewHolder(HpShopByTalreTix(context))
            9 -> GenericWidgetViewHolder(HpReviewWidget(context))
            10 -> GenericWidgetViewHolder(HpReviewsWidget(context))
            11 -> GenericWidgetViewHolder(HpFilterTalreTix(context))
            13 -> GenericWidgetViewHolder(HPListingProductWidgetView(context))
            15 -> GenericWidgetViewHolder(HpFilterOrderWidget(context))
            16 -> GenericWidgetViewHolder(HpOrderedItemTalreTix(context))
            17 -> GenericWidgetViewHolder(HpOrderedItemWidget(context))
            23 -> GenericWidgetViewHolder(HpCartItemErrorWidget(context))
            24 -> GenericWidgetViewHolder(HpSearchSuggestionWidget(context))
            25 -> GenericWidgetViewHolder(HpEmptyCartWidget(context))
            26 -> GenericWidgetViewHolder(HpCheckoutItemWidget(context))
            28 -> GenericWidgetViewHolder(HpSelectCreditPlansWidget(context))
            30 -> GenericWidgetViewHolder(HpPlacedOrderHeaderItemWidget(context))
            31 -> GenericWidgetViewHolder(HpOrderedItemEvleDex(context))
            32 -> GenericWidgetViewHolder(HpOrderRatingWidget(context))
            33 -> GenericWidgetViewHolder(HpOrderReasonWidget(context))
            34 -> GenericWidgetViewHolder(HpOrderReasonsWidget(context))
            36 -> GenericWidgetViewHolder(HpIxneNex(context))
            37 -> GenericWidgetViewHolder(HpShimmerWidget(context))
            38 -> GenericWidgetViewHolder(HpCreditManagementItemWidget(context))
            39 -> GenericWidgetViewHolder(HpNotificationItemWidget(context))
            40 -> GenericWidgetViewHolder(HpNotificationSettingItemWidget(context))
            42 -> GenericWidgetViewHolder(HpHomePrevOrderWidget(context))
            43 -> GenericWidgetViewHolder(HpHomePrevOrdersWidget(context))
            44 -> GenericWidgetViewHolder(HpWalletFreqAmountWidget(context))
            45 -> GenericWidgetViewHolder(HpWalletFilterWidget(context))
            46 -> GenericWidgetViewHolder(HpWalletTransactionsWidget(context))
            47 -> GenericWidgetViewHolder(HpWalletOrderDetailWidget(context))
            48 -> GenericWidgetViewHolder(ZaltaVanStatusOrderNumberWidget(context))
            49 -> GenericWidgetViewHolder(ZaltaVanStatusRatingWidget(context))
            50 -> GenericWidgetViewHolder(TordeNixWidget(context))
            51 -> GenericWidgetViewHolder(HPExigencyBannerWidgetView(context))
            52 -> GenericWidgetViewHolder(HpOutletResultItemWidget(context))
            53 -> GenericWidgetViewHolder(HpSpaceWidget(context))
            54 -> GenericWidgetViewHolder(HpSearchSuggestionListWidget(context))
            55 -> GenericWidgetViewHolder(HpSearchSuggestionListItemWidget(context))
            56 -> GenericWidgetViewHolder(HpSearchTabWidget(context))
            57 -> GenericWidgetViewHolder(HpSearchTabsWidget(context))
            58 -> GenericWidgetViewHolder(HpSearchCtasWidget(context))
            59 -> GenericWidgetViewHolder(MerchantOutletWidget(context))
            60 -> GenericWidgetViewHolder(FaqWidgetView(context))
            61 -> GenericWidgetViewHolder(FaqHeaderWidgetView(context))
            62 -> GenericWidgetViewHolder(HpDrawerHeaderWidget(context))
            63 -> GenericWidgetViewHolder(HpDrawerItemWidget(context))
            64 -> GenericWidgetViewHolder(HpElviLixWidget(context))
            65 -> GenericWidgetViewHolder(HpFilterCapsuleWidget(context))
            67 -> GenericWidgetViewHolder(GarreLiaProgressItemWidget(context))
            68 -> GenericWidgetViewHolder(HpAerobarOrderDeliveryStatusWidget(context))
            69 -> GenericWidgetViewHolder(HpBrilaVanWidget(context))
            70 -> GenericWidgetViewHolder(HpValdaNiaWidget(context))
            71 -> GenericWidgetViewHolder(HpRewardsWidget(context))
            72 -> GenericWidgetViewHolder(HpDorneVia(context))
            73 -> GenericWidgetViewHolder(HpCheckoutDeliveryHeaderWidget(context))
            74 -> GenericWidgetViewHolder(HpCheckoutDeliveryItemWidget(context))
            75 -> GenericWidgetViewHolder(OrderSuccessAnimWidget(context))
            76 -> GenericWidgetViewHolder(OrderSuccessHeaderWidget(context))
            77 -> GenericWidgetViewHolder(OrderSuccessDeliveryItemWidget(context))
            78 -> GenericWidgetViewHolder(OrderSuccessHelpWidget(context))
            79 -> GenericWidgetViewHolder(HpCheckoutPaymentHeaderWidget(context))
            80 -> GenericWidgetViewHolder(HpFilterOptionWidget(context))
            81 -> GenericWidgetViewHolder(HpCartOffersWidget(context))
            82 -> GenericWidgetViewHolder(GarreLiaSlotWidget(context))
            83 -> GenericWidgetViewHolder(HpOrderedItemHeaderWidget(context))
            84 -> GenericWidgetViewHolder(HpOrderedItemCategorySeparatorWidget(context))
            86 -> GenericWidgetViewHolder(HpWelveLiaItemWidget(context))
            87 -> GenericWidgetViewHolder(HpWelveLiaImageWidget(context))
            88 -> GenericWidgetViewHolder(HpWelveLiaSummaryItemWidget(context))
            89 -> GenericWidgetViewHolder(HpWelveLiaRuleItemWidget(context))
            90 -> GenericWidgetViewHolder(HpWelveLiaSummaryNoteWidget(context))
            91 -> GenericWidgetViewHolder(HpWelveLiaTicketItemWidget(context))
            92 -> GenericWidgetViewHolder(HpWelveLiaTicketProductWidget(context))
            93 -> GenericWidgetViewHolder(HpOrderHistoryItemWidget(context))
            94 -> GenericWidgetViewHolder(HpProductRequestWidget(context))
            95 -> GenericWidgetViewHolder(ZaltaVanDueAmountWidgetView(context))
            96 -> GenericWidgetViewHolder(ZaltaVanFailedWidget(context))
            97 -> GenericWidgetViewHolder(HpPayOptionsWidget(context))
            98 -> GenericWidgetViewHolder(HpAppUpdateWidget(context))
            // This branch, along with types 150, 155, 161 and 162, passes the adapter's single
            // scrollStateHolder into the widget's constructor; all other branches pass only the
            // context.
            100 -> GenericWidgetViewHolder(HpTelviDorWidget(context, scrollStateHolder))
            101 -> GenericWidgetViewHolder(HpHorizontalProductDorvoVel(context))
            102 -> GenericWidgetViewHolder(HPHorizontalProductWidgetView(context))
            103 -> GenericWidgetViewHolder(HpDrareNo(context))
            104 -> GenericWidgetViewHolder(HpProductImageWidget(context))
            105 -> GenericWidgetViewHolder(HpSearchRailsWidget(context))
            106 -> GenericWidgetViewHolder(HpSearchRailWidget(context))
            107 -> GenericWidgetViewHolder(HpDynamicBannerWidget(context))
            108 -> GenericWidgetViewHolder(HpDrawerSectionWidget(context))
            109 -> GenericWidgetViewHolder(RenneNorHeaderWidget(context))
            110 -> GenericWidgetViewHolder(HpRewardV2Widget(context))
            111 -> GenericWidgetViewHolder(HpHomeBannerType1Widget(context))
            112 -> GenericWidgetViewHolder(HpHomeBannerType2Widget(context))
            113 -> GenericWidgetViewHolder(HpCheckoutDeliveryPackageWidget(context))
            114 -> GenericWidgetViewHolder(HpGenericBannerType1Widget(context))
            115 -> GenericWidgetViewHolder(HpPrintHardInvoiceStatusWidget(context))
            116 -> GenericWidgetViewHolder(TickerView(context))
            117 -> GenericWidgetViewHolder(HpFeatureTickerItemWidget(context))
            118 -> GenericWidgetViewHolder(HpFilterSubcategoryV2Widget(context))
            119 -> GenericWidgetViewHolder(HPGenericBannerType2WidgetView(context))
            120 -> GenericWidgetViewHolder(HpCartOfferWidget(context))
            121 -> GenericWidgetViewHolder(HPSiteWideMessageWidgetView(context))
            122 -> GenericWidgetViewHolder(HpCreditTransactionWidget(context))
            123 -> GenericWidgetViewHolder(HpCreditPeriodWidget(context))
            124 -> GenericWidgetViewHolder(HpCreditHeaderWidget(context))
            125 -> GenericWidgetViewHolder(HpCreditNoTransactionsWidget(context))
            126 -> GenericWidgetViewHolder(HpCreditPaymentOptionWidget(context))
            127 -> GenericWidgetViewHolder(HpCreditCustomPaymentOptionWidget(context))
            128 -> GenericWidgetViewHolder(HpCreditNeftDetailWidget(context))
            129 -> GenericWidgetViewHolder(HpOutletItemWidget(context))
            130 -> GenericWidgetViewHolder(HpBrandsWidget(context))
            131 -> GenericWidgetViewHolder(HpBrandWidget(context))
            132 -> GenericWidgetViewHolder(HpSectionHeaderWidget(context))
            134 -> GenericWidgetViewHolder(HpReasonWidget(context))
            135 -> GenericWidgetViewHolder(HpHomeTalreTix(context))
            136 -> GenericWidgetViewHolder(HpCarousalBannerWidget(context))
            137 -> GenericWidgetViewHolder(HpCarousalBannersWidget(context))
            138 -> GenericWidgetViewHolder(HPCartV2ItemWidgetView(context))
            139 -> GenericWidgetViewHolder(HpCartV2TalreTix(context))
            140 -> GenericWidgetViewHolder(HpCartV2SummaryWidget(context))
            141 -> GenericWidgetViewHolder(HpCreditTptWidget(context))
            142 -> GenericWidgetViewHolder(HpDismissBannerWidget(context))
            143 -> GenericWidgetViewHolder(HpOfferWidget(context))
            144 -> GenericWidgetViewHolder(HpOffersWidget(context))
            145 -> GenericWidgetViewHolder(HPCartV2TabWidgetView(context))
            146 -> GenericWidgetViewHolder(HpCartV2ProductCheckboxWidget(context))
            147 -> GenericWidgetViewHolder(HpAppModeBannerWidget(context))
            148 -> GenericWidgetViewHolder(HpSearchTopCardWidget(context))
            149 -> GenericWidgetViewHolder(HpFaqFooterWidget(context))
            150 -> GenericWidgetViewHolder(HpTabbedTelviDorWidget(context, scrollStateHolder))
            151 -> GenericWidgetViewHolder(HpTabWidget(context))
            152 -> GenericWidgetViewHolder(HpViewFlipperWidget(context))
            153 -> GenericWidgetViewHolder(HpTextWidgetHolder(context))
            154 -> GenericWidgetViewHolder(HpTextImageType1Widget(context))
            155 -> GenericWidgetViewHolder(HpRailTextImageType1Widget(context, scrollStateHolder))
            156 -> GenericWidgetViewHolder(HpImageUploadWidget(context))
            157 -> GenericWidgetViewHolder(HpCommentBoxWidget(context))
            158 -> GenericWidgetViewHolder(HpTextImageType2WidgetView(context))
            159 -> GenericWidgetViewHolder(HpTextWidget(context))
            160 -> GenericWidgetViewHolder(HpSamplingWidget(context))
            161 -> GenericWidgetViewHolder(HpSamplingHomeRailWidget(context, scrollStateHolder))
            162 -> GenericWidgetViewHolder(HpSamplingCartRailWidget(context, scrollStateHolder))
            163 -> GenericWidgetViewHolder(HpImageWidget(context))
            164 -> GenericWidgetViewHolder(HpRatingStarWidget(context))
            165 -> GenericWidgetViewHolder(HpSectionsWidget(context))
            166 -> GenericWidgetViewHolder(HpSectionWidget(context))
            167 -> GenericWidgetViewHolder(HpTextWidgetAlt(context))
            168 -> GenericWidgetViewHolder(GarreLiaInfoWidget(context))
            169 -> GenericWidgetViewHolder(HpHeaderListWidget(context))
            170 -> GenericWidgetViewHolder(HPCarouselWidgetView(context))
            171 -> GenericWidgetViewHolder(HPImageTextBannerWidgetView(context))
            172 -> GenericWidgetViewHolder(GarreLiaProductWidget(context))
            173 -> GenericWidgetViewHolder(HpTextSeparator1Widget(context))
            174 -> GenericWidgetViewHolder(HpAddImagesWidget(context))
            175 -> GenericWidgetViewHolder(HpTextImageType3Widget(context))
            176 -> GenericWidgetViewHolder(HpProductCard1Widget(context))
            177 -> GenericWidgetViewHolder(HpProductCard2Widget(context))
            178 -> GenericWidgetViewHolder(HpCheckboxStepperType1Widget(context))
            179 -> GenericWidgetViewHolder(HpFilterRailSecondary(context))
            180 -> GenericWidgetViewHolder(HpFilterRailWidget(context))
            181 -> GenericWidgetViewHolder(HpHeaderTextType1Widget(context))
            182 -> GenericWidgetViewHolder(HpAccordionType2Widget(context))
            183 -> GenericWidgetViewHolder(HpShimmerProductCardWidget(context))
            184 -> GenericWidgetViewHolder(HpTextImageType4Widget(context))
            185 -> GenericWidgetViewHolder(HpProgess1Widget(context))
            187 -> GenericWidgetViewHolder(HpTextImageType5Widget(context))
            189 -> GenericWidgetViewHolder(HpTextImageType6Widget(context))
            190 -> GenericWidgetViewHolder(HpTextImageType7Widget(context))
            191 -> GenericWidgetViewHolder(HpTextImageType8Widget(context))
            192 -> GenericWidgetViewHolder(HpTextImageType9Widget(context))
            193 -> GenericWidgetViewHolder(HpDropdownType1Widget(context))
            194 -> GenericWidgetViewHolder(HpInputType2Widget(context))
            195 -> GenericWidgetViewHolder(HpTextImageType10Widget(context))
            196 -> GenericWidgetViewHolder(HpTextWidget3(context))
            197 -> GenericWidgetViewHolder(HpUniversalListType1Widget(context))
            198 -> GenericWidgetViewHolder(HpTextImageType12Widget(context))
            199 -> GenericWidgetViewHolder(HpTextWidget4(context))
            200 -> GenericWidgetViewHolder(HpProductCard3Widget(context))
            201 -> GenericWidgetViewHolder(HpProductRailType2Widget(context))
            202 -> GenericWidgetViewHolder(HpGenericTabWidget(context))
            203 -> GenericWidgetViewHolder(HpTextWidget5(context))
            204 -> GenericWidgetViewHolder(HpTabWidget1(context))
            205 -> GenericWidgetViewHolder(HpRating2Widget(context))
            206 -> GenericWidgetViewHolder(HpAudioRecorderWidget(context))
            207 -> GenericWidgetViewHolder(HpTextWidget6(context))
            // Highest listed key. Any type above 208, any negative type and every gap listed above
            // falls to the else branch, so a viewType of 12 yields an HpBannersWidget holder
            // instead of an exception. A new widget type needs both a branch here and a config
            // reporting the same number.
            208 -> GenericWidgetViewHolder(HpRadioType1Widget(context))

            else -> GenericWidgetViewHolder(HpBannersWidget(context))
        }
    }

    /**
     * RecyclerView.Adapter declares this two-argument form abstract, so it must be overridden. The
     * three-argument form below replaces the default implementation that would otherwise forward
     * to this method, so leaving this body empty loses no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in onBindViewHolder(holder, position, payloads).
    }

    /**
     * Binds the item at position either partially or fully depending on payloads; RecyclerView
     * sends every list-item bind through this overload.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Read here only for the tracking name and key; the bind calls below fetch the same
        // position again through getItem, which returns the same current-list entry.
        val widgetData = getItem(position)
        // The span's label is the simple name of the config object's runtime class, not of the
        // widget or holder.
        val simpleName= widgetData.javaClass.simpleName
        // The span key is the config's hashCode, so its value depends on how that config class
        // defines hashCode.
        val itemHashCode= widgetData.hashCode()
        // Holders built by createViewHolderForType are WidgetViewHolder subclasses, so the cast
        // succeeds for them. A holder of any other class would become null, and the item would not
        // be bound. Only the HPWidgetConfig type argument goes unchecked, because erasure removes
        // it at runtime.
        @Suppress("UNCHECKED_CAST")
        val viewHolder = holder as? WidgetViewHolder<HPWidgetConfig, *>
        // Payloads are non-empty when RecyclerView delivers partial-change data for this position,
        // such as DiffUtil change payloads passed on by ListAdapter or a notifyItemChanged call
        // with a payload. An empty list means the holder needs a full bind.
        if (payloads.isNotEmpty()) {
            // The payload list goes to the holder unchanged along with the current item, and this
            // path opens no ViewRendererRegistry span.
            viewHolder?.bindPayloads(getItem(position), payloads)
        } else {
            // A full bind opens a span keyed by the item's hashCode, with the bind prefix taken
            // from the performance tracker config. It falls back to a default config when the app
            // config or its tracker config is null, the same way onCreateViewHolder resolves its
            // create prefix.
            ViewRendererRegistry.startTracking(itemHashCode,
                ViewRendererTrackingConfig(false,
                    (ExceptionLoggerProvider.getAppConfig()
                        ?.getPerformanceAnalysisTrackerConfig()
                        ?: PerformanceAnalysisTrackerConfig())
                        .customOnBindLoggerPrefix)
            )
            // Runs between start and stop, so the span covers the whole bind. If the cast above
            // produced null, nothing is bound, but the span is still opened and closed.
            viewHolder?.bind(getItem(position))
            // Closes with the same hashCode key used to open the span, labelled with the config's
            // class name. If bind throws, this line is not reached and no stop call is made for
            // that key.
            ViewRendererRegistry.stopTracking(simpleName,itemHashCode)
        }
    }
}

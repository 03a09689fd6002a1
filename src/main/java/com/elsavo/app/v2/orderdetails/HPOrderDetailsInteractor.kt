/*
 * Turns an order-details response and the tab payloads parsed from it into view-ready models: CTA
 * bundles for the summary cards, and ordered lists of HPWidgetConfig for the items, delivery,
 * support and report-issue screens. The interactor also keeps the screen's state between calls
 * behind plain getters and setters: the launch arguments, the loaded response, the payment
 * objects, the selected tab and issue, and the report-issue progress. Many builders take the
 * response or a tab payload plus a view model, give each widget that view model and a sortOrder
 * equal to its list position, and return a new list. The report-issue flow runs in order.
 * Selection toggles checked configs, and createReportIssueItemInfos turns the checked ones into
 * steps. findNextItemOrderId walks those steps, and calculateRefundTotal and buildIssueRequest
 * finish the flow. buildIssueRequest reads the stored response for the order number.
 */
package com.elsavo.app.v2.orderdetails

import android.os.Parcelable
import android.text.SpannableString

import com.google.gson.reflect.TypeToken
import com.elsavo.app.DrawableIds
import com.elsavo.app.StringRes
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.hpuikit.molecule.HPOrderStatusView
import com.elsavo.app.hpuikit.molecule.ZaltaVanStatusView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.utilities.toJsonString
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AdBannerData
import com.elsavo.app.v2.beans.ChatDetails
import com.elsavo.app.v2.beans.DeliveryStatus
import com.elsavo.app.v2.beans.DeliveryStatusInfo
import com.elsavo.app.v2.beans.ZaltaVanOptionsResponse
import com.elsavo.app.v2.beans.Instance
import com.elsavo.app.v2.beans.Issue
import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.beans.IssueRequestData
import com.elsavo.app.v2.beans.MediaBannerData
import com.elsavo.app.v2.beans.Mode
import com.elsavo.app.v2.beans.Nudge
import com.elsavo.app.v2.beans.OrderCancelInfo
import com.elsavo.app.v2.beans.OrderDetailsHeader
import com.elsavo.app.v2.beans.OrderDetailsTab
import com.elsavo.app.v2.beans.OrderDetailsTabData
import com.elsavo.app.v2.beans.OrderedItemDetailsResponse
import com.elsavo.app.v2.beans.PaymentMethod
import com.elsavo.app.v2.beans.PaymentMode
import com.elsavo.app.v2.beans.PlusHeader
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.beans.ProductType
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.beans.RedirectBlock
import com.elsavo.app.v2.beans.Rule
import com.elsavo.app.v2.beans.ToolbarData
import com.elsavo.app.v2.beans.ValuePair
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.model.WApplication
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.formatPrice
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpadbanner.HPAdBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpcarousel.HPCarouselWidgetConfig
import com.elsavo.app.v2.widgets.hpdeliveryprogressitem.GarreLiaStatusWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItem.HPOrderedItemWidgetConfig
import com.elsavo.app.v2.widgets.hporderedItemcategory.HPOrderedItemTalreTixConfig
import com.elsavo.app.v2.widgets.hporderedItemheader.HPOrderedItemHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpordereditemcategoryseparator.HPOrderedItemCategorySeparatorWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.HPWelveLiaImageWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesitem.HPWelveLiaItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesruleitem.HPWelveLiaRuleItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.HPWelveLiaSummaryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuessummarynote.HPWelveLiaSummaryNoteWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketitem.HPWelveLiaTicketItemWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesticketproduct.HPWelveLiaTicketProductWidgetConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize

import payments.zomato.paymentkit.models.PaymentInstrument

import java.util.Locale

/**
 * Holds the order-details screen state across calls and builds its models; the CoroutineScope is
 * handed to BaseHPInteractor, and no method here launches work on it.
 */
class HPOrderDetailsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    /**
     * Launch arguments for the screen; every field is a nullable var with a default, so a partly
     * filled instance can be built and passed along as a Parcelable.
     */
    @Parcelize
    data class OrderDetailArgInfo(
        var orderId: Int? = null,
        var orderNo: String? = null,
        var redirectionTab: String? = null,
        var startReportIssueFlow: Boolean? = null,
        var redirectionTicketId: String? = null,
        var isValueSet: Boolean? = null
    ) : Parcelable

    companion object {}

    /**
     * Header, tab list and initially selected tab for the order-details page;
     * defaultSelectedTabPosition is an index into orderDetailsTabs.
     */
    data class OrderDetailInfo(
        val orderDetailsHeader: OrderDetailsHeader,
        val orderDetailsTabs: List<OrderDetailsTab>,
        val defaultSelectedTabPosition: Int,
        val toolBarData: ToolbarData?
    )

    /**
     * Items-tab model; it holds only the shared status card.
     */
    data class OrderDetailItemsInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null
    )

    /**
     * Delivery-tab model: the status card, the step widgets of the kind built by
     * createDeliveryStatusWidgetConfigs, and the help line and chat details for support.
     */
    data class OrderDetailDeliveryInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val orderStatusList: List<HPWidgetConfig>? = null,
        val helpText: String? = null,
        val helpPhoneNo: String? = null,
        val chatDetailsInfo: ChatDetails? = null
    )

    /**
     * Bottom buttons of the order page; either may be null.
     */
    data class OrderDetailsBottomCTA(
        val reportIssueCTA: CTA? = null,
        val orderAgainCTA: CTA? = null
    )

    /**
     * Entry screen of the report-issue flow: toolbar texts, refund policy link, rule widgets and a
     * product selection list of the kind built by createProductTalreTixConfigs.
     */
    data class ReportIssueInfo(
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val refundPolicy: CTA? = null,
        val refundPolicyURL: String? = null,
        val ruleHeader: CTA? = null,
        val ruleConfigList: List<HPWidgetConfig>? = null,
        val headerCTA: CTA? = null,
        val productConfigList: List<HPWidgetConfig>? = null
    )

    /**
     * Detail of one raised ticket: the issue itself, its refund summaries, and product and note
     * widget lists of the kinds built by createTicketProductWidgetConfigs and
     * createSummaryNoteWidgetConfigs.
     */
    data class IssueTicketDetailsInfo(
        val issueDetail: IssueDetail? = null,
        val showProducts: Boolean? = null,
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val summaryRefundInfo: OrderDetailsSummaryRefundInfo? = null,
        val summaryRefundV2Info: List<Mode>? = null,
        val productConfigList: List<HPWidgetConfig>? = null,
        val noteConfigList: List<HPWidgetConfig>? = null
    )

    /**
     * One step of the report-issue flow, made per checked product by createReportIssueItemInfos.
     * nextCTA, issueImageConfigList and isOpenInEditMode are vars, so they can be replaced after
     * the step is built.
     */
    data class ReportIssueItemInfo(
        val isBackEnabled: Boolean? = null,
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val product: ProductDetailsForOrder? = null,
        val reasons: List<Reason>? = null,
        val dismissCTA: CTA? = null,
        var nextCTA: CTA? = null,
        var issueImageConfigList: List<HPWidgetConfig>? = null,
        var isOpenInEditMode: Boolean? = null
    )

    /**
     * Support-tab model; showEmptyState is the only field without a default, so every construction
     * must decide it.
     */
    data class OrderDetailsIssuesInfo(
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val nonEligibleTitleCTA: CTA? = null,
        val nonEligibleSubtitleCTA: CTA? = null,
        val refundPolicyURL: String? = null,
        val header: CTA? = null,
        val title: CTA? = null,
        val subtitle: CTA? = null,
        val ruleHeader: CTA? = null,
        val ruleConfigList: List<HPWidgetConfig>? = null,
        val refundPolicyV1: SpannableString? = null,
        val pendingIssue: CTA? = null,
        val refundPolicyV2: CTA? = null,
        val ticketConfigList: List<HPWidgetConfig>? = null,
        val helpText: String? = null,
        val helpPhoneNo: String? = null,
        val showEmptyState: Boolean,
        val chatDetailsInfo: ChatDetails? = null
    )

    /**
     * Summary screen at the end of the report-issue flow; issueCount, nextCTA and totalPrice are
     * vars that can be set after construction.
     */
    data class ReportIssueSummaryInfo(
        val toolbarTitle: CTA? = null,
        val toolbarSubtitle: CTA? = null,
        val summaryProductConfigList: List<HPWidgetConfig>? = null,
        val noteConfigList: List<HPWidgetConfig>? = null,
        var issueCount: CTA? = null,
        val dismissCTA: CTA? = null,
        var nextCTA: CTA? = null,
        var totalPrice: CTA? = null
    )

    /**
     * Filled by createOrderStatusInfo from the response's deliveryInfo and returnStatusV2.
     */
    data class OrderDetailsSummaryDeliveryStatusInfo(
        val deliveryStatusInfo: DeliveryStatusInfo? = null,
        val showRefundLayout: Boolean? = null,
        val refundTitle: String? = null,
        val refundSubtitle: String? = null,
        val refundImage: String? = null
    )

    /**
     * Aggregate of the summary-tab sections, whose types match the create* methods' return types;
     * isPolledResponse defaults to false.
     */
    data class OrderDetailsSummaryInfo(
        val orderedItemDetailsResponse: OrderedItemDetailsResponse? = null,
        val summaryOrderDeliveryStatusInfo: OrderDetailsSummaryDeliveryStatusInfo? = null,
        val summaryOrderStatusInfo: OrderDetailsSummaryOrderStatusInfo? = null,
        val summaryRedirectionTagInfo: OrderDetailsSummaryRedirectionTagInfo? = null,
        val summaryRefundInfo: OrderDetailsSummaryRefundInfo? = null,
        val summaryRefundV2Info: OrderDetailsSummaryRefundV2Info? = null,
        val summaryRatingInfo: OrderDetailsSummaryRatingInfo? = null,
        val summaryPriceDetailsInfo: OrderDetailsSummaryPriceDetailsInfo? = null,
        val summaryPaymentDetailsInfo: OrderDetailsSummaryPaymentDetailsInfo? = null,
        val summaryPaymentCTAInfo: OrderDetailsSummaryPaymentCTAInfo? = null,
        val chatDetailsInfo: ChatDetails? = null,
        val orderCancelInfo: OrderCancelInfo? = null,
        val hpCarouselWidgetConfig: HPCarouselWidgetConfig? = null,
        val isPolledResponse: Boolean = false
    ) {
        /** The support footer: the chat details' heading, and its CTA with the number to call. */
        val helpCTA: CTA? get() = chatDetailsInfo?.heading?.let { CTA(text = it) }
        val helpPhoneNoCTA: CTA? get() = chatDetailsInfo?.cta
    }

    /**
     * Status card for an order that is not yet delivered, built by createSummaryOrderStatusInfo
     * from returnStatus and the response header.
     */
    data class OrderDetailsSummaryOrderStatusInfo(
        val showRefundLayout: Boolean? = null,
        val refundTitleCTA: CTA? = null,
        val refundSubtitleCTA: CTA? = null,
        val headerCTA: CTA? = null,
        val headerTagCTA: CTA? = null,
        val infoCTA: CTA? = null,
        val otpCTA: CTA? = null,
        val arrivalDescCTA: CTA? = null,
        val callCTA: CTA? = null
    )

    data class OrderDetailsSummaryPaymentCTAInfo(
        val payCTA: CTA? = null,
        val payMsgCTA: CTA? = null
    )

    /**
     * Payment section: header, invoice download, the V3 modes and footer, and label/value CTA
     * pairs from amountRow; a pair is null when its amount is not above zero.
     */
    data class OrderDetailsSummaryPaymentDetailsInfo(
        val headerCTA: CTA? = null,
        val downloadInvoiceCTA: CTA? = null,
        val downloadInvoicePath: String? = null,
        val modes: List<PaymentMode>? = null,
        val footer: List<PaymentMode>? = null,
        val toPayLabelCTA: CTA? = null,
        val toPayValueCTA: CTA? = null,
        val cashLabelCTA: CTA? = null,
        val cashValueCTA: CTA? = null,
        val creditLabelCTA: CTA? = null,
        val creditValueCTA: CTA? = null,
        val offlineLabelCTA: CTA? = null,
        val offlineValueCTA: CTA? = null,
        val onlineLabelCTA: CTA? = null,
        val onlineValueCTA: CTA? = null,
        val podLabelCTA: CTA? = null,
        val podValueCTA: CTA? = null,
        val creditToClearLabelCTA: CTA? = null,
        val creditToClearValueCTA: CTA? = null,
        val otherLabelCTA: CTA? = null,
        val otherValueCTA: CTA? = null,
        val zplLabelCTA: CTA? = null,
        val zplValueCTA: CTA? = null,
        val walletValueCTA: CTA? = null,
        val totalLabelCTA: CTA? = null,
        val totalValueCTA: CTA? = null
    )

    /**
     * Price section; its label/value pairs follow the same null-unless-above-zero rule, except the
     * total, which shows for any non-null totalPrice.
     */
    data class OrderDetailsSummaryPriceDetailsInfo(
        val headerCTA: CTA? = null,
        val totalLabelCTA: CTA? = null,
        val totalValueCTA: CTA? = null,
        val pricingDetails: List<PricingDetails>? = null,
        val plusHeader: PlusHeader? = null,
        val subtotalLabelCTA: CTA? = null,
        val subtotalValueCTA: CTA? = null,
        val discountLabelCTA: CTA? = null,
        val discountValueCTA: CTA? = null,
        val taxLabelCTA: CTA? = null,
        val taxValueCTA: CTA? = null,
        val deliveryChargeLabelCTA: CTA? = null,
        val deliveryChargeValueCTA: CTA? = null,
        val tcsLabelCTA: CTA? = null,
        val tcsValueCTA: CTA? = null,
        val tcsDescriptionStr: String? = null
    )

    /**
     * orderRatingEnable carries the response's ratingEnabled, not whether the section shows;
     * createRatingInfo returns null instead of an instance when the section is off.
     */
    data class OrderDetailsSummaryRatingInfo(
        val orderRatingEnable: Boolean? = null,
        val orderRating: Int? = null,
        val orderRatingViewList: List<HPRatingView.HPRatingViewInfo>? = null,
        val headerCTA: CTA? = null,
        val dateCTA: CTA? = null,
        val ratingTitleCTA: CTA? = null
    )

    data class OrderDetailsSummaryRedirectionTagInfo(
        val redirectionBlocks: List<RedirectBlock>? = null
    )

    /**
     * Refund summary card; createRefundSummaryInfo leaves seeDetailsCTA null, while
     * createRefundInfo sets it.
     */
    data class OrderDetailsSummaryRefundInfo(
        val headerCTA: CTA? = null,
        val subHeaderCTA: CTA? = null,
        val seeDetailsCTA: CTA? = null,
        val totalRefundPrice: ValuePair? = null,
        val paymentMethods: List<PaymentMethod>? = null
    )

    /**
     * Filled by createRefundV2Info from refundDetailsV2.
     */
    data class OrderDetailsSummaryRefundV2Info(
        val headerCTA: CTA? = null,
        val subHeaderCTA: CTA? = null,
        val downloadCreditCTA: CTA? = null,
        val footer: Nudge? = null,
        val creditPath: String? = null,
        val paymentMethods: List<Instance>? = null
    )

    /**
     * Launch arguments as last stored; the getters and setters below neither copy nor validate, so
     * callers share the same instances.
     */
    private var argInfo: OrderDetailArgInfo? = null
    /**
     * The loaded response; buildIssueRequest reads orderNo from this field, so it must be set
     * before a request is built.
     */
    private var orderedItemDetailsResponse: OrderedItemDetailsResponse? = null
    private var paymentOptionsResponse: ZaltaVanOptionsResponse? = null
    private var paymentInstrument: PaymentInstrument? = null
    private var defaultTabPosition: Int? = null
    /**
     * Report-issue flow flag, false until setIssueFlowStarted(true).
     */
    private var issueFlowStarted = false
    private var ticketItemConfig: HPWelveLiaTicketItemWidgetConfig? = null
    /**
     * Entry-screen model of the report-issue flow, kept between screens.
     */
    private var reportIssueInfo: ReportIssueInfo? = null
    /**
     * Steps of the current report-issue flow, as produced by createReportIssueItemInfos.
     */
    private var reportIssueItems: List<ReportIssueItemInfo>? = null
    /**
     * Index of the selected issue; null when none, and nothing here checks it against the size of
     * reportIssueItems.
     */
    private var selectedIssueIndex: Int? = null

    fun getArgInfo(): OrderDetailArgInfo? {
        return argInfo
    }

    fun setArgInfo(argInfo: OrderDetailArgInfo?) {
        this.argInfo = argInfo
    }

    fun getOrderedItemDetailsResponse(): OrderedItemDetailsResponse? {
        return orderedItemDetailsResponse
    }

    fun setOrderedItemDetailsResponse(orderedItemDetailsResponse: OrderedItemDetailsResponse?) {
        this.orderedItemDetailsResponse = orderedItemDetailsResponse
    }

    fun getPaymentOptionsResponse(): ZaltaVanOptionsResponse? {
        return paymentOptionsResponse
    }

    fun setPaymentOptionsResponse(paymentOptionsResponse: ZaltaVanOptionsResponse?) {
        this.paymentOptionsResponse = paymentOptionsResponse
    }

    fun getPaymentInstrument(): PaymentInstrument? {
        return paymentInstrument
    }

    fun setPaymentInstrument(paymentInstrument: PaymentInstrument?) {
        this.paymentInstrument = paymentInstrument
    }

    fun getDefaultTabPosition(): Int? {
        return defaultTabPosition
    }

    fun setDefaultTabPosition(defaultTabPosition: Int?) {
        this.defaultTabPosition = defaultTabPosition
    }

    fun getSelectedIssueIndex(): Int? {
        return selectedIssueIndex
    }

    fun setSelectedIssueIndex(selectedIssueIndex: Int?) {
        this.selectedIssueIndex = selectedIssueIndex
    }

    fun getTicketItemConfig(): HPWelveLiaTicketItemWidgetConfig? {
        return ticketItemConfig
    }

    fun setTicketItemConfig(ticketItemConfig: HPWelveLiaTicketItemWidgetConfig?) {
        this.ticketItemConfig = ticketItemConfig
    }

    fun getReportIssueInfo(): ReportIssueInfo? {
        return reportIssueInfo
    }

    fun setReportIssueInfo(reportIssueInfo: ReportIssueInfo?) {
        this.reportIssueInfo = reportIssueInfo
    }

    fun getReportIssueItems(): List<ReportIssueItemInfo>? {
        return reportIssueItems
    }

    fun setReportIssueItems(reportIssueItems: List<ReportIssueItemInfo>?) {
        this.reportIssueItems = reportIssueItems
    }

    fun isIssueFlowStarted(): Boolean {
        return issueFlowStarted
    }

    fun setIssueFlowStarted(issueFlowStarted: Boolean) {
        this.issueFlowStarted = issueFlowStarted
    }

    /**
     * Reads the chat details from the response passed in, not from the stored one.
     */
    fun getChatDetails(orderedItemDetailsResponse: OrderedItemDetailsResponse?): ChatDetails? {
        return orderedItemDetailsResponse?.chatDetails
    }

    /**
     * Builds the rating scale for HPRatingView from app config, in config order. Each
     * orderRatingMeta entry that has both a rating and a ratingString becomes one entry, and
     * entries missing either are skipped. A missing config or rating block gives an empty list,
     * and that makes createRatingInfo return null.
     */
    private fun getRatingViewInfoList(): List<HPRatingView.HPRatingViewInfo> {
        val ratingMeta = GetConfigTask.getConfigResponse()?.rating?.orderRatingMeta
        val ratings = ArrayList<HPRatingView.HPRatingViewInfo>()
        ratingMeta?.forEach { meta ->
            meta.rating?.let { rating ->
                meta.ratingString?.let { name ->
                    ratings.add(HPRatingView.HPRatingViewInfo(rating, name))
                }
            }
        }
        return ratings
    }

    /**
     * The payload of the first tab whose title starts with the given one (buildOrderDetailsTabs
     * titles them "Summary", "Delivery", "Items (n)" and "Support n"), read as the given type.
     */
    private fun <T> tabAssets(orderDetailsTabs: List<OrderDetailsTab>?, title: String, type: Class<T>): T? =
        orderDetailsTabs?.find { it.title?.startsWith(title) == true }?.assets?.let {
            // Only the first tab with the case-sensitive prefix is read; no match or null assets
            // yields null, and a Gson parse failure is not caught here.
            GsonProvider.gson.fromJson(it, type)
        }

    fun getItemsTabData(orderDetailsTabs: List<OrderDetailsTab>?): OrderDetailsTabData.ItemsTabData? {
        // The prefix "Items" matches titles that carry a count, such as "Items (3)".
        return tabAssets(orderDetailsTabs, "Items", OrderDetailsTabData.ItemsTabData::class.java)
    }

    fun getDeliveryTabData(orderDetailsTabs: List<OrderDetailsTab>?): OrderDetailsTabData.DeliveryTabData? {
        return tabAssets(orderDetailsTabs, "Delivery", OrderDetailsTabData.DeliveryTabData::class.java)
    }

    fun getIssuesTabData(orderDetailsTabs: List<OrderDetailsTab>?): OrderDetailsTabData.IssuesTabData? {
        // The support tab's title carries a count after "Support", so only a prefix match finds
        // it.
        return tabAssets(orderDetailsTabs, "Support", OrderDetailsTabData.IssuesTabData::class.java)
    }

    fun getSummaryTabData(orderDetailsTabs: List<OrderDetailsTab>?): OrderDetailsTabData.SummaryTabData? {
        return tabAssets(orderDetailsTabs, "Summary", OrderDetailsTabData.SummaryTabData::class.java)
    }

    /**
     * Case-insensitive substring search over the tab titles that returns the first matching index.
     * For example, name "items" against ["Summary", "Delivery", "Items (3)"] lowercases the third
     * title to "items (3)", which contains the name, so the result is 2. A null name, a null list
     * or no match gives null, and tabs with a null title are skipped.
     */
    fun findTabPositionByName(name: String?, orderDetailsTabs: List<OrderDetailsTab>?): Int? {
        orderDetailsTabs?.forEachIndexed { index, orderDetailsTab ->
            val tabTitle = orderDetailsTab.title?.lowercase(Locale.getDefault())
            val searchedName = name?.lowercase(Locale.getDefault())
            if (tabTitle != null && searchedName != null) {
                if (tabTitle.contains(searchedName)) {
                    // A non-local return from the inline forEachIndexed, so the search stops at
                    // the first match.
                    return index
                }
            }
        }
        return null
    }

    /**
     * Delivery status block: showRefundLayout is true exactly when returnStatusV2 exists, and that
     * status's title, subtitle and image pass through. deliveryInfo is taken from the response
     * unchanged, and a null response gives null.
     */
    fun createOrderStatusInfo(orderedItemDetailsResponse: OrderedItemDetailsResponse?): OrderDetailsSummaryDeliveryStatusInfo? {
        if (orderedItemDetailsResponse == null) return null

        val returnStatus = orderedItemDetailsResponse.returnStatusV2

        val showRefundLayout = returnStatus != null

        val refundTitle = returnStatus?.title
        val refundSubtitle = returnStatus?.subtitle
        val refundImage = returnStatus?.image

        return OrderDetailsSummaryDeliveryStatusInfo(
            deliveryStatusInfo = orderedItemDetailsResponse.deliveryInfo,
            showRefundLayout = showRefundLayout,
            refundTitle = refundTitle,
            refundSubtitle = refundSubtitle,
            refundImage = refundImage
        )
    }

    fun createSummaryOrderStatusInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryOrderStatusInfo? {
        // A null response gives no card, just as a delivered order does below.
        if (orderedItemDetailsResponse == null) return null

        // Delivered orders show no status card
        if (orderedItemDetailsResponse.buildOrderDetailsHeader().getOrderStatus() is HPOrderStatusView.OrderStatus.DELIVERED) {
            return null
        }

        // This card reads returnStatus, unlike createOrderStatusInfo, which reads returnStatusV2;
        // showRefundLayout follows its presence.
        val returnStatus = orderedItemDetailsResponse.returnStatus
        val showRefundLayout = returnStatus != null
        val refundTitleCTA = returnStatus?.title
        // These CTAs are always created, with null text when the source fields are missing, so the
        // view receives non-null CTAs whose content may be empty.
        val refundSubtitleCTA = CTA(text = returnStatus?.subTitle)

        val deliveryStatusHeader = orderedItemDetailsResponse.header
        val headerCTA = CTA(text = deliveryStatusHeader?.arrivalTimeStr, imageUrl = deliveryStatusHeader?.arrivalTimeIcon)
        val headerTagCTA = deliveryStatusHeader?.tag
        val otpCTA = CTA(text = deliveryStatusHeader?.otpStr)
        val infoCTA = deliveryStatusHeader?.info
        val arrivalDescCTA = CTA(text = infoCTA?.title, textColor = infoCTA?.color)
        // The call button comes from the order status card's delivery data, not from the header.
        val callCTA = orderedItemDetailsResponse.orderStatusCard?.deliveryData?.cta

        return OrderDetailsSummaryOrderStatusInfo(
            showRefundLayout = showRefundLayout,
            refundTitleCTA = refundTitleCTA,
            refundSubtitleCTA = refundSubtitleCTA,
            headerCTA = headerCTA,
            headerTagCTA = headerTagCTA,
            infoCTA = infoCTA,
            otpCTA = otpCTA,
            arrivalDescCTA = arrivalDescCTA,
            callCTA = callCTA
        )
    }

    /**
     * Chooses the pay button in a fixed order. A cancelled order gets none. A payment status
     * parsed as PaymentProcessingStatus gets a button without an icon, whatever the amount.
     * Otherwise a positive payableAmount gets a button with the pay icon, whose background depends
     * on paymentEnabled, and anything else gets none. For example, payableAmount 120.0 with
     * paymentEnabled 0 gives the icon button on the same background as the processing state. A
     * null payableAmount counts as 0.0 and gives no button.
     */
    fun createPaymentCTAInfo(orderedItemDetailsResponse: OrderedItemDetailsResponse?): OrderDetailsSummaryPaymentCTAInfo? {
        if (orderedItemDetailsResponse == null) return null

        val currencySymbol = WApplication.getAppContext().getString(StringRes.currencySymbol)
        // paymentEnabled is numeric; only values above zero enable payment, and null counts as
        // disabled.
        val isPaymentEnabled =
            orderedItemDetailsResponse.paymentEnabled?.let { it > 0 } ?: false
        val amountDue: Double = orderedItemDetailsResponse.payableAmount ?: 0.0
        val orderStatus: HPOrderStatusView.OrderStatus? =
            orderedItemDetailsResponse.buildOrderDetailsHeader().getOrderStatus()
        val paymentStatus: ZaltaVanStatusView.PaymentStatus? =
            ZaltaVanStatusView.fromStatusText(orderedItemDetailsResponse.buildOrderDetailsHeader().paymentStatusText)
        val paymentCtaText: String? = orderedItemDetailsResponse.paymentCTAText

        var payCTA: CTA? = null

        // Cancellation is checked first, so a cancelled order never shows a button, even with an
        // amount due or a payment in processing.
        if (orderStatus is HPOrderStatusView.OrderStatus.CANCELLED) {
            return OrderDetailsSummaryPaymentCTAInfo(null)
        }

        if (paymentStatus is ZaltaVanStatusView.PaymentStatus.PaymentProcessingStatus) {
            payCTA = CTA(
                text = paymentCtaText,
                textColor = "#FFFFFF",
                bgColor = "#D6D6D6",
            )
            return OrderDetailsSummaryPaymentCTAInfo(payCTA)
        }

        if (amountDue > 0) {
            val backgroundColor = if (isPaymentEnabled) "#E03546" else "#D6D6D6"
            payCTA = CTA(
                text = paymentCtaText,
                textColor = "#FFFFFF",
                bgColor = backgroundColor,
                imageIcon = DrawableIds.payNowIcon,
            )
            return OrderDetailsSummaryPaymentCTAInfo(payCTA)
        }

        return OrderDetailsSummaryPaymentCTAInfo(null)
    }

    /**
     * One note widget per summaryMeta entry of an issue, in order; unlike
     * createIssuesNoteWidgetConfigs, no last-item flag is passed.
     */
    fun createSummaryNoteWidgetConfigs(
        issueDetail: IssueDetail?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList: ArrayList<HPWidgetConfig> = ArrayList()

        issueDetail?.summaryMeta?.forEach { item ->
            HPWelveLiaSummaryNoteWidgetConfig(item).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    fun createPaymentDetailsInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryPaymentDetailsInfo? {

        // Without paymentDetailsV3 the whole section is null, even when V2 amounts exist; with it,
        // the invoice path, modes and footer come from V3 and the amount rows come from V2.
        val paymentDetailsV3 = orderedItemDetailsResponse?.paymentDetailsV3 ?: return null

        val headerCTA = CTA(text = "Payment details")
        val orderDetailsHeader = orderedItemDetailsResponse.buildOrderDetailsHeader()
        // An invoice download is offered only for delivered orders that have an invoice number.
        val downloadInvoiceCTA =
            if (orderDetailsHeader.getOrderStatus() is HPOrderStatusView.OrderStatus.DELIVERED && orderedItemDetailsResponse.invoiceNumber != null)
                CTA(
                    text = "Download Invoice",
                    imageIcon = DrawableIds.downloadIcon,
                )
            else null

        // The rows of the amounts paid each way (PaymentDetailsV2); a row shows only above zero.
        val amounts = orderedItemDetailsResponse.paymentDetailsV2
        val dues = amounts?.totalAndDues
        // For example, a toPayAmount of 0.0 makes toPay null, so both toPayLabelCTA and
        // toPayValueCTA stay null.
        val toPay = amountRow("To pay", dues?.toPayAmount)
        val cash = amountRow("Cash", amounts?.cashAmount)
        val credit = amountRow("Credit", amounts?.creditAmount)
        val offline = amountRow("Offline", amounts?.offlineAmount)
        val online = amountRow("Online", amounts?.onlineAmount)
        val pod = amountRow("Pay on delivery", amounts?.podAmount)
        val creditToClear = amountRow("Credit to clear", dues?.creditToClearAmount)
        val wallet = amountRow("Wallet", amounts?.walletAmount)
        val zpl = amountRow("ZPL", amounts?.zplAmount)
        val total = amountRow("Total", dues?.totalAmount)

        return OrderDetailsSummaryPaymentDetailsInfo(
            headerCTA = headerCTA,
            downloadInvoiceCTA = downloadInvoiceCTA,
            downloadInvoicePath = paymentDetailsV3.downloadPath,
            modes = paymentDetailsV3.modes,
            footer = paymentDetailsV3.footer,
            toPayLabelCTA = toPay?.first, toPayValueCTA = toPay?.second,
            cashLabelCTA = cash?.first, cashValueCTA = cash?.second,
            creditLabelCTA = credit?.first, creditValueCTA = credit?.second,
            offlineLabelCTA = offline?.first, offlineValueCTA = offline?.second,
            onlineLabelCTA = online?.first, onlineValueCTA = online?.second,
            podLabelCTA = pod?.first, podValueCTA = pod?.second,
            creditToClearLabelCTA = creditToClear?.first, creditToClearValueCTA = creditToClear?.second,
            otherLabelCTA = wallet?.first, walletValueCTA = wallet?.second,
            zplLabelCTA = zpl?.first, zplValueCTA = zpl?.second,
            totalLabelCTA = total?.first, totalValueCTA = total?.second
        )
    }

    /**
     * Always returns an instance; for a null response only the header is set.
     */
    fun createPriceDetailsInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryPriceDetailsInfo {
        val headerCTA = CTA(text = "Price details")

        val currencySymbol = WApplication.getAppContext().getString(StringRes.currencySymbol)
        val totalPrice: Double? = orderedItemDetailsResponse?.totalPrice

        // The total shows for any non-null totalPrice, zero included, unlike the amountRow rows,
        // which need a value above zero.
        val totalLabelCTA = totalPrice?.let { price ->
            CTA(text = "Total")
        }

        val totalValueCTA = totalPrice?.let { price ->
            CTA(text = currencySymbol + price.formatPrice())
        }

        val pricingDetails = orderedItemDetailsResponse?.pricingDetails
        val plusHeader = orderedItemDetailsResponse?.plusHeader

        // The bill's rows (the items at MRP, the discount off them, the tax they include, delivery
        // and TCS); a row shows only above zero.
        val subtotal = amountRow("Items total", orderedItemDetailsResponse?.subTotal)
        // A discount of 50.0 becomes a row whose value is "-", then the currency symbol, then 50.0
        // as formatted by formatPrice.
        val discount = amountRow("Discount", orderedItemDetailsResponse?.discount, "-")
        val tax = amountRow("Tax (included)", orderedItemDetailsResponse?.totalTax)
        val delivery = amountRow("Delivery charge", orderedItemDetailsResponse?.deliveryCharge)
        val tcs = amountRow("TCS", orderedItemDetailsResponse?.tcsAmount)

        // The arguments are positional, so their order must match the constructor's field order.
        return OrderDetailsSummaryPriceDetailsInfo(
            headerCTA, totalLabelCTA, totalValueCTA, pricingDetails, plusHeader, subtotal?.first, subtotal?.second,
            discount?.first, discount?.second, tax?.first, tax?.second, delivery?.first, delivery?.second,
            tcs?.first, tcs?.second, orderedItemDetailsResponse?.tcsDescription
        )
    }

    /** A row of the payment or price details: [label] and its amount after [sign] and ₹, or null (no row) unless above zero. */
    private fun amountRow(label: String, value: Double?, sign: String = ""): Pair<CTA, CTA>? = value?.takeIf { it > 0 }?.let {
        // The currency symbol is read from resources on each call; zero, negative and null values
        // all give null.
        CTA(text = label) to CTA(text = sign + WApplication.getAppContext().getString(StringRes.currencySymbol) + it.formatPrice())
    }

    /**
     * The refund card needs both refund and its refundSummary; if either is missing the result is
     * null.
     */
    fun createRefundInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryRefundInfo? {
        if (orderedItemDetailsResponse == null) return null

        val refundDetails = orderedItemDetailsResponse.refund ?: return null
        val summary = refundDetails.refundSummary ?: return null

        val message = CTA(
            text = summary.title
        )

        val submessage = CTA(
            text = summary.subTitle
        )

        // The "See details" text appears only when detailed refund data exists; seeDetailsCTA
        // itself is always non-null, with null text otherwise.
        val details = if (refundDetails.refundDetails != null) "See details" else null

        val seeDetails = CTA(text = details)

        return OrderDetailsSummaryRefundInfo(
            headerCTA = message,
            subHeaderCTA = submessage,
            seeDetailsCTA = seeDetails,
            totalRefundPrice = summary.totalRefundPrice,
            paymentMethods = summary.paymentMethods
        )
    }

    /**
     * Returns null when the config has no usable rating scale. Otherwise the section shows only
     * when rating is enabled or the order already has a rating id above zero. For example,
     * ratingEnabled false with orderRating.id 4 shows the section with orderRating 4 and
     * orderRatingEnable false. ratingEnabled true with no rating shows it with orderRating null
     * and orderRatingEnable true.
     */
    fun createRatingInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryRatingInfo? {
        if (orderedItemDetailsResponse == null) return null

        val orderRatingViewList = getRatingViewInfoList()

        var orderRatingEnabled: Boolean? = null
        var shouldShowEmptyState: Boolean? = null
        if (orderRatingViewList.isNotEmpty()) {
            orderRatingEnabled =
                orderedItemDetailsResponse.ratingEnabled == true ||
                        orderedItemDetailsResponse.orderRating?.id?.let { it > 0 } ?: false
            shouldShowEmptyState = orderedItemDetailsResponse.ratingEnabled == true
        }

        val orderRatingMeta = orderedItemDetailsResponse.orderRating

        val orderRating = orderRatingMeta?.id

        // The header shows creationDatetime as received, next to the order date icon.
        val headerCTA = CTA(text = orderedItemDetailsResponse.creationDatetime, imageIcon = DrawableIds.orderDateIcon)

        // DialogHelper.formatDate reformats deliveredAt from the response's pattern to the display
        // pattern, and toString turns the result into text.
        val dateCTA = CTA(
            text = DialogHelper.formatDate(
                orderedItemDetailsResponse.deliveredAt,
                "yyyy-MM-dd'T'HH:mm:ss",
                "dd MMM yy, hh:mm aa"
            ).toString()
        )
        val ratingTitleCTA = CTA(text = "Please rate your ordering experience")

        return if (orderRatingEnabled == true) {
            OrderDetailsSummaryRatingInfo(
                orderRatingEnable = shouldShowEmptyState,
                orderRating = orderRating,
                orderRatingViewList = orderRatingViewList,
                headerCTA = headerCTA,
                dateCTA = dateCTA,
                ratingTitleCTA = ratingTitleCTA
            )
        } else null
    }

    /**
     * Wraps redirectBlocks whenever the list is non-null, an empty list included.
     */
    fun createRedirectionTagInfo(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryRedirectionTagInfo? {
        if (orderedItemDetailsResponse == null) return null

        val redirectionBlocks = orderedItemDetailsResponse.redirectBlocks

        return if (redirectionBlocks != null) {
            OrderDetailsSummaryRedirectionTagInfo(redirectionBlocks)
        } else null
    }

    /**
     * Needs refundDetailsV2; the header and download labels are fixed strings, and there is no
     * sub-header.
     */
    fun createRefundV2Info(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): OrderDetailsSummaryRefundV2Info? {
        if (orderedItemDetailsResponse == null) return null

        val refundDetailsV2 = orderedItemDetailsResponse.refundDetailsV2 ?: return null

        val headerCTA = CTA(text = "Refunds")

        val subHeaderCTA = null

        val creditCTA = CTA(text = "Download credit note")

        return OrderDetailsSummaryRefundV2Info(
            headerCTA = headerCTA,
            subHeaderCTA = subHeaderCTA,
            downloadCreditCTA = creditCTA,
            footer = refundDetailsV2.footer,
            creditPath = refundDetailsV2.creditNoteSignedPath,
            paymentMethods = refundDetailsV2.instances
        )
    }

    fun getCancelInfo(orderedItemDetailsResponse: OrderedItemDetailsResponse?): OrderCancelInfo? {
        return orderedItemDetailsResponse?.orderCancelInfo
    }

    /**
     * Sets the status on the first HPOrderedItemWidgetConfig whose product name equals
     * itemConfigId and then stops. The config is changed in place, and no match changes nothing.
     */
    fun updateOrderedItemStatus(
        itemConfigId: String,
        itemConfigStatus: HPAddItemView.ItemStatus,
        configList: List<HPWidgetConfig>
    ) {
        configList.forEach { widgetConfig ->
            if (widgetConfig is HPOrderedItemWidgetConfig) {
                if (widgetConfig.cartProduct?.productName == itemConfigId) {
                    widgetConfig.status = itemConfigStatus
                    return
                }

            }
        }
    }

    /**
     * One step widget per delivery status, with sortOrder equal to its index. With three statuses,
     * index 2 gets isLastItem true. Index 0 takes nextStepIsComplete from status 1's isComplete
     * and index 1 from status 2's. Index 2 gets null because getOrNull runs past the end.
     */
    fun createDeliveryStatusWidgetConfigs(
        deliveryStatusList: List<DeliveryStatus>?,
        showDeliveryHeader: Boolean,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        deliveryStatusList?.forEachIndexed { index, it ->
            val isVerticalDottedLineVisible = index == deliveryStatusList.size - 1
            val isCurrentOrderStatusIndex = deliveryStatusList.getOrNull(index + 1)?.isComplete

            GarreLiaStatusWidgetConfig(
                deliveryStatus = it,
                isLastItem = isVerticalDottedLineVisible,
                nextStepIsComplete = isCurrentOrderStatusIndex,
            ).let {
                it.sortOrder = index
                it.vm = baseHPVM
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Builds the selectable product list for reporting an issue, grouped by product type in a
     * fixed order: Perishable, NonPerishable, then NotEligible. mutableMapOf keeps insertion
     * order, and filterValues keeps it too. Each type that has products gets a header, then its
     * products, then a separator unless it is the last such type. Types with no products are left
     * out entirely.
     */
    fun createProductTalreTixConfigs(
        productList: List<ProductDetailsForOrder>?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()
        if (productList == null) return hpWidgetConfigList

        val categoryMap = mutableMapOf<ProductType, Boolean>(
            ProductType.Perishable to false,
            ProductType.NonPerishable to false,
            ProductType.NotEligible to false
        )

        // Marks each type that has at least one product; return@forEach only ends the current
        // product's lambda, so the scan continues, which leaves the result unchanged.
        categoryMap.keys.forEach { category ->
            productList.forEach { product ->
                if (category == product.productType) {
                    categoryMap[category] = true
                    return@forEach
                }
            }
        }

        categoryMap.filterValues { it }.let { newCategoryMap ->

            newCategoryMap.keys.forEach { category ->
                val categoryText = category.getLabel()
                // The header of the not-eligible group is blurred.
                val isNotEligible = category is ProductType.NotEligible

                HPOrderedItemTalreTixConfig(
                    headerText = categoryText,
                    isBlur = isNotEligible
                ).let {
                    it.vm = baseHPVM
                    it.sortOrder = hpWidgetConfigList.size
                    hpWidgetConfigList.add(it)
                }

                productList.forEach { product ->
                    if (product.productType == category) {
                        val isChecked = false
                        // A checkbox shows only for eligible products with a positive eligible
                        // quantity; an eligible product whose qty is 0.0 or missing is listed but
                        // cannot be selected. Every product starts unchecked.
                        val isEnabled = product.productType !is ProductType.NotEligible
                                && (product.detailsV2?.qtyEligible?.qty ?: 0.0) > 0.0
                        val showDetailsOnTap = product.productType is ProductType.NotEligible

                        // Each widget gets a copy of the product; createReportIssueItemInfos later
                        // hands these widget products, not the ones in productList, to the flow.
                        HPWelveLiaItemWidgetConfig(
                            product = product.copy(),
                            isChecked = isChecked,
                            isCbVisible = isEnabled,
                            isBlur = showDetailsOnTap
                        ).let {
                            it.vm = baseHPVM
                            it.sortOrder = hpWidgetConfigList.size
                            hpWidgetConfigList.add(it)
                        }
                    }
                }

                // Separators fall only between groups and get no view model or sortOrder.
                if (category != newCategoryMap.keys.last()) {
                    HPOrderedItemCategorySeparatorWidgetConfig().let {
                        hpWidgetConfigList.add(it)
                    }
                }
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Items tab: a header with the count and total, then the products grouped by categoryName in
     * first-seen order. Each group gets a header, its products, and a separator unless it is the
     * last group. The count is the list size, so 1 gives "Total (1 item)", 3 gives "Total (3
     * items)" and 0 gives "Total (0 item)".
     */
    fun createItemsWidgetConfigs(
        itemsTabData: OrderDetailsTabData.ItemsTabData?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        val productList = itemsTabData?.productDetailsForOrderList
        val eligibleItemsCount = productList?.size ?: 0

        val tabTitle = "Total ($eligibleItemsCount " +
                "${if (eligibleItemsCount > 1) "items" else "item"})"
        val itemsHeader: String? = null
        val currencySymbol = WApplication.getAppContext().getString(StringRes.currencySymbol)
        val amountHeader = itemsTabData?.totalPrice?.formatPrice()
        hpWidgetConfigList.add(
            HPOrderedItemHeaderWidgetConfig(
                titleCTA = CTA(text = tabTitle),
                subTitleCTA = CTA(text = itemsHeader),
                rightCTA = CTA(text = "$currencySymbol $amountHeader")
            )
        )

        // Products with a null categoryName are never listed, since only named categories are
        // collected.
        if (!productList.isNullOrEmpty()) {
            val categoryList = mutableListOf<String>()
            productList.forEach { category ->
                category.categoryName?.let { categoryList.add(it) }
            }


            categoryList.distinct().forEach { category ->
                HPOrderedItemTalreTixConfig(headerText = category).let {
                    it.vm = baseHPVM
                    it.sortOrder = hpWidgetConfigList.size
                    hpWidgetConfigList.add(it)
                }

                productList.forEach { product ->
                    if (product.categoryName == category) {
                        HPOrderedItemWidgetConfig(product).let {
                            it.vm = baseHPVM
                            it.sortOrder = hpWidgetConfigList.size
                            hpWidgetConfigList.add(it)
                        }
                    }
                }
                // The distinct list is recomputed to test for the last category, so the separator
                // falls between groups only.
                if (categoryList.distinct()
                        .indexOf(category) != categoryList.distinct().size - 1
                ) HPOrderedItemCategorySeparatorWidgetConfig().let {
                    hpWidgetConfigList.add(it)
                }
            }
        }

        return hpWidgetConfigList
    }

    /**
     * One note widget per summaryMeta entry, with only the last one flagged as last; missing notes
     * give an empty list.
     */
    fun createIssuesNoteWidgetConfigs(
        issuesTabData: OrderDetailsTabData.IssuesTabData?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        val notes = issuesTabData?.summaryMeta ?: ArrayList()
        notes.forEachIndexed { index, item ->
            val isLastItemInList = index == notes.size - 1
            HPWelveLiaSummaryNoteWidgetConfig(item, isLastItemInList).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Builds the ad carousel from adsData entries of type "media_ad_banner" or "media_banner".
     * Each is re-serialised with toJsonString and parsed by Gson into its typed bean, and other
     * types are dropped. A parse failure prints the stack trace and still adds a banner with null
     * data and no impression. The carousel is returned whenever adCarouselData exists, even with
     * no items, while a null response or missing adCarouselData gives null.
     */
    fun createAdCarouselWidgetConfig(
        orderedItemDetailsResponse: OrderedItemDetailsResponse?,
        baseHPVM: BaseHPVM<*, *>?
    ): HPCarouselWidgetConfig? {

        if (orderedItemDetailsResponse == null) return null

        val list = ArrayList<HPCarouselWidgetConfig.HPCarouselDataItem>()
        orderedItemDetailsResponse.adCarouselData?.adsData?.forEach { data ->
            when (data.type) {
                "media_ad_banner" -> {

                    val adBannerData = data.data.toJsonString()?.let {
                        try {
                            GsonProvider.getGson().fromJson<AdBannerData>(it, object : TypeToken<AdBannerData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    list.add(
                        HPCarouselWidgetConfig.HPCarouselDataItem(
                            type = data.type,
                            itemData = HPAdBannerWidgetConfig(
                                data = adBannerData
                            ).apply {
                                this.vm = baseHPVM
                                this.impression = adBannerData?.impressionTrackingData?.toImpressionData()
                                // Both banner kinds are tagged with the order-history-detail
                                // source type.
                                this.componentType = ResponseParser.SourceType.OrderHistoryDetail.value
                            }
                        )
                    )
                }

                "media_banner" -> {
                    val mediaBannerData = data.data.toJsonString()?.let {
                        try {
                            GsonProvider.getGson().fromJson<MediaBannerData>(it, object : TypeToken<MediaBannerData>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }

                    list.add(
                        HPCarouselWidgetConfig.HPCarouselDataItem(
                            type = data.type,
                            itemData = HPMediaBannerWidgetConfig(
                                data = mediaBannerData
                            ).apply {
                                this.vm = baseHPVM
                                this.impression = mediaBannerData?.impressionTrackingData?.toImpressionData()
                                this.componentType = ResponseParser.SourceType.OrderHistoryDetail.value
                            }
                        )
                    )
                }
            }
        }

        // The indicator and scroll configs pass straight from the response into the carousel data.
        return if (orderedItemDetailsResponse.adCarouselData != null) {
            HPCarouselWidgetConfig(
                carouselData = HPCarouselWidgetConfig.HPCarouselRvData(
                    list = list,
                    indicatorConfig = orderedItemDetailsResponse.adCarouselData!!.indicatorConfig,
                    scrollConfig = orderedItemDetailsResponse.adCarouselData!!.scrollConfig
                )
            ).apply {
                this.vm = baseHPVM
            }
        } else null
    }

    /**
     * Makes one step per checked HPWelveLiaItemWidgetConfig, in list order, skipping unchecked and
     * other configs. With three checked products the titles run from "Item 1 of 3" to "Item 3 of
     * 3", and only the first step has back disabled. All steps share the reasons list from app
     * config and the order's ordered-on text.
     */
    fun createReportIssueItemInfos(
        productConfigList: List<HPWidgetConfig>?,
        orderedItemDetailsResponse: OrderedItemDetailsResponse?
    ): List<ReportIssueItemInfo> {
        val reportIssueItemInfos = ArrayList<ReportIssueItemInfo>()

        val productList = ArrayList<ProductDetailsForOrder?>()
        productConfigList?.forEach { widgetConfig ->
            if (widgetConfig is HPWelveLiaItemWidgetConfig && widgetConfig.isChecked == true)
                productList.add(widgetConfig.product)
        }

        val productCount = productList.size

        productList.forEachIndexed { index, product ->
            val isBackEnabled = index != 0

            val toolbarTitle = CTA(text = "Item ${index + 1} of $productCount")
            val toolbarSubtitle =
                CTA(text = orderedItemDetailsResponse?.buildOrderDetailsHeader()?.orderedOnText)
            // The reasons are read from app config on each pass, and every step gets the same
            // list.
            val reportIssueMeta = GetConfigTask.getConfigResponse()?.reportIssueMeta
            val reasons = reportIssueMeta?.reasonList

            val dismissCTA = CTA(text = "Dismiss", textColor = "#E03546", bgColor = "#FFFFFF", borderColor = "#E03546")
            // Next starts with one fixed style; nextCTA is a var on the step, so it can be
            // replaced later.
            val nextCTA = CTA(text = "Next", textColor = "#FFFFFF", bgColor = "#D6D6D6", borderColor = "#D6D6D6")
            reportIssueItemInfos.add(
                ReportIssueItemInfo(
                    isBackEnabled = isBackEnabled,
                    toolbarTitle = toolbarTitle,
                    toolbarSubtitle = toolbarSubtitle,
                    product = product,
                    reasons = reasons,
                    dismissCTA = dismissCTA,
                    nextCTA = nextCTA
                )
            )
        }

        return reportIssueItemInfos
    }

    /**
     * Image slots for one step: a closeable widget per attached image, then one empty slot while
     * fewer than maxImageCount exist. For example, a maximum of 3 with 2 images gives 3 widgets,
     * the last one empty, while 3 images give no empty slot. Images beyond the maximum are all
     * still shown.
     */
    fun createIssueImageWidgetConfigs(
        currentReportIssueItemInfo: ReportIssueItemInfo,
        maxImageCount: Int,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        val product = currentReportIssueItemInfo.product

        product?.issueImages?.forEach { item ->
            HPWelveLiaImageWidgetConfig(url = item, showCloseIcon = true).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }
        // Empty slot for adding another image
        if (hpWidgetConfigList.size < maxImageCount) {
            HPWelveLiaImageWidgetConfig().let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * One ticket widget per entry of the issue history, in order; missing history gives an empty
     * list.
     */
    fun createTicketWidgetConfigs(
        issuesTabData: OrderDetailsTabData.IssuesTabData?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        val issueDetailList = issuesTabData?.issueHistory?.issueDetailList

        issueDetailList?.forEach { item ->
            HPWelveLiaTicketItemWidgetConfig(issueDetail = item).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Read-only ticket products: each product gets its own list of images without close icons,
     * whose sortOrder restarts at 0, while the product widget's sortOrder counts products only.
     */
    fun createTicketProductWidgetConfigs(
        issueDetail: IssueDetail?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        issueDetail?.products?.forEach { product ->
            val issueImageConfigList = ArrayList<HPWidgetConfig>()
            product.issueImages?.forEachIndexed { index, item ->
                HPWelveLiaImageWidgetConfig(url = item, showCloseIcon = false).let {
                    it.vm = baseHPVM
                    it.sortOrder = issueImageConfigList.size
                    issueImageConfigList.add(it)
                }
            }
            HPWelveLiaTicketProductWidgetConfig(
                product = product,
                issueImageConfigList = issueImageConfigList
            ).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Like createRefundInfo, but built from an issue's refund summary and without a see-details
     * CTA.
     */
    fun createRefundSummaryInfo(issueDetail: IssueDetail?): OrderDetailsSummaryRefundInfo? {
        val totalRefundSummary = issueDetail?.refundSummary ?: return null
        return OrderDetailsSummaryRefundInfo(
            headerCTA = CTA(text = totalRefundSummary.title),
            subHeaderCTA = CTA(text = totalRefundSummary.subTitle),
            totalRefundPrice = totalRefundSummary.totalRefundPrice,
            paymentMethods = totalRefundSummary.paymentMethods
        )
    }

    /**
     * Returns the first ticket whose ticketId equals the given one; a null ticketId matches a
     * ticket with a null id, and a null list gives null.
     */
    fun findTicketConfigById(ticketId: String?, ticketConfigList: List<HPWidgetConfig>?): HPWelveLiaTicketItemWidgetConfig? {
        ticketConfigList.orEmpty().forEach {
            val config = it as HPWelveLiaTicketItemWidgetConfig
            if (config.issueDetail?.ticketId == ticketId) return config
        }
        return null
    }

    /**
     * One rule widget per rule, in order.
     */
    fun createRuleWidgetConfigs(ruleList: List<Rule>?, baseHPVM: BaseHPVM<*, *>?): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        ruleList?.forEach { item ->
            HPWelveLiaRuleItemWidgetConfig(rule = item).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * One summary widget per step's product, null products included.
     */
    fun createSummaryProductWidgetConfigs(
        reportIssueItems: List<ReportIssueItemInfo>?,
        baseHPVM: BaseHPVM<*, *>?
    ): List<HPWidgetConfig> {
        val hpWidgetConfigList = ArrayList<HPWidgetConfig>()

        reportIssueItems?.forEach { itemInfo ->
            HPWelveLiaSummaryItemWidgetConfig(itemInfo.product).let {
                it.vm = baseHPVM
                it.sortOrder = hpWidgetConfigList.size
                hpWidgetConfigList.add(it)
            }
        }

        return hpWidgetConfigList
    }

    /**
     * Counts products whose type is not NotEligible, so a null productType counts as eligible; a
     * null list gives 0.
     */
    fun countEligibleItems(productList: List<ProductDetailsForOrder>?): Int {
        var count = 0
        productList?.forEach { product ->
            if (product.productType !is ProductType.NotEligible) count++
        }

        return count
    }

    /**
     * Compares orderId with each step's product.productId and returns the first hit; no hit or a
     * null list gives null, and a null orderId matches a step with no product or a null productId.
     */
    fun findReportIssueItemByOrderId(reportIssueItems: List<ReportIssueItemInfo>?, orderId: Int?): ReportIssueItemInfo? {
        reportIssueItems?.forEach { info ->
            if (info.product?.productId == orderId) {
                return info
            }
        }

        return null
    }

    /**
     * Returns the productId of the step after the one whose productId equals currentItemOrderId.
     * For ids [5, 8, 9], 8 gives 9, and 9 gives null because getOrNull runs past the end. An id
     * that is not found also gives null, and with duplicate ids the first match wins.
     */
    fun findNextItemOrderId(currentItemOrderId: Int?, reportIssueItems: List<ReportIssueItemInfo>?): Int? {
        val size = reportIssueItems?.size ?: 0

        for (index in 0 until size) {
            val nextItem = reportIssueItems?.getOrNull(index + 1)
            val currentItem = reportIssueItems?.getOrNull(index)
            if (currentItemOrderId == currentItem?.product?.productId) {
                return nextItem?.product?.productId
            }
        }

        return null
    }

    /**
     * Finds the first HPWelveLiaItemWidgetConfig with the same productId as the selected one and
     * sets its isChecked to the negation of the selected config's isChecked. A null isChecked
     * yields null, which countSelectedItems and createReportIssueItemInfos treat as unchecked.
     * Only that one config changes.
     */
    fun toggleReportIssueItemSelection(
        issueProductConfigList: List<HPWidgetConfig>?,
        selectedItemConfig: HPWelveLiaItemWidgetConfig?
    ) {
        issueProductConfigList?.forEach { widgetConfig ->
            if (widgetConfig is HPWelveLiaItemWidgetConfig && widgetConfig.product?.productId == selectedItemConfig?.product?.productId) {
                widgetConfig.isChecked = selectedItemConfig?.isChecked?.not()
                return
            }
        }
    }

    /**
     * Builds one Issue per step from that step's product fields: quantity, reason id, images,
     * comment and sub-unit data. A null product gives an Issue with every field null. A null list
     * gives a null request, while an empty list gives a request with no issues.
     */
    fun buildIssueRequest(
        selectedReasonId: String?,
        reportIssueItems: List<ReportIssueItemInfo>?
    ): IssueRequestData? {
        return reportIssueItems?.let { items ->
            val products = items.map { it.product }

            val issues = products.map { product ->
                Issue(
                    productNumber = product?.productNumber,
                    issueInQuantity = product?.issueInQuantity,
                    reasonId = product?.issueReason?.id,
                    mediaUrls = product?.issueImages,
                    mediaUrlsV2 = product?.issueImagesV2,
                    comment = product?.comment,
                    subUomCount = product?.subUomCount,
                    isSubUomReturn = product?.detailsV2?.isSubUomReturn
                )
            }

            // The request names the loaded order; each issue carries the reason set on its own
            // product.
            IssueRequestData(
                orderNo = orderedItemDetailsResponse?.orderNo,
                issues = issues
            )
        }
    }

    /**
     * Sums issueInQuantity times pricePerUnit over the steps, with missing numbers counting as
     * 0.0. For example, 2.0 units at 45.5 plus 1.0 unit at 10.0 gives 101.0. A null or empty list
     * gives null, while a non-empty list always gives a number, 0.0 when no step has a product.
     */
    fun calculateRefundTotal(reportIssueItems: List<ReportIssueItemInfo>?): Double? {
        var refundTotal: Double? = null
        reportIssueItems?.forEach { itemInfo ->
            if (refundTotal == null) refundTotal = 0.0
            // An item without product adds nothing to the summation
            val product = itemInfo.product ?: return@forEach
            refundTotal = (refundTotal ?: 0.0) + ((product.issueInQuantity ?: 0.0) * (product.detailsV2?.pricePerUnit ?: 0.0))
        }
        return refundTotal
    }

    /**
     * Counts checked product widgets; other widget types and a null or false isChecked add
     * nothing.
     */
    fun countSelectedItems(issueProductConfigList: List<HPWidgetConfig>?): Int {
        var numberOfSelectedItems = 0
        issueProductConfigList?.forEach { widgetConfig ->
            if (widgetConfig is HPWelveLiaItemWidgetConfig) {
                numberOfSelectedItems += if (widgetConfig.isChecked == true) 1 else 0
            }
        }
        return numberOfSelectedItems
    }


}

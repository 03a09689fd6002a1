package payments.zomato.paymentkit.common

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.PositionHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.TabData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.config.SwitchColorConfig
import com.zomato.ui.lib.data.connectingLink.ConnectingLinkSnippetType1Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionType2Data
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.AccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.SingleCheckBoxSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.data.CrystalSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.SectionHeaderType3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.InfoRailSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.ZV2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10.V3ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type8.V3ImageTextSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7Data
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.inputtext.InputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputTextDataType3
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextDataType4
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TabRendererData
import com.zomato.ui.lib.organisms.snippets.models.TabsResponseData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5.MultilineTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type6.MultiLineTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1VR
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.type1.PromoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.type1.SimpleRestaurantCardType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type6.V2RestaurantCardDataType7
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardDataType8
import com.zomato.ui.lib.organisms.snippets.rescards.v2type9.V2RestaurantCardDataType9
import com.zomato.ui.lib.organisms.snippets.rescards.vtype2.V2RestaurantCardDataType2
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ZShareSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type4.TabSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type6.MultiTabSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.TabularSnippetVR
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type2.TextButtonSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type14.TextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7VR
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9VR
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.ZTickerSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.ZVideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoShowcaseSnippetData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType2Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType6Data

/**
 * This object turns server snippet responses into the flat list of recycler rows the payment
 * screens display.
 */
object PaymentsCurator {

    /**
     * Rows are built in source order, and one response can give zero, one or many rows. A null or
     * empty list returns an empty list. Nested conversions use the default arguments, so they get
     * no divider, provider or tab data.
     */
    fun convertSnippetListTo(
        list: List<SnippetResponseData>?,
        shouldAddDivider: Boolean = false,
        itemsProvider: ((SnippetResponseData) -> List<RecyclerItemData>?)? = null,
        tabSnippet: TabSnippetData? = null,
        tabSnippetType3List: List<TabSnippetData>? = null,
        isFirstSnippetHavingTopPadding: Boolean = false,
        interactionStates: HashMap<String, RecyclerItemData>? = null
    ): List<RecyclerItemData> {
        // Positions are read from this list's size. They count rows at this level only, so every
        // nested conversion starts again from 0.
        val snippetRvItems: MutableList<RecyclerItemData> = ArrayList()

        list?.forEachIndexed { index: Int, item: SnippetResponseData ->

            val snippetData = item.snippetData
            val layoutId: String? = item.layoutData?.snippetType

            // The radius, highlight and border from the config are applied only to single
            // snippets. A SnippetItemListResponse gets the whole item in
            // handleSnippetItemListResponse instead.
            if (snippetData !is SnippetItemListResponse) {
                (snippetData as? RvInteractiveItem)
                    ?.setTopRadius(item.snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() })
                (snippetData as? RvInteractiveItem)
                    ?.setBottomRadius(item.snippetConfig?.bottomRadius?.let { ViewUtils2.dpToPx(it).toFloat() })
                (snippetData as? HighlightHolder)?.highlightData = item.snippetConfig?.highlightData
                (snippetData as? BorderConfig)?.border = (snippetData as? BorderConfig)?.border ?: item.snippetConfig?.border
            }

            // This is called for every item, with null when the snippet is not
            // PaymentSnippetType1Data.
            convertDpToPxForPaymentSnippetType1(snippetData as? PaymentSnippetType1Data)
            (snippetData as? PositionHolder)?.setPosition(snippetRvItems.size)

            // A separator is drawn only when its data is present, and a top separator comes before
            // any title row.
            if (item.snippetConfig?.topSeparator?.data != null) {
                handleSeparator(snippetRvItems, item.snippetConfig?.topSeparator)
            }

            // Tab snippets with a title get a title row above them
            (snippetData as? TabSnippetData)?.titleData
                ?.takeIf { !it.text.isNullOrEmpty() }
                ?.let {
                    // This cast cannot fail, because the chain only reaches here for
                    // TabSnippetData with a non-empty title.
                    val tabData = snippetData as TabSnippetData
                    snippetRvItems.add(
                        TitleRvData(
                            tabData.titleData,
                            null,
                            buttonData = tabData.rightButton,
                            position = snippetRvItems.size,
                            topSpacing = R.dimen.sushi_spacing_extra
                        )
                    )
                }

            when {
                // Branches are tried top to bottom and the first match wins. A class matched by an
                // earlier branch never reaches a later one, so moving a branch can change which
                // rows a type produces.
                snippetData is PaymentSnippetType5Data -> {
                    // Bottom padding is dropped only when the snippet carries its own top
                    // separator data.
                    snippetData.shouldNotApplyBottomPadding = snippetData.topSeparatorData != null
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PaymentSnippetType6Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TooltipSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is GameSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TooltipSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is EmptySnippetData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ConnectingLinkSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                // Nothing is added when items is null. Child rows are converted with default
                // arguments and always follow the header, whether or not it is expanded.
                snippetData is AccordionSnippetType2Data -> {
                    snippetData.items?.let { items ->
                        val childItems = convertSnippetListTo(items).toMutableList()

                        // A missing flag counts as false, both for expanded and for collapsible.
                        val isExpanded = item.layoutData?.isExpanded ?: false
                        val isCollapsable = item.layoutData?.isCollapsible ?: false
                        val mainItemData = AccordionType2Data(
                            isExpanded = isExpanded,
                            isCollapsable = isCollapsable,
                            image = snippetData.image,
                            title = ZTextData.create(36, snippetData.title),
                            subtitle = ZTextData.create(13, snippetData.subtitle),
                            button = snippetData.button,
                            childItemsCount = childItems.size,
                            trackingDataList = snippetData.trackingDataList
                        )
                        snippetRvItems.add(mainItemData)
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is FormFieldDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is FooterSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TimelineDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                // This passes the index in the source list, not the row position, together with
                // the divider and first-padding flags.
                snippetData is SnippetItemListResponse -> {
                    handleSnippetItemListResponse(
                        layoutId,
                        snippetData,
                        item,
                        snippetRvItems,
                        index,
                        shouldAddDivider,
                        isFirstSnippetHavingTopPadding
                    )
                }

                snippetData is ImageTextSnippetDataType20 -> {
                    // The same page-side spacing is applied on all four sides.
                    val pageSide = R.dimen.sushi_spacing_page_side
                    snippetData.setSpacingConfiguration(getSpacingConfiguration(pageSide, pageSide, pageSide, pageSide))
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoTextSnippetDataType2 -> {
                    snippetData.setSpacingConfiguration(
                        getSpacingConfiguration(spacingBottom = R.dimen.sushi_spacing_extra)
                    )
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoShowcaseSnippetData -> {
                    // The showcase wrapper is added in place of the original snippet.
                    val showcaseData = ZVideoShowcaseSnippetData()
                    showcaseData.setShowcaseData(snippetData)
                    snippetRvItems.add(showcaseData)
                }

                snippetData is V3ImageTextSnippetType8Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SnippetHeaderType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SnippetHeaderType4DataV2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CrystalSnippetDataType7 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ViewPagerSnippetType6Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PlanWidgetSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SimpleRestaurantCardType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardType10Data -> {
                    // The inner response is converted as a one-item list with default arguments.
                    // children is null when snippetResponseData is null, and that null is passed
                    // to setNestedList.
                    val children = snippetData.snippetResponseData
                        ?.let { convertSnippetListTo(listOf(it)) }

                    if (children?.getOrNull(0) is NestedListData) {
                        (children.getOrNull(0) as? NestedListData)
                            ?.items
                            ?.forEach { nestedItem ->
                                if (nestedItem is V2ImageTextSnippetDataType23) {
                                    // This shrinks the item in place, for example a height of 200
                                    // with an offset of 24 becomes 176. Converting the same
                                    // objects again subtracts the offset again.
                                    nestedItem.containerHeight = nestedItem.containerHeight - nestedItem.containerOffset
                                }
                            }
                    }

                    val zSnippet = ZV2RestaurantCardType10Data.from(snippetData)
                    zSnippet.setNestedList(children)
                    snippetRvItems.add(zSnippet)
                }

                snippetData is V2RestaurantCardDataType1 -> {
                    // The image is preloaded before the card is added.
                    preloadImage(snippetData)
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType5 -> {
                    // The card's own background color becomes the snippet background.
                    snippetData.setBgColor(snippetData.cardBgColor)
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoSnippetDataType7 -> {
                    // Only the top level of the app assets is listed. A null result leaves the
                    // count at 0, so no local file is matched.
                    val localFileNames = ResourceUtils
                        .context()
                        .assets.list("")
                    val oo = localFileNames?.size ?: 0
                    val li = snippetData.video?.localNames
                    li?.forEach { localName ->
                        try {
                            // Everything from the first '.' onward is dropped, so "intro.v2.mp4"
                            // is matched by the prefix "intro".
                            val fileNameWithoutExtension =
                                localName.substring(0, localName.indexOf('.'))

                            // The first asset whose name contains the prefix is taken, and the
                            // loop stops there. Matching is by containment, so "intro" also
                            // matches "intro_dark.webm" if that name is listed first.
                            for (i in 0 until oo) {
                                val localFileName = localFileNames?.getOrNull(i)
                                if (localFileName != null && localFileName.contains(fileNameWithoutExtension)) {
                                    // Paths are appended to whatever mediaFilePaths already holds.
                                    // Local matches come before the remote url, which is added
                                    // last.
                                    snippetData.mediaFilePaths.add(snippetData.directoryHost + localFileName)
                                    break
                                }
                            }
                        } catch (e: StringIndexOutOfBoundsException) {
                            // names without a '.' cannot be matched to a local file
                        }
                    }
                    snippetData.video
                        ?.url
                        ?.let { snippetData.mediaFilePaths.add(it) }
                    snippetRvItems.add(snippetData)
                }

                snippetData is CounterSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType7 -> {
                    val type7 = snippetData
                    // The spacing below is zeroed, so the only inset comes from this padding.
                    type7.setLayoutConfig(
                        LayoutConfigData(
                            paddingStart = R.dimen.sushi_spacing_extra,
                            paddingTop = R.dimen.sushi_spacing_macro,
                            paddingEnd = R.dimen.sushi_spacing_extra,
                            paddingBottom = R.dimen.sushi_spacing_extra
                        )
                    )
                    type7.setSpacingConfiguration(object : SpacingConfiguration {
                        override fun getLeftSpacing(): Int = 0
                        override fun getTopSpacing(): Int = 0
                        override fun getRightSpacing(): Int = 0
                        override fun getBottomSpacing(): Int = 0
                    })
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultiLineTextSnippetDataType6 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CrystalSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType9Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType77 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is PromoSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType10Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType55 -> {
                    snippetRvItems.add(
                        ZV2ImageTextSnippetDataType55.from(snippetData)
                    )
                }

                snippetData is V2RestaurantCardDataType8 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType7 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2RestaurantCardDataType9 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailSnippetDataType1 -> {
                    // Rail images are numbered from 0 within the rail, independent of the row
                    // position. A null entry is skipped but still uses up its index.
                    snippetData.railImages
                        ?.forEachIndexed { railIndex, railItemsData ->
                            railItemsData?.setPosition(railIndex)
                        }
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextSnippetDataType28 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TimerSnippetDataType2 -> {
                    // The bottom spacing is left at the default of getSpacingConfiguration.
                    snippetData.setSpacingConfiguration(
                        getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingTop = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    )
                    // This snippet is always shown with the background overlay.
                    snippetData.setShouldShowBGOverlay(true)
                    snippetRvItems.add(snippetData)
                }

                snippetData is SectionHeaderData -> {
                    // add section header snippet
                    val sectionHeaderRvData = SectionHeaderVR.SectionHeaderItem(
                        snippetData,
                        position = snippetRvItems.size,
                        bgColor = snippetData.bgColor,
                        shouldRemoveOffset = item.snippetConfig?.shouldRemoveOffset,
                        id = snippetData.id
                    )
                    // Tracking data is copied from the snippet to the wrapper, because the wrapper
                    // is what gets added.
                    sectionHeaderRvData.extractAndSaveBaseTrackingData(snippetData as BaseTrackingData)
                    snippetRvItems.add(sectionHeaderRvData)
                }

                snippetData is SectionHeaderType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextButtonSnippetDataType3 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is StickySnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TabsResponseData -> {
                    val tabRendererList: ArrayList<TabRendererData> = ArrayList()

                    // A tab whose snippets are null gets no renderer. tabRendererList can
                    // therefore be shorter than tabs, and its indices then no longer match the tab
                    // indices.
                    snippetData.tabs?.forEach { tab ->
                        tab?.snippets?.let { tabSnippets ->
                            val tabRenderer = TabRendererData()
                            tabRenderer.setTitleData(tab.titleData)
                            tabRenderer.setItems(convertSnippetListTo(tabSnippets))
                            tabRenderer.button = tab.rightButton
                            tabRendererList.add(tabRenderer)
                        }
                    }

                    // index of the selected tab, -1 when none is selected
                    val activeIndex =
                        snippetData.tabs?.indexOfFirst { tabResponseData ->
                            tabResponseData?.isSelected == true
                        } ?: 0

                    // The switch colors are fixed here and do not come from the response.
                    val switchColorConfig = SwitchColorConfig(
                        ColorData("grey", "100"),
                        ColorData("grey", "700"),
                        ColorData("black", null),
                        ColorData("grey", "100"),
                        ColorData("white", null)
                    )
                    snippetRvItems.add(
                        TabData(
                            activeIndex,
                            tabRendererList,
                            switchColorConfig
                        )
                    )
                    // only the items of the selected tab are shown
                    tabRendererList.getOrNull(activeIndex)?.items?.let {
                        snippetRvItems.addAll(it)
                    }
                }

                snippetData is TabSnippetDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ActionSnippetType2Data -> {
                    // Nothing is added when the button is null. The button fills the width and
                    // wraps its height.
                    snippetData.button?.let { buttonData ->
                        val buttonItemData = ZButtonItemData(
                            width = ViewGroup.LayoutParams.MATCH_PARENT,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT,
                            type = buttonData.type,
                            size = buttonData.size,
                            textData = TextData(buttonData.text ?: "", null, null),
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon,
                            clickAction = buttonData.clickAction,
                            color = buttonData.color,
                            bgColor = buttonData.color ?: ColorData("theme", "500"),
                            borderColor = null,
                            subtextData = TextData(buttonData.subtext ?: ""),
                            gradientColorData = buttonData.gradientColorData
                        )
                        // Tracking is copied from both the button and the snippet, since only the
                        // wrappers are added.
                        buttonItemData.extractAndSaveBaseTrackingData(buttonData)
                        val buttonSnippetData = ZButtonSnippetData(buttonItemData, snippetData.bgColor)
                        buttonSnippetData.extractAndSaveBaseTrackingData(snippetData as BaseTrackingData)
                        buttonSnippetData.setTopRadius(snippetData.topRadius)
                        buttonSnippetData.setBottomRadius(snippetData.bottomRadius)
                        snippetRvItems.add(buttonSnippetData)
                    }
                }

                snippetData is TextSnippetType1Data -> {
                    // A missing alignment falls back to Gravity.START, for both the title and the
                    // subtitle.
                    val titleGravity = snippetData.titleData?.alignment
                        ?.let { ViewUtils2.alignmentToGravity(it) } ?: Gravity.START
                    val subtitleGravity = snippetData.subtitle1Data?.alignment
                        ?.let { ViewUtils2.alignmentToGravity(it) } ?: Gravity.START
                    val titleItemData = ZTextViewItemData(
                        ZTextData.create(25, snippetData.titleData),
                        snippetData.titleData,
                        R.attr.color_text_default,
                        layoutConfigData = LayoutConfigData(layoutGravity = titleGravity, gravity = titleGravity)
                    )
                    val subtitleItemData = ZTextViewItemData(
                        ZTextData.create(13, snippetData.subtitle1Data),
                        snippetData.subtitle1Data,
                        R.attr.color_text_default,
                        layoutConfigData = LayoutConfigData(
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginTop = R.dimen.sushi_spacing_macro,
                            layoutGravity = subtitleGravity,
                            gravity = subtitleGravity
                        )
                    )
                    // shouldRemoveOffset from the config overrides the snippet's own value
                    // whenever the config has one.
                    snippetRvItems.add(
                        ZTextViewSnippetData(
                            titleItemData,
                            subtitleItemData = subtitleItemData,
                            bgZColor = snippetData.bgColor?.let { ZColorData.from(it) },
                            bgColor = snippetData.bgColor,
                            id = snippetData.id,
                            snippetId = snippetData.snippetId,
                            identificationData = snippetData.identificationData,
                            topRadius = snippetData.topRadius,
                            bottomRadius = snippetData.bottomRadius,
                            border = snippetData.border,
                            shouldRemoveOffset = item.snippetConfig?.shouldRemoveOffset
                                ?: snippetData.shouldRemoveOffset
                        )
                    )
                }

                snippetData is TextSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextButtonSnippetDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType5Data -> {
                    snippetRvItems.add(TextSnippetType5VR.from(snippetData))
                }

                snippetData is TextSnippetType6Data -> {
                    snippetRvItems.add(ZTextSnippetType6Data.from(snippetData))
                }

                snippetData is TextSnippetType7Data -> {
                    snippetRvItems.add(TextSnippetType7VR.from(snippetData))
                }

                snippetData is TextSnippetType9Data -> {
                    snippetRvItems.add(TextSnippetType9VR.from(snippetData))
                }

                snippetData is TextSnippetType11Data -> {
                    snippetRvItems.add(TextSnippetType11VR.from(snippetData))
                }

                snippetData is AccordionSnippetDataType1 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ProgressSnippetType1Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is VideoTextSnippetDataType3 -> {
                    // This snippet can add up to three rows: title, video and description. Each is
                    // added only when its data is present.
                    if (!TextUtils.isEmpty(snippetData.title?.text)) {
                        snippetRvItems.add(
                            TitleRvData(
                                snippetData.title,
                                null,
                                null,
                                letterSpacing = ResourceUtils.getFloatValue(R.dimen.letter_spacing_2)
                            )
                        )
                    }
                    snippetData.media?.let {
                        val videoData = VideoAllControlsType1Data(it)
                        // Video from this snippet always autoplays on a black background.
                        videoData.shouldAutoPlayVideo = true
                        videoData.bgColorRes = R.color.sushi_black
                        snippetRvItems.add(videoData)
                    }

                    if (!TextUtils.isEmpty(snippetData.description?.text)) {
                        val descriptionItemData = ZTextViewItemData(
                            ZTextData.create(13, snippetData.description),
                            colorResId = R.attr.color_text_secondary
                        )
                        snippetRvItems.add(ZTextViewSnippetData(descriptionItemData))
                    }
                }

                snippetData is FormSnippetDataType1 -> {
                    // The form is wrapped and given side spacing only.
                    val formData = ZFormSnippetDataType1.from(snippetData)
                    formData.setSpacingConfiguration(
                        getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    )
                    snippetRvItems.add(formData)
                }

                snippetData is ShareSnippetDataType1 -> {
                    // The share snippet is wrapped and given side spacing only.
                    val shareData = ZShareSnippetDataType1.from(snippetData)
                    shareData.setSpacingConfiguration(
                        getSpacingConfiguration(
                            spacingLeft = R.dimen.sushi_spacing_page_side,
                            spacingRight = R.dimen.sushi_spacing_page_side
                        )
                    )
                    snippetRvItems.add(shareData)
                }

                snippetData is TextSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType13Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType15Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is AccordionSnippetDataType8 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType72 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is SingleCheckBoxSnippetData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextCheckBox3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CheckBoxSnippetType5Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextFieldData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextFieldType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is ImageTextSnippetDataType13 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V3ImageTextSnippetDataType10 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TickerSnippetType3Data -> {
                    // Null entries are removed from the snippet's own items list before it is
                    // wrapped, so the source object changes too.
                    snippetData.items?.removeAll { it == null }
                    snippetRvItems.add(
                        ZTickerSnippetType3Data(
                            snippetData,
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_loose),
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_48)
                        )
                    )
                }

                snippetData is AccordionSnippetDataType3 -> {
                    // The children are always converted and kept on the accordion, but they become
                    // rows only when it starts expanded. A collapsed accordion holds them for
                    // later.
                    val childItems = convertSnippetListTo(snippetData.accordionItems)
                    val zData = ZAccordionSnippetDataType3.from(snippetData)
                    zData.setChildItems(childItems)
                    snippetRvItems.add(zData)
                    if (zData.isExpanded()) {
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is AccordionSnippetDataType7 -> {
                    // This follows the same rule as type 3: the children are attached always and
                    // added as rows only when the accordion is expanded.
                    val childItems = convertSnippetListTo(snippetData.items)
                    snippetData.setChildItems(childItems)
                    snippetRvItems.add(snippetData)
                    if (snippetData.isExpanded()) {
                        snippetRvItems.addAll(childItems)
                    }
                }

                snippetData is TipsSnippetDataType1 -> {
                    snippetRvItems.add(ZTipsSnippetDataType1.from(snippetData))
                }

                snippetData is InputTextDataType3 -> {
                    snippetRvItems.add(ZInputTextDataType3.from(snippetData))
                }

                snippetData is InputTextDataType4 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is OrderHistorySnippetType1Data -> {
                    snippetRvItems.add(OrderHistorySnippetType1VR.from(snippetData))
                }

                snippetData is OrderHistorySnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TabularSnippetDataType1 -> {
                    snippetRvItems.add(TabularSnippetVR.from(snippetData))
                }

                snippetData is TabularSnippetDataType2 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType32Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is AccordionSnippetDataType5 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is CartDeliveryInstructionData -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetDataType2 -> {
                    if (!TextUtils.isEmpty(snippetData.titleData?.text)) {
                        snippetRvItems.add(
                            TitleRvData(snippetData.titleData, null, null)
                        )
                    }
                    snippetRvItems.add(snippetData)
                }

                "tab_snippet".equals(layoutId, ignoreCase = true) && tabSnippet != null -> {
                    tabSnippet.index = 0
                    snippetRvItems.add(tabSnippet)
                }

                "tab_snippet_type_3".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    // One list feeds the type 3, 4, 5 and 6 tab branches, and each keeps only its
                    // own class. The index is the position in the whole list, so skipped entries
                    // leave gaps: under tab_snippet_type_3, a list of [Type3, Type4, Type3] yields
                    // indices 0 and 2.
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetType3Data) {
                                tab.index = tabIndex
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_4".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetDataType4) {
                                tab.index = tabIndex
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_5".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is TabSnippetType5Data) {
                                tab.index = tabIndex
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "tab_snippet_type_6".equals(layoutId, ignoreCase = true) && tabSnippetType3List != null -> {
                    if (tabSnippetType3List.isNotEmpty()) {
                        tabSnippetType3List.forEachIndexed { tabIndex, tab ->
                            if (tab is MultiTabSnippetDataType6) {
                                tab.index = tabIndex
                                snippetRvItems.add(tab)
                            }
                        }
                    }
                }

                "order_item_card_type_1".equals(layoutId, ignoreCase = true) -> {
                    if (itemsProvider != null) {
                        itemsProvider(item)?.let {
                            snippetRvItems.addAll(
                                it
                            )
                        }
                    }
                }

                snippetData is V2ImageTextSnippetDataType59 -> {
                    // The gradient is applied unless shouldShowGradient is explicitly false, so a
                    // null flag counts as showing it. This branch only ever sets isGradientApplied
                    // to true.
                    if (snippetData.gradientColorData != null && snippetData.shouldShowGradient != false) {
                        snippetData.isGradientApplied = true
                    }
                    // Compact snippets get femto bottom padding. Non-compact and null get base
                    // padding, and any earlier layoutConfigData is replaced.
                    val layoutConfigData = if (snippetData.isCompact == true) {
                        LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_femto)
                    } else {
                        LayoutConfigData(paddingBottom = R.dimen.sushi_spacing_base)
                    }
                    snippetData.layoutConfigData = layoutConfigData
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType60Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType5Data -> {
                    // The maximum text lines of the rail items are adjusted before the snippet is
                    // added.
                    handleRailItemTextMaxLineForRailType5(snippetData)
                    snippetRvItems.add(snippetData)
                }

                snippetData is InfoRailType7Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetType63Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TicketSnippetType3Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is MultilineTextSnippetType4Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is FooterSnippetType2Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is V2ImageTextSnippetDataType15 -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is TextSnippetType14Data -> {
                    snippetRvItems.add(snippetData)
                }

                snippetData is DeliveryInstructionsV2Data -> {
                    // The id is always taken from the config, even when the config gives null.
                    snippetData.id = item.snippetConfig?.id
                    snippetData.isEmbedded = true
                    snippetData.isCurated = true
                    snippetRvItems.add(snippetData)
                }

                // This is the fallback for a non-null snippet of any class not handled above, and
                // itemsProvider decides its rows. A null snippet, or any unhandled snippet when no
                // provider is given, adds no row, though its title and separators still apply.
                snippetData != null && itemsProvider != null -> {
                    itemsProvider(item)?.let {
                        snippetRvItems.addAll(
                            it
                        )
                    }
                }
            }

            // A bottom separator goes after every row this item produced, including child and tab
            // rows.
            if (item.snippetConfig?.bottomSeparator?.data != null) {
                handleSeparator(snippetRvItems, item.snippetConfig?.bottomSeparator)
            }
        }

        return snippetRvItems
    }

    /**
     * This does nothing for a null or empty list, or when the first row is some other class.
     */
    fun curateDummyDataForV2ImageTextSnippetType27(
        rvList: List<RecyclerItemData>?,
        screenWidth: Float
    ) {
        if (rvList?.getOrNull(0) !is V2ImageTextSnippetDataType27) {
            return
        }
        // Only the first element is checked. The cast assumes every element of rvList is
        // V2ImageTextSnippetDataType27.
        @Suppress("UNCHECKED_CAST")
        calculateMaxContainerHeightV2Type27(rvList as List<V2ImageTextSnippetDataType27>, screenWidth)
    }
}

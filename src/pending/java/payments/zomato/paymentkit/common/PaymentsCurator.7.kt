package payments.zomato.paymentkit.common

import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.AnimatableItem
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.GridItem
import com.zomato.ui.atomiclib.data.interfaces.Positionable
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Factory
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetRemovable
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.TimerData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41.V2ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetType24Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.V2ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30Item
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type78.V2ImageTextSnippetDataType78
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.V3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13.ZV3ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4.MultilineTextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.TimerHelper
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.R
import java.util.Collections

/**
 * Prepares the items of a SnippetResponseData for a recycler list, setting layout fields and
 * converting network types to their display types.
 */
object PaymentsCurator {

    /**
     * Works in two passes over list. The first sets grid, position, gradient, radius, animation
     * and border fields on the input items in place. The second appends the kept items to
     * resultItems, converting some types through their factories. resultItems is only appended to,
     * never cleared.
     */
    private fun handleGridSnippetItemList(
        list: List<RecyclerItemData>,
        resultItems: MutableList<RecyclerItemData>,
        maxItems: Int?,
        maxRows: Int?,
        columnCount: Int?,
        snippetConfig: SnippetConfig?,
        titleData: TitleRvData?,
        gradientColorData: GradientColorData?,
        snippetResponse: SnippetResponseData,
    ) {
        val layoutData = snippetResponse.layoutData
        // A null border leaves both the items and the title without a border.
        val border = snippetConfig?.border

        list.forEachIndexed { index, item ->
            if (item is GridItem) {
                item.isGridItem = true
                item.isFirstRowItem = index < (columnCount ?: 1)
                // This flags the last columnCount indices. With 6 items and 3 columns, indices 3,
                // 4 and 5 are last-row items. Without a column count both row checks use 1.
                item.isLastRowItem = list.size - (columnCount ?: 1) <= index
                item.totalGridItems = list.size
                // Unlike the row checks, a missing column count is stored as 0 here.
                item.sectionCount = columnCount ?: 0
            }
            if (item is Positionable) {
                // resultItems is not appended to during this first pass, so every item in list
                // gets the same position: the number of entries resultItems held on entry.
                item.position = resultItems.size
            }
            if (item is DataProvider) {
                item.gradientColorData = gradientColorData
            }

            if (item is OffsetRemovable) {
                item.shouldRemoveOffset = snippetConfig?.shouldRemoveOffset
            }

            if (item is RvInteractiveItem) {
                // The top radius goes to the first item only when there is no title; otherwise the
                // title takes it below. The bottom radius always goes to the last item.
                item.topRadius = if (index == 0 && titleData == null) snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() } else null
                item.bottomRadius = if (index == list.size - 1) snippetConfig?.bottomRadius?.let { ViewUtils2.dpToPx(it).toFloat() } else null
            }

            // Animation settings are copied only when the layout carries both an id and
            // shouldAnimate.
            if (layoutData?.shouldAnimate != null && layoutData.id != null) {
                if (item is AnimatableItem) {
                    item.id = layoutData.id
                    item.shouldAnimate = layoutData.shouldAnimate
                }
            }

            // Each item gets a new Border with the shared width, colours and radius. The two end
            // flags come from config.top and config.bottom when set. Otherwise only the first item
            // (when there is no title) and the last item get them. The other two flags are always
            // true.
            if (border != null && item is BorderConfig) {
                val curBorderConfig = border.config
                val firstCheck = curBorderConfig?.top ?: (index == 0 && titleData == null)
                val endCheck = curBorderConfig?.bottom ?: (index == list.size - 1)
                item.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config =
                    Border.Config(
                        true,
                        firstCheck,
                        true,
                        endCheck,
                    ),
                )
            }
        }

        titleData?.let {
            // The title's closing border flag and bottom radius are set only when list is empty,
            // since otherwise the last item carries them.
            if (border != null) {
                it.border =
                    Border(
                        width = border.width,
                        colors = border.colors,
                        radius = border.radius,
                        config =
                        Border.Config(
                            true,
                            true,
                            true,
                            list.size == 0,
                        ),
                    )
            }
            titleData.topRadius = snippetConfig?.topRadius?.let { radius -> ViewUtils2.dpToPx(radius).toFloat() }
            titleData.bottomRadius = if (list.size == 0) {
                snippetConfig?.bottomRadius?.let { radius -> ViewUtils2.dpToPx(radius).toFloat() }
            } else {
                null
            }
        }

        // Only indices below both maxItems and maxRows are kept; maxRows is compared with the item
        // index, not a row count. A null cap means no limit, and a cap of 0 keeps nothing. With
        // maxItems 4, indices 0 to 3 are added.
        list.forEachIndexed { index, rvItem ->
            if (index <= (maxItems ?: Int.MAX_VALUE) - 1 && index <= (maxRows ?: Int.MAX_VALUE) - 1) {
                if (rvItem is RvInteractiveItem) {
                    // A null sectionCount counts as 1. With more than one section, every kept item
                    // gets both radii from the response's own snippetConfig, replacing the
                    // first-and-last-only radii set in the first pass.
                    if (snippetResponse.layoutData?.sectionCount ?: 1 > 1) {
                        rvItem.topRadius = snippetResponse.snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                        rvItem.bottomRadius = snippetResponse.snippetConfig?.bottomRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
                    }
                }

                // A form field replaces the item outright. The return skips the type dispatch
                // below for this item only, like continue.
                if (rvItem is FormFieldProvider) {
                    rvItem.getFormField()?.let { formField ->
                        if (formField is FormFieldData) {
                            resultItems.add(formField)
                            return@forEachIndexed
                        }
                    }
                }

                if (rvItem is TagLayoutItemDataType2) {
                    resultItems.add(ZTagLayoutItemDataType2.FACTORY.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType6) {
                    val item = ZV2ImageTextSnippetDataType6.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is V2ImageTextSnippetDataType7) {
                    val item = ZV2ImageTextSnippetDataType7.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is ContentHolder &&
                    rvItem is ClickActionProvider &&
                    rvItem.clickAction?.actionType == "open_gallery" &&
                    (rvItem.clickAction?.payload as? OpenGalleryActionData)?.images.isNullOrEmpty()
                ) {
                    // The gallery is built from every item in list with a non-empty image URL,
                    // including items past the cap. An existing initialIndex is kept; otherwise
                    // the item's index in list, found by equality, is used. If the payload is not
                    // an OpenGalleryActionData, these assignments do nothing and the item is added
                    // unchanged.
                    val curPayload = rvItem.clickAction?.payload as? OpenGalleryActionData
                    val newSelectedIndex = curPayload?.initialIndex ?: list.indexOf(rvItem)
                    var newImageList: List<ImageData>? = null
                    if (newSelectedIndex != -1) {
                        newImageList =
                            list.filter { (it as? ContentHolder)?.imageData?.url.isNullOrEmpty().not() }
                                .mapNotNull { (it as? ContentHolder)?.imageData }
                    }
                    curPayload?.images = newImageList
                    curPayload?.initialIndex = newSelectedIndex
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType12) {
                    // Non-blank subtitle2 text is parsed into markdownSubtitle2Text and the plain
                    // text is then set to empty. Blank or null text leaves both as they are.
                    val textData = rvItem.getSubtitle2Data()
                    textData?.text?.let { tempText ->
                        // treat blank text as absent
                        val text = if (tempText.isBlank()) null else tempText
                        text?.let {
                            rvItem.markdownSubtitle2Text = MarkdownParser.parse(it)
                            rvItem.getSubtitle2Data()?.text = ""
                        }
                    }
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType31) {
                    // Only the last kept cell without its own title shows the overflow count. With
                    // 10 items and maxItems 4, the fourth cell reads "+6". If the list holds
                    // exactly maxItems, the text is "+0".
                    if (maxItems != null && maxItems == index + 1 && rvItem.titleData == null) {
                        // If maxItems is not null and index is equal to maxItems - 1 and titleData is null
                        val remainingItems = "+" + (list.size - maxItems)
                        val fontData = FontData(type = "semibold", fontWeight = "800")
                        val colorData = ColorData(colorToken = "white")
                        rvItem.titleData = TextData(
                            text = remainingItems,
                            textColorData = colorData,
                            fontData = fontData,
                            alignment =
                            "center",
                        )
                    }

                    // Only Type31 items contribute images here. curIndex is the position in the
                    // full list, not among the kept items.
                    if (rvItem.clickAction?.actionType == "open_gallery" && rvItem.clickAction?.payload == null) {
                        val curIndex = list.indexOf(rvItem)
                        var newImageList: List<ImageData>? = null
                        if (curIndex != -1) {
                            newImageList =
                                list.filter { rvItem.imageData?.url.isNullOrEmpty().not() }
                                    .mapNotNull { (it as? ImageTextSnippetDataType31)?.imageData }
                        }
                        val openGalleryActionData = OpenGalleryActionData(
                            images = Collections.unmodifiableList(newImageList),
                            initialIndex = curIndex,
                        )
                        rvItem.clickAction = ActionItemData(
                            actionType = "open_gallery",
                            payload = openGalleryActionData,
                        )
                    }

                    resultItems.add(rvItem)
                } else if (rvItem is SavingSnippetDataType1) {
                    val offsetSpacingConfig: Int = R.dimen.sushi_spacing_page_side
                    resultItems.add(
                        ZSavingSnippetDataType1.FACTORY.fromNetworkData(
                            rvItem,
                            getSpacingConfiguration(
                                offsetSpacingConfig,
                                leftOffset = offsetSpacingConfig,
                            ),
                        ),
                    )
                } else if (rvItem is V2ImageTextSnippetDataType24) {
                    resultItems.add(V2ImageTextSnippetType24Data(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType22) {
                    resultItems.add(ImageTextSnippetDataType222.COMPANION.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType16) {
                    resultItems.add(ImageTextSnippetDataType162.FACTORY.fromNetworkData(rvItem))
                } else if (rvItem is V2ImageTextSnippetDataType27) {
                    resultItems.add(ZV2ImageTextSnippetDataType27.FACTORY.fromNetworkData(rvItem))
                } else if (rvItem is V3ImageTextSnippetDataType13) {
                    val timerHelper = TimerHelper.HELPER
                    // Snippets without an identification id all share this fallback section id, so
                    // their timers are keyed alike.
                    val sectionId = rvItem.identificationData?.id ?: "v3_image_text_snippet_type_13"
                    timerHelper.setSectionIdentifier(sectionId)

                    // timerData is whatever startTimer returns, not the TimerData built here. It
                    // stays null when the duration is missing, zero or negative, and then no timer
                    // is started.
                    val timerData = rvItem.topContainer?.timer?.timerDuration?.takeIf { it > 0 }?.let {
                        val timerDuration = it.toLong()
                        val timerInMillis = TimerData(
                            timerDuration = timerDuration,
                        )
                        val timerRequest =
                            TimerHelper.TimerRequest(timerInMillis, timerHelper.getCurrentTime(), sectionId)
                        timerHelper.startTimer(timerRequest)
                    }

                    resultItems.add(ZV3ImageTextSnippetDataType13.FACTORY.fromNetworkData(rvItem, timerData))
                } else if (rvItem is V2ImageTextSnippetDataType41) {
                    preloadImage(rvItem)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType30) {
                    val responseData = V2ImageTextSnippetDataType30Item.COMPANION.fromNetworkData(rvItem)
                    // The page-side margin is applied on all four sides only when a background or
                    // border colour is present.
                    if (responseData.bgColor != null || responseData.borderColor != null) {
                        val offsetSpacingConfig: Int = R.dimen.sushi_spacing_page_side
                        responseData.layoutConfigData = LayoutConfigData(
                            startMargin = offsetSpacingConfig,
                            endMargin = offsetSpacingConfig,
                            topMargin = offsetSpacingConfig,
                            bottomMargin = offsetSpacingConfig,
                        )
                    }
                    resultItems.add(responseData)
                } else if (rvItem is V2ImageTextSnippetDataType59) {
                    // With a gradient, a null shouldShowMargin becomes true while an explicit
                    // false is kept.
                    if (rvItem.gradientColorData != null) {
                        if (rvItem.shouldShowMargin != false) {
                            rvItem.shouldShowMargin = true
                        }
                    }
                    // This overwrites any existing layoutConfigData; only the bottom margin is
                    // set.
                    rvItem.layoutConfigData = if (rvItem.shouldRemoveEndPadding == true) {
                        LayoutConfigData(bottomMargin = R.dimen.sushi_spacing_femto)
                    } else {
                        LayoutConfigData(bottomMargin = R.dimen.sushi_spacing_base)
                    }
                    resultItems.add(rvItem)
                } else if (rvItem is RadioButton3Data) {
                    resultItems.add(RadioButton3Factory.fromNetworkData(rvItem))
                } else if (rvItem is MultilineTextSnippetType4Data) {
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType38) {
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetType70Data) {
                    val item = V2ImageTextSnippetType70Data2.FACTORY.fromNetworkData(rvItem)
                    resultItems.add(item)
                } else if (rvItem is V2ImageTextSnippetDataType78) {
                    preloadImage(rvItem)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType34) {
                    // This is recomputed over the whole input list, including items past the cap,
                    // once for each Type34 item. Two columns are assumed when columnCount is null.
                    calculateMaxLengthDataForType34(list as MutableList<V2ImageTextSnippetDataType34>, columnCount?.toFloat() ?: 2f)
                    resultItems.add(rvItem)
                } else if (rvItem is V2ImageTextSnippetDataType19) {
                    // This also looks at the whole input list; when the cast fails, an empty list
                    // is checked instead.
                    rvItem.shouldTagInvisible = isTagPresent((list as? MutableList<RecyclerItemData>) ?: arrayListOf())
                    resultItems.add(rvItem)
                } else if (rvItem is ImageTextSnippetDataType43) {
                    resultItems.add(rvItem)
                } else {
                    if (rvItem is ImageTextSnippetDataType14) {
                        val textDataList = rvItem.textDataList
                        val ratingItemList = rvItem.ratingSnippetItems
                        val imageData = rvItem.imageData
                        // The image width passed to the line count is the 64 size when an image
                        // URL is set, else zero.
                        val imageWidth = if (imageData?.url != null) {
                            ResourceUtils.getDimension(R.dimen.size_64)
                        } else {
                            ResourceUtils.getDimension(R.dimen.dimen_0)
                        }
                        val subtitlesMaxLines = getHorizontalSubtitlesMinLines(
                            textDataList,
                            ratingItemList,
                            imageWidth,
                        )

                        // A value above 1 marks that subtitle group as spanning more than one
                        // line.
                        rvItem.firstHorizontalSubtitleMultiline = subtitlesMaxLines.first > 1
                        rvItem.isHorizontalSubtitlesInMultiLine = subtitlesMaxLines.second > 1
                    }

                    resultItems.add(rvItem)
                }
            }
        }
    }
}

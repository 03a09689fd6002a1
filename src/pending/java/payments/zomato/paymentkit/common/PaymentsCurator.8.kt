package payments.zomato.paymentkit.common

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.PositionAware
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.NestedListData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ZImageTextSnippetType36
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import payments.zomato.paymentkit.R

// Turns snippet responses into recycler items.
object PaymentsCurator {

    private fun handleHeaderData(
        t2: RecyclerItemData?,
        data: ColorData?,
        list: MutableList<RecyclerItemData>
    ) {
        // A null header adds nothing; otherwise the position is set to list.size before adding, so
        // it equals the index the header will take.
        if (t2 == null) return
        (t2 as? PositionAware)?.setPosition(list.size)
        if (t2 is SnippetHeaderType4DataV2) {
            // The header's own background wins, and the passed colour is only a fallback; with
            // both null the copy has no background.
            val bgColor = t2.bgColor ?: data
            // A header with a background gets a little more room on top
            val topSpacing =
                if ((t2.bgColor ?: data) != null) R.dimen.sushi_spacing_micro else R.dimen.sushi_spacing_femto
            // Start, end and bottom padding are always femto; only the top padding depends on the
            // background.
            val sushiSpacingFemto = R.dimen.sushi_spacing_femto
            list.add(
                t2.copy(
                    bgColor = bgColor,
                    layoutConfigData = LayoutConfigData(
                        paddingStart = sushiSpacingFemto,
                        paddingTop = topSpacing,
                        paddingEnd = sushiSpacingFemto,
                        paddingBottom = sushiSpacingFemto
                    )
                )
            )
        } else {
            list.add(t2)
        }
    }

    private fun handleImageTextCarouselType36(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>,
        data: MutableLiveData<Boolean>
    ) {
        val itemListData: MutableList<ImageTextSnippetDataType36> = ArrayList()
        // Visibility, rating flag and longest title are worked out over the whole list first, so
        // every item gets the same values and cards line up.
        val subTitle4Visibility = ZImageTextSnippetType36.getSubTitle4Visibility(response.itemList)
        val shouldShowRatingView = ZImageTextSnippetType36.shouldShowRatingView(response.itemList)
        // Title text of the item with the longest title
        val imageTextSubTitleLongestText =
            response.itemList?.maxByOrNull { (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text?.length ?: 0 }
                ?.let {
                    (it as? ImageTextSnippetDataType36)?.bottomContainer?.titleData?.text
                } ?: ""
        // Items that are not ImageTextSnippetDataType36 are dropped here, though they still count
        // in the longest-title search with a length of 0. The response's own items are changed in
        // place.
        response.itemList?.forEach {
            (it as? ImageTextSnippetDataType36)?.let { imageTextSnippetData ->
                imageTextSnippetData.subTitle4Visibility = subTitle4Visibility
                imageTextSnippetData.shouldShowRatingView = shouldShowRatingView
                imageTextSnippetData.longestTitleText = imageTextSubTitleLongestText
                itemListData.add(imageTextSnippetData)
            }

        }
        // The title row goes in before the carousel, and the NestedListData is added even when no
        // item matched.
        addTitleRvData(response,list,extraToAdd = data)
        list.add(
            NestedListData(
                itemListData
            )
        )
    }

        private fun handleMultiScrollCarouselSnippetItemList(response: SnippetItemListResponse<*>, data: SnippetResponseData, list: MutableList<RecyclerItemData>) {
        var items : MutableList<ZMultiScrollViewRvDataItem> = ArrayList()
        // Only ImageTextSnippetDataType1 items are kept; the carousel is added even when none
        // match.
        response.itemList?.forEach {
            (it as? ImageTextSnippetDataType1)?.let { imageTextSnippetDataType1 ->
                items.add(ZMultiScrollViewRvDataItem("image_text_snippet_type_1", imageTextSnippetDataType1))
            }


        }
            list.add(
                ZMultiScrollViewRvData(
                    data = items,
                    shouldAutoScroll = data.layoutData?.shouldAutoScroll,
                    itemCount = (data.layoutData?.sectionCount ?: 1)
                )
            )
    }

    private fun handleMultilineTextSnippetType3(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>
    ) {
        response.titleData?.let {
            addTitleRvData(
                response,
                list,
                bgColor = response.bgColor,
                layoutConfigData = LayoutConfigData().apply {
                    marginTop = R.dimen.sushi_spacing_page_side
                }
            )
        }
        // Items are added unchanged; a null or empty list adds nothing, while the title may still
        // have been added.
        response.itemList?.takeIf { it.isNotEmpty() }?.let { list.addAll(it) }
    }

    private fun handleRadioButtonType1(
        response: SnippetItemListResponse<*>,
        list: MutableList<RecyclerItemData>
    ) {
        response.titleData?.let {
            addTitleRvData(
                response,
                list,
                bgColor = response.bgColor,
                layoutConfigData = LayoutConfigData(
                    paddingBottom = R.dimen.sushi_spacing_page_side,
                    paddingTop = R.dimen.sushi_spacing_extra
                )
            )
        }

        // Non-radio items are dropped, and each button is built with response.id and the same
        // margins.
        val items = response.itemList?.takeIf { it.isNotEmpty() }?.mapNotNull {
            (it as? RadioButtonData)?.let { data ->
                RadioButtonSnippetData.from(data, response.id).apply {
                    this.applyLayoutConfigData(
                        layoutData = LayoutConfigData(
                            marginBottom = R.dimen.sushi_spacing_mini,
                            marginStart = R.dimen.sushi_spacing_macro,
                            marginEnd = R.dimen.sushi_spacing_page_side
                        )
                    )
                }
            }
        }
            ?: emptyList<RadioButtonSnippetData>()
        list.addAll(items)
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleRailItemTextMaxLineForRailType5(data: InfoRailType5Data?) {
        (data?.bottomItem?.snippetData as? SnippetItemListResponse<*>)?.let {
            val maxTitleLine = ResourceUtils.getDimension(DimenRes.titleTextSize)
            val maxSubTitle = ResourceUtils.getDimension(DimenRes.subtitleTextSize)
            val contentWidth = ViewUtils2.getContentWidth(ResourceUtils.getContext(), DimenRes.contentSideSpacing)
            // The item list is passed on as it is, also when it is null
            calculateSubTitleLine(
                it.itemList as List<Nothing>?,
                contentWidth,
                maxTitleLine,
                maxSubTitle
            )
            // Both calculations get the same width and dimensions, with subtitle lines worked out
            // first.
            calculateMaxLengthData(
                it.itemList as List<Nothing>?,
                contentWidth,
                maxTitleLine,
                maxSubTitle
            )
        }
    }

    private fun handleSeparator(
        list: MutableList<RecyclerItemData>,
        separator: SnippetConfigSeparator?
    ) {
        if (separator == null) return
        // Without a separator type nothing is added, even when a title is present.
        val newSeparator = separator.separatorType ?: return

        if (!separator.title?.text.isNullOrEmpty()) {
            list.add(SeparatorWithTextData(separator))
        } else {
            // This sets the colours on the separator type object itself, so anything else holding
            // that object sees the change.
            newSeparator.apply {
                this.color = separator.colorData
                this.bgColor = separator.bgColor
            }
            list.add(newSeparator)
        }
    }

}

package payments.zomato.paymentkit.common

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.utils.ListUtils2 as ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutAware
import com.zomato.ui.lib.data.textfield.TextFieldSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.TagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ImageTextSnippetDataType222
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.V2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.V2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.V2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextSnippetDataType162
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ZV2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.V2ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data2
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.savings.type1.SavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.HorizontalOverlayRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseRenderer
import payments.zomato.paymentkit.R

object PaymentsCurator {

    fun getCarouselSnippetItemList(
        list: List<RecyclerItemData>,
        snippetData: SnippetItemListResponse<*>,
        toggleLiveData: MutableLiveData<Boolean>?,
        universalList: List<RecyclerItemData>,
        snippetItemColors: ColorData?,
        snippetResponseData: SnippetResponseData,
        prepaidStoryDataGradient: GradientColorData?
    ): RecyclerItemData {
        val oldArrayList = list
        val newSnippetDataList: MutableList<RecyclerItemData> = ArrayList()

        // Only the first item is inspected, so each pre-pass below treats the whole list as one
        // snippet type. The casts to typed lists are unchecked, and a mixed list would fail only
        // when an item is read as the wrong type. These adjustments change the network items
        // before the conversion loop below reads them.
        val topData = ListUtils.getOrNull(oldArrayList, 0)
        if (topData is V2ImageTextSnippetDataType27) {
            val snippetLayoutData = snippetResponseData.layoutData
            // A visibleCards value from the response layout overrides the resource default. The
            // default here is the Type16 items-per-screen dimen.
            val visibleCards = snippetLayoutData?.visibleCards ?: ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_16
            )
            curateDummyDataForV2ImageTextSnippetType27(oldArrayList, visibleCards.toFloat())
        } else if (topData is V2ImageTextSnippetDataType23) {
            curateDummyDataForV2ImageTextSnippetType23(oldArrayList)
        } else if (topData is V2ImageTextSnippetDataType16) {
            val page_side_margin = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
            val spaceBwItem = ResourceUtils.getDimension(R.dimen.sushi_spacing_extra)

            val itemsPerScreen = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_16
            ).toFloat()

            // Subtitle lines and max length are both derived from the same per-screen item count,
            // page-side margin and inter-item spacing, so all cards are sized for one card width.
            calculateSubTitleLine(
                oldArrayList as List<V2ImageTextSnippetDataType16>,
                itemsPerScreen,
                spaceBwItem,
                page_side_margin
            )
            calculateMaxLengthData(
                oldArrayList as List<V2ImageTextSnippetDataType16>,
                itemsPerScreen,
                spaceBwItem,
                page_side_margin
            )
        } else if (topData is V2ImageTextSnippetDataType69) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_69
            ).toFloat()
            calculateMaxLengthDataForSnippet69(
                oldArrayList as List<V2ImageTextSnippetDataType69>, itemCount
            )
        } else if (topData is V2ImageTextSnippetDataType33) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_33
            ).toFloat()
            // Uses a safe cast, so the helper receives null when the list is not a MutableList.
            calculateMaxLengthDataForType33(oldArrayList as? MutableList<V2ImageTextSnippetDataType33>, itemCount)
        } else if (topData is V2ImageTextSnippetDataType34) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_34
            ).toFloat()
            calculateMaxLengthDataForType34(oldArrayList as? MutableList<V2ImageTextSnippetDataType34>, itemCount)
        }

        // Builds the carousel list in input order, one output entry per input item. Listed network
        // types are replaced by their UI model. Every other type is added as the same instance, so
        // the later passes that mutate oldArrayList items also change what the carousel shows.
        for (data in oldArrayList) {
            if (data is V2ImageTextSnippetDataType6) {
                val item = ZV2ImageTextSnippetDataType6.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType7) {
                val item = ZV2ImageTextSnippetDataType7.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType16) {
                val item = ImageTextSnippetDataType162.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is TagLayoutItemDataType2) {
                val item: ZTagLayoutItemDataType2 = ZTagLayoutItemDataType2.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is SavingSnippetDataType1) {
                val sa: ZSavingSnippetDataType1 =
                    ZSavingSnippetDataType1.fromNetworkData(data)
                newSnippetDataList.add(sa)
            } else if (data is V2ImageTextSnippetDataType22) {
                // Type22 items always get nano spacing through their layout config.
                val item: ImageTextSnippetDataType222 =
                    ImageTextSnippetDataType222.fromNetworkData(
                        data,
                        LayoutConfigData(
                            R.dimen.sushi_spacing_nano
                        )
                    )
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType30) {
                val item: ZV2ImageTextSnippetDataType30 =
                    ZV2ImageTextSnippetDataType30.fromNetworkData(data)
                // Page-side spacing is applied only when the card draws a background or border
                // colour. Otherwise the converted item keeps its own layout config.
                if (item.bgColor != null || item.borderColor != null) {
                    item.setLayoutConfigData(
                        LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side,
                            0,
                            0
                        )
                    )
                }
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetDataType27) {
                val item: ZV2ImageTextSnippetDataType27 =
                    ZV2ImageTextSnippetDataType27.fromNetworkData(data)
                newSnippetDataList.add(item)
            } else if (data is V2ImageTextSnippetType65Data) {
                val cs: ZV2ImageTextSnippetType65Data =
                    ZV2ImageTextSnippetType65Data.fromNetworkData(data)
                newSnippetDataList.add(cs)
            } else if (data is V2ImageTextSnippetType70Data) {
                val cs: V2ImageTextSnippetType70Data2 =
                    V2ImageTextSnippetType70Data2.fromNetworkData(data)
                newSnippetDataList.add(cs)
            } else if (data is VideoSnippetData) {
                // This is null when the media is not NetworkVideoData. The video item itself is
                // added unconverted after the preload call.
                val networkData =
                    ((data as? VideoSnippetData)?.media?.data) as? NetworkVideoData

                preloadVideo(networkData)
                newSnippetDataList.add(data)
            } else {
                newSnippetDataList.add(data)
            }
        }
        // The list action is appended after all items, so it is always the last carousel entry. It
        // is bound to toggleLiveData, which may be null.
        val listingAction: ZHorizontalListActionData? = snippetData.listAction
        if (listingAction != null) {
            val horizontalListingData: ZHorizontalListActionData? =
                snippetData.listAction
            horizontalListingData?.setLiveData(toggleLiveData)
            newSnippetDataList.add(listingAction)
        }
        val item = ListUtils.getOrNull(oldArrayList, 0)
        if (item is V2ImageTextSnippetDataType19) {
            // When the list is not mutable, the line helpers receive an empty list instead of the
            // real items.
            val itemList: MutableList<RecyclerItemData> = if (oldArrayList is MutableList<RecyclerItemData>) {
                oldArrayList
            } else {
                ArrayList()
            }
            val tagPresent = isTagPresent(itemList)
            // These start at Int.MIN_VALUE so the first item always replaces them. The list is
            // non-empty here because its first item matched.
            var minTitleLines = Int.MIN_VALUE
            var minSubtitleLines = Int.MIN_VALUE
            var minDenominationLines = Int.MIN_VALUE

            val itemsCountHorizontal = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_19
            )
            val fixedTitleLines = getTitleMinLines(itemList, itemsCountHorizontal.toFloat())
            val fixedSubtitleLines = getSubtitleMinLines(itemList, itemsCountHorizontal.toFloat())
            val fixedDenominationLines = getSubtitle2MinLines(itemList, itemsCountHorizontal.toFloat())

            for (model in oldArrayList) {
                val item2 = model as? V2ImageTextSnippetDataType19
                // Each item contributes its own numberOfLines, capped at the fixed value, and the
                // largest contribution wins. Items without a value, including non-Type19 entries,
                // contribute the fixed value. Example: fixed 2, items with 1 and 3 lines give min
                // values 1 and 2, so the result is 2.
                minTitleLines = Math.max(
                    Math.min(fixedTitleLines, item2?.titleData?.numberOfLines ?: fixedTitleLines),
                    minTitleLines
                )
                minSubtitleLines = Math.max(
                    Math.min(
                        fixedSubtitleLines,
                        item2?.subtitleData?.numberOfLines ?: fixedSubtitleLines
                    ),
                    minSubtitleLines
                )
                minDenominationLines = Math.max(
                    Math.min(
                        fixedDenominationLines,
                        item2?.subtitle2Data?.numberOfLines ?: fixedDenominationLines
                    ),
                    minDenominationLines
                )
            }
            // A second pass is needed because the shared values are known only after every item
            // has been seen. Every Type19 card then gets identical minimum lines and tag
            // visibility.
            for (model in oldArrayList) {
                val item2 = model as? V2ImageTextSnippetDataType19
                item2?.setShouldTagInvisible(tagPresent)
                item2?.setTitleMinLines(minTitleLines)
                item2?.setSubtitleMinLines(minSubtitleLines)
                item2?.setSubtitle2MinLines(minDenominationLines)
            }
        }
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType43) {
            val rawDataList = if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else null

            val itemList: List<RecyclerItemData> =
                rawDataList ?: ArrayList<RecyclerItemData>()

            // visibleCards may be null here, and the helper then receives null.
            val maxLines1 = getTitleMinLinesForSnippetType43(
                itemList,
                snippetResponseData.layoutData?.visibleCards
            )

            for (o in oldArrayList) {
                val item = o as? ImageTextSnippetDataType43
                item?.setTitleMinLines(maxLines1)
            }
        }

        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType3) {
            val cleanOldData: MutableList<RecyclerItemData>? =
                if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else null

            // Stays null when the list is not mutable, and the comparison below then treats it as
            // 0.
            var maxLinesForType3: Int? = null
            if (cleanOldData != null) {
                maxLinesForType3 = getTitleMinLines(
                    cleanOldData,
                    snippetResponseData.layoutData?.visibleCards
                )
            }

            for (item in oldArrayList) {
                val snippet3 = item as? ImageTextSnippetDataType3

                if (snippet3 != null) {
                    val usableList: MutableList<RecyclerItemData> =
                        if (oldArrayList is MutableList<RecyclerItemData>) oldArrayList else ArrayList<RecyclerItemData>()
                    // Each Type3 item gets the subtitle minimum computed over the whole list.
                    snippet3.setSubtitleMinLines(getSubtitleMinLines(usableList))
                }

                val maxTitleLines = snippet3?.titleData?.numberOfLines ?: 0

                if (maxTitleLines != 0 && maxTitleLines < (maxLinesForType3 ?: 0)) {
                    (item as? ImageTextSnippetDataType41)?.setTitleMinLines(Int.MIN_VALUE)
                } else {
                    (item as? ImageTextSnippetDataType41)?.setTitleMinLines(maxLinesForType3 ?: 0)
                }
            }
        }
        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType41) {
            for (data in oldArrayList) {
                val item2 = data as? ImageTextSnippetDataType41
                val itemList: MutableList<RecyclerItemData> =
                    if (oldArrayList is MutableList<RecyclerItemData>) {
                        oldArrayList
                    } else {
                        ArrayList()
                    }
                item2?.setTitleMinLines(getTitleMinLines(itemList))
            }
        }

        val itemPadding16dp = ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side)
        // This checks the converted list because Type65 items exist only in their converted form.
        if (ListUtils.getOrNull(
                newSnippetDataList,
                0
            ) is ZV2ImageTextSnippetType65Data
        ) {
            val itemCount = ViewUtils2.getFloatDimen(
                ResourceUtils.getContext(),
                R.dimen.items_per_screen_image_text_v2_type_65
            )
            // This is the card width for one of itemCount cards across the screen, less the
            // page-side padding on both edges. Example: a 1080px screen, 48px padding and 2.2
            // items give (1080 - 96) / 2.2 = 447px.
            val width = ((getScreenWidth() - 2 * itemPadding16dp) / itemCount).toInt()
            val titleWidth = width - ResourceUtils.getDimension(R.dimen.size_40)
            val bounds: Rect = Rect()
            val paint: Paint = Paint()
            paint.setTextSize(ResourceUtils.getDimension(R.dimen.sushi_textsize_400))
            paint.setTypeface(ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_bold))
            paint.setStyle(Paint.Style.FILL)
            val testSmallText = "title"
            // Measuring a short sample string gives the height of a single line in the title font.
            paint.getTextBounds(testSmallText, 0, testSmallText.length, bounds)

            val subtitle: Rect = Rect()
            val subtitlePaint: Paint = Paint()
            subtitlePaint.setTextSize(ResourceUtils.getDimension(R.dimen.sushi_textsize_100))
            subtitlePaint.setTypeface(ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium))
            subtitlePaint.setStyle(Paint.Style.FILL)
            val testSmallText1 = "subtitle"
            subtitlePaint.getTextBounds(testSmallText1, 0, testSmallText1.length, subtitle)
            var maxVal = 0
            for (data in newSnippetDataList) {
                val item2 = data as? ZV2ImageTextSnippetType65Data
                var middleContainer = 0
                val infoItemsList: List<ZV2ImageTextSnippetType65Data.InfoItemData>? =
                    item2?.getMiddleContainer()?.getInfoItems()
                if (infoItemsList != null) {
                    for (dataObject in infoItemsList) {
                        middleContainer += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro) * 2
                        // Each info item adds macro spacing twice, plus at most one title line,
                        // since the line count is capped at 1. A null title is measured as
                        // "title", so an empty entry still takes one line.
                        middleContainer += Math.min(
                            ViewUtils2.getTextLineCount(
                                dataObject.getTitleData()?.getText()?.toString() ?: "title",
                                titleWidth,
                                paint
                            ), 1
                        ) * (bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro))

                        // A subtitle row is counted once per info item when either subtitle1 or
                        // subtitle3 has text.
                        if (!dataObject.getSubtitle1Data()?.getText().isNullOrEmpty()
                            || !dataObject.getSubtitle3Data()?.getText().isNullOrEmpty()
                        ) {
                            middleContainer += subtitle.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_7)
                        }
                    }
                }
                // The tallest estimated middle container is applied to every Type65 card so their
                // heights match.
                maxVal = Math.max(middleContainer, maxVal)
            }
            for (s1 in newSnippetDataList) {
                val item2 = s1 as? ZV2ImageTextSnippetType65Data
                item2?.getMiddleContainer()?.setMaxContainerHeight(maxVal)
            }
        }
        if (ListUtils.getOrNull(newSnippetDataList, 0) is ImageTextSnippetDataType29) {
            var subtitleExists = false
            var infoContainerExists = false
            var infoItemsExists = false
            var subtitle3Exists = false
            // Each flag becomes true if any single item has that part. The second pass gives every
            // item the same flags, so cards stay aligned even when only one has the content.
            for (data2 in newSnippetDataList) {
                val item2 = data2 as? ImageTextSnippetDataType29
                val middleContainer = item2?.getMiddleContainer()
                if (middleContainer != null) {
                    if (!middleContainer.getSubtitle1Data()?.getText().isNullOrEmpty()) {
                        subtitleExists = true
                    }
                    if (middleContainer.getInfoContainer() != null) {
                        infoContainerExists = true
                    }
                    if (!middleContainer.getInfoItems().isNullOrEmpty()) {
                        infoItemsExists = true
                    }
                }
                val bottomContainer = item2?.getBottomContainer()
                if (bottomContainer != null) {
                    if (!bottomContainer.getSubtitle3Data()?.getText().isNullOrEmpty()) {
                        subtitle3Exists = true
                    }
                }
            }
            for (data2 in newSnippetDataList) {
                val item2 = data2 as? ImageTextSnippetDataType29
                val middleContainer = item2?.getMiddleContainer()
                if (middleContainer != null) {
                    middleContainer.setSubtitleExists(subtitleExists)
                    middleContainer.setInfoContainerExists(infoContainerExists)
                    middleContainer.setInfoItemsExists(infoItemsExists)
                }
                item2?.getBottomContainer()?.setSubtitle3Exists(subtitle3Exists)
            }
        }

        if (ListUtils.getOrNull(oldArrayList, 0) is ImageTextSnippetDataType10) {
            // The right info is switched on for every Type10 item when any item has subtitle3
            // text. This code never sets it to false.
            if (oldArrayList.firstOrNull { item ->
                    val snippet = item as? ImageTextSnippetDataType10
                    snippet?.getSubtitle3()?.text?.isNotEmpty() == true
                } != null)
            {
                for (data in oldArrayList) {
                    val item2 = data as? ImageTextSnippetDataType10
                    item2?.setRightInfoVisible(true)
                }
            }
        }
        if (ListUtils.getOrNull(oldArrayList, 0) is TextFieldSnippetData) {
            for (data in oldArrayList) {
                val item2 = data as? TextFieldSnippetData
                // A null checkable in the response is treated as false.
                item2?.setCheckable(snippetData.checkable ?: false)
            }
        }
        if (ListUtils.getOrNull(
                oldArrayList,
                0
            ) is ImageTextSnippetDataType9
        ) {
            for (data in oldArrayList) {
                val item2 = data as? ImageTextSnippetDataType9
                // The minimum is recomputed from the whole list for each item, so all Type9 items
                // receive the same value.
                item2?.setTitleMinLines(getTitleMinLines(oldArrayList as MutableList<RecyclerItemData>))
            }
        }
        if (ListUtils.getOrNull(
                oldArrayList,
                0
            ) is V2ImageTextSnippetDataType1
        ) {
            for (data in oldArrayList) {
                val item2 = data as? V2ImageTextSnippetDataType1
                item2?.let {
                    // The items-per-screen resource is used only when the item has no value of its
                    // own. A value from the network is kept.
                    if (it.noOfItemsHorizontal == null) {
                        it.setNoOfItemsHorizontal(
                            ResourceUtils.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1)
                                .toDouble()
                        )
                    }
                    val dataList = it.getVerticalSubtitles()
                    val spaceBwItem = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    // Passed to the truncation helper as its limit, together with base spacing and
                    // a zero margin.
                    val limit = 21
                    val noOfItemsHorizontal = it.noOfItemsHorizontal
                    truncateVerticalSubtitlesTextData(
                        dataList,
                        spaceBwItem,
                        0f,
                        noOfItemsHorizontal?.toFloat()
                            ?: ResourceUtils.getFloatValue(R.dimen.items_per_screen_image_text_v2_type_1),
                        limit
                    )
                }
            }
        }
        if (ListUtils.getOrNull(newSnippetDataList, 0) is ZTagLayoutItemDataType2) {
            (ListUtils.getOrNull(
                newSnippetDataList,
                0
            ) as? SpanLayoutAware)?.getSpanLayoutConfig()?.getSpanCount()?.toInt()
        }

        val carouselData: HorizontalOverlayRvData = BaseRenderer.createHorizontalOverlayRvData(
            null,
            snippetData.bgLayout,
            snippetData.footerLayout,
            null,
            newSnippetDataList,
            snippetItemColors,
            prepaidStoryDataGradient,
            null,
            null,
            null,
            null,
            snippetResponseData
        )
        // The carousel's position is the current size of universalList, which is the index it
        // takes when appended there.
        carouselData.position = universalList.size
        return carouselData
    }

}

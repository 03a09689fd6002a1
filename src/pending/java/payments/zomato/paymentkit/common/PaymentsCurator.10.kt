package payments.zomato.paymentkit.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.CollectionHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigurable
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.MuteableSnippetData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.organisms.snippets.models.TickerSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import com.zomato.ui.lib.organisms.snippets.staggeredRvSnippet.type1.StaggeredRvSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R

object PaymentsCurator {
    /**
     * Process-wide list kept for the life of the object. Duplicate URLs are not filtered, so the
     * same video can be queued more than once.
     */
    private val videoCachingList = mutableListOf<String>()

    private fun handleStaggeredSnippetItemList(
        items: List<RecyclerItemData?>,
        rvList: MutableList<RecyclerItemData>,
        bgColor: ColorData?,
        staggeredRvConfig: LayoutData?,
    ) {
        val firstItem = CollectionHelper.getItemAt(items, 0)
        // Only a first item of ImageTextSnippetDataType3 triggers the staggered layout, and later
        // items are not type-checked. For any other first item, or an empty list, nothing is
        // added.
        if (firstItem is ImageTextSnippetDataType3) {
            val data = mutableListOf<List<RecyclerItemData?>>()
            var temp = mutableListOf<RecyclerItemData?>()
            run {
                items.forEach {
                    temp.add(it)
                    // Groups are cut every sectionCount items. Leftover items never reach data: 7
                    // items with sectionCount 3 give two groups of 3. A null sectionCount never
                    // matches, so data stays empty.
                    if (temp.size == staggeredRvConfig?.sectionCount) {
                        data.add(temp)
                        temp = mutableListOf()
                    }
                }
            }

            // initialScrollPosition 1073741823 equals Int.MAX_VALUE / 2.
            rvList.add(
                StaggeredRvSnippetData(
                    items = data,
                    bgColor = bgColor,
                    spanCount = 1,
                    horizontalScrollSpeedRatio = staggeredRvConfig?.horizontalScrollSpeedRatio,
                    maxHorizontalScrollSpeed = staggeredRvConfig?.maxHorizontalScrollSpeed,
                    initialScrollPosition = 1073741823,
                ),
            )
        }
    }

    private fun handleTagLayout1(
        response: SnippetItemListResponse<*>,
        rvList: MutableList<RecyclerItemData>,
        isLoadingLiveData: MutableLiveData<Boolean>?,
    ) {
        // Only an ArrayList item list is copied. Any other list type leaves the tag carousel
        // empty.
        val rvItems: MutableList<Any> = mutableListOf()
        (response.itemList as? ArrayList<*>)?.let {
            rvItems.addAll(it)
        }

        val titleData = response.titleData
        // The title row is added before the tag layout so it sits above it in rvList.
        if (titleData != null || response.subtitleData != null || response.rightButton != null) {
            addTitleRvData(
                response,
                rvList,
                response.bgColor,
                isLoading = isLoadingLiveData,
            )
        }
        val tagList = TagLayoutDataType1(
            carouselItems = rvItems,
            bgColor = response.bgColor,
        )
        rvList.add(tagList)
    }

    private fun handleTickerSnippetType1(
        response: SnippetItemListResponse<*>,
        rvList: MutableList<RecyclerItemData>,
    ) {
        // Entries that are not ResBottomContainer are dropped. A null itemList still adds a
        // ticker, with null items.
        TickerSnippetType1Data(items = response.itemList?.filterIsInstance<ResBottomContainer>()).apply {
            rvList.add(this)
        }
    }

    private fun handleV2ImageTextSnippetType67Data(
        response: SnippetItemListResponse<*>,
        snippetData: SnippetResponseData,
        rvList: MutableList<RecyclerItemData>,
    ) {
        val layoutData = snippetData.layoutData
        val carouselConfig = layoutData?.pagingConfig
        val items = response.itemList
        val rvLayoutType = snippetData.layoutData?.layoutType
        val hasVideo = false
        // A null item list returns before any title row is added, so nothing is appended.
        items ?: return
        // The title row is added when the title text is non-empty, or, failing that, when a title
        // image URL is present.
        if (TextUtils.isEmpty(response.titleData?.text)) {
            if (!TextUtils.isEmpty(response.titleImage?.url)) {
                addTitleRvData(response, rvList)
            }
        } else {
            addTitleRvData(response, rvList)
        }
        (response.header?.data as? RecyclerItemData)?.let {
            rvList.add(it)
        }
        items.forEach { item ->
            (item as? V2ImageTextSnippetType67Data)?.let {
                // A present title marks sub-cards, which turns on the title gradient of each
                // muteable sub-item.
                val areSubCardsPresent = it.titleData != null
                // The nested snippet's item list replaces items on the card itself.
                if (it.item?.snippetData is SnippetItemListResponse<*>) {
                    it.items =
                        (it.item?.snippetData as? SnippetItemListResponse<*>)?.itemList
                    it.items?.forEach { subItem ->
                        (subItem as? MuteableSnippetData)?.let {
                            it.shouldHandleMuteIcon = true
                            it.shouldScaleOnClick = true
                            it.shouldShowTitleBgGradient = areSubCardsPresent
                        }
                    }
                }
                // Both text fields become null when their source data is null.
                it.topTextData = it.titleData?.let { topTextData ->
                    TextData2.create(
                        type = 57,
                        textData = topTextData,
                        color = R.color.sushi_white,
                        maxLines = 1,
                    )
                }
                it.bottomTextData = it.subtitleData?.let { bottomTextData ->
                    TextData2.create(
                        type = 35,
                        textData = bottomTextData,
                        color = R.color.sushi_white,
                        maxLines = 1,
                    )
                }
                it.layoutConfig =
                    V2ImageTextSnippetType67Data.FACTORY.createFromSnippetData(data = it)
            }
        }
        if (carouselConfig != null) {
            /* Initialize variables for pagination config and auto-scroll */
            val shouldAutoScroll = layoutData?.shouldAutoScroll ?: false
            // && binds tighter than ||, so this is (shouldAutoScroll && size > 1) || hasVideo.
            // hasVideo is always false here.
            val enableCarouselOnLayout =
                shouldAutoScroll && items.size > 1 || hasVideo // Enable carousel if auto-scroll is true and items size > 1
            val showIndicatorsOnCarousel =
                carouselConfig.shouldHideIndicator != true // Show carousel indicators unless explicitly hidden in pagination config
            // The last item's corner radius, or 16, sets the carousel's bottom overlap. This
            // expects at least one item, since last() throws on an empty list.
            val curveRadius =
                (items.last() as? V2ImageTextSnippetType67Data)?.cornerRadius ?: 16

            /* Create and add carousel data to the list */
            rvList.add(
                V2ImageTextSnippetType67Data.FACTORY.createFromItemsWithDefaults(
                    items = items,
                    containerLayoutData = layoutData,
                    shouldAutoScroll = enableCarouselOnLayout,
                    shouldShowIndicatorsOnCarousel = showIndicatorsOnCarousel,
                    carouselBottomOverlap = curveRadius,
                    isCyclic = "cyclic_carousel" == rvLayoutType,
                ),
            )
        } else {
            /* add list data when pagination config is null */
            @Suppress("UNCHECKED_CAST")
            rvList.addAll(items as Collection<RecyclerItemData>)
        }
    }

    /**
     * True if any item carries non-null tagData. Null items and items that are not
     * SecondaryActionsHolder are ignored.
     */
    private fun isTagPresent(
        rvList: List<RecyclerItemData?>,
    ): Boolean = rvList.any { (it as? SecondaryActionsHolder)?.tagData != null }

    private fun preloadImage(item: RecyclerItemData?) {
        (item as? ContentHolder)?.imageData?.let { preloadImage(it) }
    }

    private fun preloadVideo(videoData: NetworkVideoData?) {
        val videoURL = videoData?.url
        // Null or blank URLs are never queued.
        if (!videoURL.isNullOrBlank()) {
            videoCachingList.add(videoURL)
        }
    }

    private fun transformSnippetDataUsingProviders(
        snippetResponseData: SnippetResponseData,
        originalData: SnippetItemListResponse<*>,
    ) {
        val layoutData = snippetResponseData.layoutData
        val pageBgColor = originalData.bgColor
        // Every item gets a span config built from the container's layout type and section count.
        // A non-null page bgColor overwrites each item's own color.
        originalData.itemList?.forEach { item ->
            layoutData?.let { (item as? SpanLayoutConfigurable)?.spanLayoutConfig = SpanLayoutConfig.create(SpanLayoutConfigData(layoutType = layoutData.layoutType, sectionCount = layoutData.sectionCount)) }
            pageBgColor?.let { (item as? BackgroundColorable)?.bgColor = pageBgColor }
            pageBgColor?.let { (item as? ImageTextSnippetType32Data)?.bgColor = pageBgColor }
        }
    }

    private fun truncateVerticalSubtitlesTextData(
        subtitleData: List<VerticalSubtitleListingData?>?,
        startPadding: Float = 0f,
        endPadding: Float = 0f,
        fontScale: Float = 1f,
        maxLines: Int,
    ) {
        // Padding counts twice. For example, width 1080, start 16, end 16 and fontScale 1.25 give
        // (1080 - 64) / 1.25 = 812.8, truncated to 812.
        val maxWidthForText =
            ((screenWidth - (2 * (startPadding + endPadding))) / fontScale).toInt()
        subtitleData?.forEach { vertData ->
            vertData?.textDataList?.forEach { textData ->
                val truncatedText = PillViewUtils.truncateText(
                    ResourceUtils.getContext(),
                    textData,
                    maxWidthForText,
                    maxLines,
                )
                // The text is overwritten in place, so callers see the truncated value.
                textData.text = truncatedText
            }
        }
    }
}

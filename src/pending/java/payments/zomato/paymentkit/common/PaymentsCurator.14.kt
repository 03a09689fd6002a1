package payments.zomato.paymentkit.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.markdown.MarkdownParser
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.paginationType
import com.zomato.ui.lib.organisms.snippets.crystal.data.OpenGalleryActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselPosition
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.inforail.type8.InfoRailType8Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.Collections
import payments.zomato.paymentkit.R

object PaymentsCurator {

    fun getScreenWidth(): Int = ResourceUtils.getDisplayMetrics().widthPixels

    /**
     * This appends the rows for one carousel or gallery snippet to universalList, in this order:
     * an optional title, an optional separator, then either a single carousel row or a single item
     * row.
     */
    fun handleForCarouselGallerySnippet(
        snippetData: SnippetItemListResponse<*>,
        snippetResponseData: SnippetResponseData,
        universalList: MutableList<RecyclerItemData>,
        mld: MutableLiveData<Boolean>?
    ) {
        val list: MutableList<ZCarouselGalleryRvDataItem> = ArrayList()

        val layoutData = snippetResponseData.layoutData
        val pagingConfigData = layoutData?.pagingConfig
        // With no paging config, the paging type stays 0.
        var pagingType = 0
        if (pagingConfigData != null) {
            pagingType = pagingConfigData.paginationType
        }
        var initialScrollEnabled = false
        if (layoutData != null) {
            // A null shouldAutoScroll counts as false.
            initialScrollEnabled = layoutData.shouldAutoScroll == true
        }
        val data = snippetData.titleData
        val titleImageData: ImageData? = snippetData.titleImage
        // TextUtils.isEmpty treats null as empty, so a title row is added only when there is
        // non-empty text or a non-empty image url.
        if (!TextUtils.isEmpty(data?.text) || !TextUtils.isEmpty(titleImageData?.url)) {

            addTitleRvData(
                snippetData,
                universalList,
                null,
                0f,
                mld
            )
            val separatorConfigData = snippetData.itemSeparatorConfig
            if ((separatorConfigData != null) && (separatorConfigData.separatorType != null)) {
                // The separator is only added after a title row. Without a title, no separator is
                // added even if one is configured.
                PaymentsCurator.handleSeparator(
                    universalList,
                    snippetData.itemSeparatorConfig
                )
            }
        }
        if (layoutData?.layoutType == "carousel") {
            val rvDataList = snippetData.itemList
            var imageItems: List<ImageData?>? = null
            if (rvDataList != null) {
                val snippetImageItems = ArrayList<Any?>()
                for (obj in rvDataList) {
                    var isSnippetImage = false
                    when (obj) {
                        is ImageTextSnippetDataType19 -> {
                            isSnippetImage = true
                        }
                        is ImageTextSnippetDataType16 -> {
                            isSnippetImage = true
                        }
                        is ImageTextSnippetDataType13 -> {
                            isSnippetImage = true
                        }
                        is MediaSnippetType1Data -> {
                            obj.mediaContent?.let {
                                isSnippetImage =
                                    it.mediaType == "image" && (it.data != null)
                            }
                        }
                    }
                    if (isSnippetImage) {
                        snippetImageItems.add(obj)
                    }
                }
                // type_16 items count as images but contribute no image data
                imageItems = snippetImageItems.map {
                    when (it) {
                        is ImageTextSnippetDataType19 -> it.imageData
                        is ImageTextSnippetDataType13 -> it.imageData
                        else -> (it as? MediaSnippetType1Data)?.mediaContent?.data as? ImageData
                    }
                }
            }
            var isCarousel = false
            val itemList = snippetData.itemList
            if (itemList != null) {
                for (itemData in itemList) {
                    var viewType: String? = null
                    var type12ItemData: Any? = null
                    when (itemData) {
                        is ImageTextSnippetDataType19 -> {
                            viewType = "type_19"

                            (itemData as? ImageTextSnippetDataType19)?.let {
                                // Only an open_gallery action with no payload gets rewritten, into
                                // a copy that carries every image in the snippet plus this item's
                                // index. An action that already has a payload is kept as is.
                                // indexOf gives the first equal image, or -1 if there is none.
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.imageData)))).apply {
                                        // The copy receives the base tracking data of the item it
                                        // replaces.
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is ImageTextSnippetDataType16 -> {
                            viewType = "type_16"

                            (itemData as? ImageTextSnippetDataType16)?.let {
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.imageData)))).apply {
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is ImageTextSnippetDataType13 -> {
                            // type_13 items are added without data
                            viewType = "type_13"
                            isCarousel = true
                        }
                        is MediaSnippetType1Data -> {
                            viewType = when (itemData.mediaContent?.mediaType) {
                                "video" -> "media_video_1"
                                "image" -> "media_image_1"
                                else -> null
                            }
                            isCarousel = true
                            // A media item overrides the configured paging type with 1, even when
                            // it is not the first item. Because this happens inside the loop,
                            // before the front-item check, any media item turns off the narrow
                            // front spacing.
                            pagingType = 1

                            (itemData as? MediaSnippetType1Data)?.let {
                                type12ItemData = if (it.clickAction?.actionType == "open_gallery" && it.clickAction?.payload == null && it.mediaContent?.mediaType == "image" && it.mediaContent?.data is ImageData)
                                    it.copy(clickAction = ActionItemData("open_gallery", OpenGalleryActionData(Collections.unmodifiableList(imageItems), imageItems?.indexOf(it.mediaContent?.data as? ImageData)))).apply {
                                        extractAndSaveBaseTrackingData(it)
                                    }
                                else it
                            }
                        }
                        is InfoRailType8Data -> {
                            viewType = "type_8_info_rail"
                            type12ItemData = itemData
                        }
                        is ImageTextSnippetDataType12 -> {
                            viewType = "type_12"
                            isCarousel = true
                            type12ItemData = itemData
                        }
                    }

                    // Unknown item classes are dropped here, and so are media items whose type is
                    // neither video nor image.
                    if (viewType == null) continue
                    val item = ZCarouselGalleryRvDataItem(viewType, type12ItemData)
                    list.add(item)
                }
            }
            // paging type 2 led by a type_19 item, or paging type 0 led by a type_12 item, uses the narrow side spacing
            var hasSpecialItemAtFront = false
            // Worked example: with paging type 2 and items [type_19, type_12], the front item is
            // special. With paging type 0 and the same items, it is not. Any other paging type
            // never has a special front item.
            val firstType = if (pagingType != 2 && pagingType != 0) null else list.getOrNull(0)
            if (pagingType == 2) {
                hasSpecialItemAtFront = firstType?.type == "type_19"
            } else if (pagingType == 0) {
                hasSpecialItemAtFront = firstType?.type == "type_12"
            }
            // If any item is type_13, media or type_12, the carousel is placed outside. Otherwise
            // it is placed inside.
            val position =
                if (isCarousel) CarouselPosition.outside else CarouselPosition.inside
            // This is the number of rows already in the list, so it is 0 when the carousel is the
            // first row and positive after a title.
            val topSeparatorVisibility = universalList.size
            val tagData: TagData? = snippetData.bottomRightTag
            val bgColor = snippetData.bgColor
            val snippetConfig = snippetResponseData.snippetConfig
            val border: Border? = snippetConfig?.border
            // Radii are given in dp and converted to pixels. A null radius stays null.
            val topRadius: Float? = snippetConfig?.topRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
            val bottomRadius: Float? =
                snippetConfig?.bottomRadius?.let { ViewUtils2.dpToPx(it).toFloat() }
            val positionId = snippetData.retainId
            // layoutData is non-null here: the equality check on layoutType fails when layoutData
            // is null, so this branch is only reached with a layout present.
            val scrollDurationInMillis = layoutData.scrollDuration?.toLong()
            val initialScrollDelayInMillis = layoutData.initialAutoScrollDelay?.toLong()
            val carouselScrollingType = if (hasSpecialItemAtFront)
                R.dimen.sushi_spacing_femto
            else R.dimen.sushi_spacing_page_side
            val carousel = ZCarouselGalleryRvData(
                list,
                initialScrollEnabled,
                pagingType,
                position,
                positionId,
                bgColor,
                pagingConfigData = pagingConfigData,
                topSeparatorVisibility = topSeparatorVisibility,
                tagData = tagData,
                hasSpecialItemAtFront = hasSpecialItemAtFront,
                carouselScrollingType = carouselScrollingType,
                borderConfig = border,
                topRadius = topRadius,
                bottomRadius = bottomRadius,
                scrollDurationInMillis = scrollDurationInMillis,
                initialScrollDelayInMillis = initialScrollDelayInMillis
            )
            universalList.add(carousel)

        } else {
            val snippetList =
                snippetData.itemList
            val firstItem = snippetList?.firstOrNull()
            if (firstItem != null) {
                // Outside the carousel layout, only a list of exactly one item produces a row.
                // Empty lists and lists with two or more items add nothing, and a single type_13
                // or media item is ignored too.
                if (snippetList?.size == 1) {
                    (firstItem as? ImageTextSnippetDataType16)?.let { universalList.add(it) }
                    (firstItem as? ImageTextSnippetDataType19)?.let { universalList.add(it) }
                    (firstItem as? InfoRailType8Data)?.let {
                        universalList.add(it)
                    }
                    (firstItem as? ImageTextSnippetDataType12)?.let {
                        val subtitleText = it.subtitle3Data?.text
                        if (subtitleText != null && subtitleText.isNotBlank()) {
                            // The parsed markdown goes into its own field and the raw subtitle is
                            // then cleared, which mutates the shared item in place. A blank or
                            // whitespace-only subtitle is left unchanged.
                            it.markdownSubtitle3Text = MarkdownParser.parse(subtitleText)
                            it.subtitle3Data?.text = ""
                        }
                        universalList.add(it)
                    }
                }
            }
        }

    }

}

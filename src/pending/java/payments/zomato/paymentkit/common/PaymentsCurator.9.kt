package payments.zomato.paymentkit.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.getItemAt
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.DummyViewData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.ItemSpacingHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.textfield.IdentifiableField
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutType5Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetDataType55Converter
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.R

object PaymentsCurator {

    /*region Curators */
    private fun handleSnippetItemListResponse(
        snippetType: String?,
        response: SnippetItemListResponse<*>,
        data: SnippetResponseData,
        list: MutableList<RecyclerItemData>,
        index: Int,
        populateAnimationModels: Boolean = true,
        whiteSpaceIfWhiteBg: Boolean = false
    ): Boolean {
        val border = data.snippetConfig?.border
        // The configured spacing is pushed onto every item that can hold it, before any border or
        // radius work.
        response.itemList?.forEach {
            if (it is ItemSpacingHolder) {
                it.itemSpacing = data.snippetConfig?.itemSpacing
            }
        }
        // This stays true only when the response title carries the top edge; the else branch
        // clears it so the first item keeps its own top styling.
        var shouldUseOffset = true //'one' is added due to the added title
        if (response.titleData != null) {
            // The radius is configured in dp and stored as pixels, as a Float.
            response.topRadius = data.snippetConfig?.topRadius?.let { dpToPx(it).toFloat() }
            response.highlightData = data.snippetConfig?.highlightData
            if (border != null) {
                // The bottom edge is forced off so the title's border stays open where it meets
                // the items below.
                response.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(left = border.config?.left, top = border.config?.top, right = border.config?.right, bottom = false)
                )
            }
        } else {
            shouldUseOffset = false
            // With no title, the first item takes the top radius, highlight and border instead.
            // Only BaseSnippetData items can hold them.
            val firstItem = response.itemList?.getItemAt(0) as? BaseSnippetData
            firstItem?.run {
                topRadius = data.snippetConfig?.topRadius?.let { dpToPx(it).toFloat() }
                highlightData = data.snippetConfig?.highlightData
                if (border != null) {
                    this.border = Border(
                        width = border.width,
                        colors = border.colors,
                        radius = border.radius,
                        config = Border.Config(
                            left = border.config?.left,
                            top = border.config?.top,
                            right = border.config?.right,
                            bottom = false
                        )
                    )
                }
            }
        }

        // Middle items get only side edges. The last item is skipped because it is styled below.
        // Item 0 is also skipped when there is no title, since it already took the top styling.
        // With a title, item 0 counts as a middle item.
        response.itemList?.forEachIndexed { rIndex, it ->
            if (rIndex == (response.itemList?.size?.minus(1) ?: -1) || (!shouldUseOffset && rIndex == 0)) return@forEachIndexed
            if (it is BorderConfig && border != null) {
                it.border = Border(
                    width = border.width,
                    colors = border.colors,
                    radius = border.radius,
                    config = Border.Config(left = border.config?.left, top = false, right = border.config?.right, bottom = false)
                )
            }
        }
        (response.itemList?.getItemAt((response.itemList?.size ?: 0) - 1) as? BaseSnippetData)?.apply {
            // This is applied to the last BaseSnippetData item. With a single item and no title,
            // that item also got the top styling above.
            bottomRadius = data.snippetConfig?.bottomRadius?.let { dpToPx(it).toFloat() }
            // Inside this apply block, `border` is the local config border from the top of the
            // function, because a local shadows the item's own property; `this.border` is the
            // item's existing border. Edges already set on the item are kept, and only the bottom
            // edge comes from the config.
            border?.also {
                this.border = Border(
                    width = it.width,
                    colors = it.colors,
                    radius = it.radius,
                    config = Border.Config(
                        left = this.border?.config?.left ?: it.config?.left,
                        top = this.border?.config?.top ?: it.config?.top,
                        right = this.border?.config?.right ?: it.config?.right,
                        bottom = it.config?.bottom
                    )
                )
            }
        }
        //Nested setting of id for snippets.
        response.id?.also { snippetId ->
            response.itemList?.filterIsInstance<IdentifiableField>()?.forEach { it.id = snippetId }
        }

        changeDefaultVisibleCardCount(data)
        // The LiveData exists only when the response has a list action; handlers receive null
        // otherwise.
        val liveData =
            if (response.listAction != null) MutableLiveData<Boolean>() else null

        // The placeholder is added before any snippet rows, and only when the response has an id
        // and populateAnimationModels is true.
        if (response.id != null && populateAnimationModels) {
            list.add(
                DummyViewData(
                    type = "response_dummy_id_placeholder_type",
                    snippetId = response.id,
                )
            )
        }

        // This runs only when the first item is a type 40. If any type 40 item has a
        // bottom-container title or a top-container bottom separator, every type 40 item is made
        // visible; otherwise every one is hidden.
        if(response.itemList.getItemAt(0) is V2ImageTextSnippetDataType40) {
            response.itemList?.firstNotNullOfOrNull {
                (it as? V2ImageTextSnippetDataType40)?.bottomContainer?.titleData
                    ?: (it as? V2ImageTextSnippetDataType40)?.topContainer?.bottomSeparator
            }.run {
                // Inside run, `this` is the first match found above, or null when no item matched.
                val isVisible = this != null
                response.itemList?.forEach {
                    (it as? V2ImageTextSnippetDataType40)?.isVisible = isVisible
                }
            }
        }

        when (snippetType) {
            "image_text_snippet_type_16" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )
            "image_text_snippet_type_19" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )
            "image_text_snippet_type_36" -> handleImageTextCarouselType36(
                response,
                list,
                liveData
            )
            "info_rail_type_3" -> handleForInfoRailType3(
                response,
                data,
                list
            )

            "info_rail_type_8" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )

            "v2_image_text_snippet_type_63" -> handleForV2ImageTextSnippetType63Data(
                response,
                list
            )
            "v2_image_text_snippet_type_67" -> handleV2ImageTextSnippetType67Data(
                response,
                data,
                list
            )
            "v2_image_text_snippet_type_55" -> {
                (response.itemList?.getItemAt(0) as? V2ImageTextSnippetDataType55)?.let {
                    // Only the first item is converted; any further items are not added.
                    list.add(V2ImageTextSnippetDataType55Converter.fromData(it))
                }
            }
            "info_rail_type_10" -> handleForInfoRailType10(response, list, liveData)

            "media_snippet_type_1" -> handleForCarouselGallerySnippet(
                response,
                data,
                list,
                liveData
            )

            "multi_line_text_snippet_type_1" -> handleMultiLineTextSnippetType1(
                response,
                list
            )

            "multi_line_text_snippet_type_3" -> handleMultilineTextSnippetType3(
                response,
                list
            )

            "ticker_snippet_type_1" -> handleTickerSnippetType1(response, list)

            "tag_layout_type_1" -> handleTagLayout1(
                response,
                list,
                liveData
            )

            "v2_image_text_snippet_type_26" -> response.itemList?.apply {
                // The items are added as they are, with no title, footer or collapse button, and
                // are assumed to be RecyclerItemData.
                list.addAll(this as Collection<RecyclerItemData>)
            }

            "calculation_snippet_type_1" -> handleCalculationSnippetType1(
                response,
                list
            )

            "radio_button_snippet_type_1" -> handleRadioButtonType1(
                response,
                list
            )
            else -> {
                //Transform items from various providers
                transformSnippetDataUsingProviders(data, response)
                // The type 12 and 13 snippets use the carousel gallery only when the layout type
                // starts with "carousel" and a paging config exists. Otherwise they fall through
                // to the general path. The prefix match also accepts longer names sharing that
                // prefix.
                val shouldHandleAsStackedPagerCarousel =
                    when {
                        snippetType?.startsWith("image_text_snippet_type_12") == true
                        || snippetType?.startsWith("image_text_snippet_type_13") == true -> {
                            data.layoutData?.layoutType?.startsWith("carousel")?.takeIf { it }?.let {
                                data.layoutData?.pagingConfig?.let {
                                    handleForCarouselGallerySnippet(
                                        response,
                                        data,
                                        list,
                                        liveData
                                    )
                                    true
                                }
                            } ?: false
                        }
                        else -> {
                            false
                        }
                    }

                // The carousel handler has already filled the list, so nothing else is added and
                // no background is reported.
                if (shouldHandleAsStackedPagerCarousel) {
                    //The handling is already done above
                    return false
                }
                else {
                    // A white background (matched case-insensitively) is dropped only when
                    // whiteSpaceIfWhiteBg is set. This null value also makes the return value
                    // false.
                    val bgColor = if (whiteSpaceIfWhiteBg && "white".equals(response.bgColor?.type, true)) {
                        null
                    } else {
                        response.bgColor
                    }
                    val itemList = response.itemList
                    if (itemList != null) {
                        // The title row, and with it any separator, is added only when the title
                        // text or the image URL is non-empty.
                        if (!TextUtils.isEmpty(response.titleData?.text) || !TextUtils.isEmpty(
                                response.imageData?.url
                            )
                        ) {
                            response.letterSpacingDisabled == true
                            addTitleRvData(
                                response = response,
                                list = list,
                                bgColor = bgColor,
                                rightInset = 0.0f,
                                listAction = liveData,
                                snippetConfig = data.snippetConfig,
                                responseData = data,
                                gradient = response.bgGradient
                            )

                            response.separator?.bgColor?.let {
                                handleSeparator(list, response.separator)
                            }
                        }
                        if (response.header?.data != null) {
                            handleHeaderData(
                                response.header?.data as? RecyclerItemData,
                                response.bgColor,
                                list
                            )
                        }
                        // A null or unrecognised layout type adds no item rows, but the button,
                        // tag, footer and collapse button below are still added.
                        when (data.layoutData?.layoutType) {
                            "staggered" -> handleStaggeredSnippetItemList(
                                itemList,
                                list,
                                response.bgColor,
                                data.layoutData
                            )
                            "grid" -> handleGridSnippetItemList(
                                itemList = itemList,
                                list = list,
                                maxCount = response.maxCount,
                                collapsedCount = data.layoutData?.collapsedCount,
                                sectionCount = data.layoutData?.sectionCount,
                                snippetConfig = data.snippetConfig,
                                titleData = list.lastOrNull() as? TitleRvData,
                                gradient = response.bgGradient,
                                responseData = data
                            )
                            "carousel" -> handleCarouselSnippetItemList(
                                itemList,
                                response,
                                liveData,
                                list,
                                bgColor,
                                data,
                                gradient = response.bgGradient
                            )
                            "multi_scroll_carousel" -> handleMultiScrollCarouselSnippetItemList(
                                response,
                                data,
                                list
                            )
                        }
                        // The bottom button is added only when its text is non-empty.
                        response.bottomButton?.let {
                            if (!TextUtils.isEmpty(it.text)) {
                                addBottomButton(snippetType, response, bgColor, list)
                            }
                        }
                        //Setting the bottom tag data
                        val bottomTagData = response.bottomTag
                        //Checking for a valid bottom tag data
                        if (bottomTagData != null) {
                            // These are dimension resource ids, not pixel values.
                            val miniPadding = R.dimen.sushi_spacing_mini
                            val basePadding = R.dimen.sushi_spacing_base
                            //Initializing the layout data for the bottom data
                            val bottomTagLayout = LayoutConfigData(
                                textTopPadding = miniPadding,
                                textBottomPadding = miniPadding,
                                textLeftPadding = basePadding,
                                textRightPadding = basePadding
                            )
                            //Creating a tag layout type 5
                            val bottomTagLayoutData = TagLayoutType5Data(data = bottomTagData, layoutConfigData = bottomTagLayout, bgColorData = response.bgColor)
                            //Adding to the item list
                            list.add(bottomTagLayoutData)
                        }
                        var footer: RecyclerItemData? = response.footer?.data as? RecyclerItemData
                        if (footer != null) {
                            //If the footer is of type 2
                            if ((response.footer?.data as? FooterSnippetType2Data) != null) {
                                //If the provided card is v2 type 16
                                if (response.itemList.getItemAt(0) is V2ImageTextSnippetDataType16) {
                                    //Casting to FooterSnippetType2Data
                                    val footerData = response.footer?.data as FooterSnippetType2Data
                                    //Setting all the padding to femto
                                    val padding = R.dimen.sushi_spacing_femto
                                    // When the first item is a v2 type 16, every footer padding
                                    // becomes femto, except the outer text bottom (extra) and text
                                    // left (base).
                                    val textLayoutConfigData = LayoutConfigData(
                                        topPadding = padding,
                                        bottomPadding =  padding,
                                        leftPadding = padding,
                                        rightPadding = padding,
                                        textTopPadding = padding,
                                        textBottomPadding = padding,
                                        textLeftPadding = padding,
                                        textRightPadding = padding,
                                    )
                                    //Creating a copy with the new layout config data
                                    footer = footerData.copy(
                                        layoutConfigData = LayoutConfigData(
                                            topPadding = padding,
                                            bottomPadding =  padding,
                                            leftPadding = padding,
                                            rightPadding = padding,
                                            textTopPadding = padding,
                                            textBottomPadding = R.dimen.sushi_spacing_extra,
                                            textLeftPadding = R.dimen.sushi_spacing_base,
                                            textRightPadding = padding,
                                        ), textLayoutConfigData = textLayoutConfigData)
                                }
                                //If the provided card is a radio button type 3
                                else if (response.itemList.getItemAt(0) is RadioButton3Data) {
                                    //Casting to FooterSnippetType2Data
                                    val footerData = response.footer?.data as FooterSnippetType2Data
                                    //Setting all the padding to femto
                                    val padding = R.dimen.sushi_spacing_femto
                                    //top padding should be base for the text
                                    val topPadding = R.dimen.sushi_spacing_base
                                    // When the first item is a RadioButton3Data, the footer text
                                    // gets base padding on the top, bottom and left. All outer
                                    // padding is femto, and the placeholder is nano in pixels.
                                    val textLayoutConfigData = LayoutConfigData(
                                        topPadding = padding,
                                        bottomPadding =  padding,
                                        leftPadding = padding,
                                        rightPadding = padding,
                                        textTopPadding = topPadding,
                                        textBottomPadding = topPadding,
                                        textLeftPadding = topPadding,
                                        textRightPadding = padding,
                                    )
                                    //Creating a copy with the new layout config data
                                    footer = footerData.copy(
                                        layoutConfigData = LayoutConfigData(
                                            topPadding = padding,
                                            bottomPadding =  padding,
                                            leftPadding = padding,
                                            rightPadding = padding,
                                            textTopPadding = padding,
                                            textBottomPadding = padding,
                                            textLeftPadding = padding,
                                            textRightPadding = padding,
                                        ), textLayoutConfigData = textLayoutConfigData,
                                        placeholderRes = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
                                    )
                                }
                            }
                            (footer as? BaseTrackingData)?.also { footerBaseTrackingData ->
                                (response.footer?.data as? BaseTrackingData)?.also { baseTrackingData ->
                                    footerBaseTrackingData.extractAndSaveBaseTrackingData(baseTrackingData)
                                }
                            }

                            //if the footer data is an implementation of the interactive item interface,
                            //it takes over the bottom radius of the last item in the list
                            (footer as? RvInteractiveItem)?.also { footerItem ->
                                (list.lastOrNull() as? RvInteractiveItem)?.also { lastItem ->
                                    footerItem.bottomRadius = lastItem.bottomRadius
                                    // The footer takes over the last item's bottom radius and the
                                    // last item's radius is cleared, so only the bottom of the
                                    // whole block is rounded. This has to happen before the footer
                                    // is added, while the last item is still list.lastOrNull().
                                    lastItem.bottomRadius = null
                                }
                            }
                            list.add(footer)
                        }
                        if (data.layoutData?.collapsedCount != null && list != null) {
                            val actionData = ActionItemData()
                            // When the response has no id, the list index is used, so index 3
                            // gives tracking id "3".
                            actionData.trackingId = response.id ?: index.toString()
                            val zCollapseData = ZCollapsibleButtonData(
                                bgColor = response.bottomButton?.bgColor,
                                borderColor = response.bottomButton?.borderColor,
                                actionData = actionData
                            )
                            // Change Colors
                            response.bottomButton?.color?.also {
                                // See more and see less text and colour are set only when the
                                // bottom button has a colour.
                                zCollapseData.seeLessData?.color = it
                                zCollapseData.seeLessData?.text = AtomicLibInit.getString(R.string.see_less)
                                zCollapseData.seeMoreData?.color = it
                                zCollapseData.seeMoreData?.text = AtomicLibInit.getString(R.string.see_more)
                            }
                            list.add(zCollapseData)
                        }
                    }
                    // True only when a background colour was kept, so white with
                    // whiteSpaceIfWhiteBg, or no colour at all, returns false. A null item list
                    // adds nothing but still reports the background.
                    return bgColor != null
                }
            }

        }
        // Every named snippet type lands here, so those handlers never report a background.
        return false
    }

    /*endregion*/
}

/*
 * Turns the raw snippet list of a referral scratch-card page into recycler items and adjusts them
 * for display. curate first maps the non-null snippets through the exception-logger provider's
 * filterList using filterEmptySnippets. It then makes one pass over the items: it restyles text
 * headers and gives coloured separators fixed spacing. When the first item is a sticky or game
 * snippet, it also hides the V2 image-text snippets after setting the encoding on their scratch
 * success call. If any V2 image-text snippet has a bottom button, every such snippet is measured
 * with measureContentHeight, and the largest height is written into each one's progress so the
 * cards line up.
 */
package com.zomato.android.zcommons.referralScratchCard

import android.graphics.Paint
import android.graphics.Rect
import com.zomato.android.zcommons.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GameSnippetType1Data
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.data.ztextview.ZTextViewDataHolder
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType1Data

class ReferralScratchCardCurator : SnippetCurator {
    override fun curate(snippets: List<SnippetResponseData?>?): List<RecyclerItemData> {

        // Null entries are dropped before mapping; the result is nullable because the provider
        // itself may be absent.
        val recyclerItems = ExceptionLoggerProvider.getProvider()?.filterList(
            snippets.orEmpty().filterNotNull(),
            snippetDataMapper = { filterEmptySnippets(it) }
        )

        // Only the first item decides the mode; an empty or null list gives false.
        val isGameScratchCard =
            ListUtils2.getOrNull(recyclerItems, 0) is StickySnippetType1Data || ListUtils2.getOrNull(
                recyclerItems,
                0
            ) is GameSnippetType1Data

        var hasButton = false

        recyclerItems?.forEachIndexed { index, snippet ->
            when (snippet) {
                is ZTextViewDataHolder -> {
                    // The raw snippet list is passed so styleTitle can read the title from the
                    // snippet at the same index.
                    styleTitle(snippet, snippets, index)
                }

                is SnippetConfigSeparatorType -> {
                    applySeparatorSpacing(snippet)
                }

                is V2ImageTextSnippetDataType40 -> {
                    if (isGameScratchCard) {
                        configureScratchAction(snippet)
                    }
                    // A single snippet with a button is enough to trigger height equalising for
                    // all V2 snippets.
                    if (snippet.bottomContainer?.buttonData != null) {
                        hasButton = true
                    }
                }

                else -> {
                    // no-op
                }
            }
        }

        if (hasButton) {
            equalizeImageTextHeights(recyclerItems)
        }

        // Items are changed in place above; a missing provider yields an empty list rather than
        // null.
        return recyclerItems ?: mutableListOf()
    }

    /**
     * Returns a one-element list holding the snippet data when it is an EmptySnippetData, after
     * copying the config's shouldRemoveOffset onto it; any other snippet type yields an empty
     * list.
     */
    private fun filterEmptySnippets(snippet: SnippetResponseData) = mutableListOf<Any?>().apply {
        val snippetData = snippet.snippetData
        if (snippetData is EmptySnippetData) {
            snippetData.shouldRemoveOffset = snippet.snippetConfig?.shouldRemoveOffset
            add(snippetData)
        }
    }

    /**
     * Only separators with a background colour get SpacingConfig; the others keep whatever
     * provider they already had.
     */
    private fun applySeparatorSpacing(separator: SnippetConfigSeparatorType?) {
        separator?.apply {
            if (this.bgColor != null) {
                setProvider(SpacingConfig())
            }
        }
    }

    /**
     * Fixed insets, read from resources on each call: page-side spacing on the left and right,
     * macro spacing above and below.
     */
    class SpacingConfig : SpacingConfiguration {
        override fun getLeftSpacing(): Int =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        override fun getRightSpacing(): Int =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        override fun getTopSpacing(): Int =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        override fun getBottomSpacing(): Int =
            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
    }

    private fun styleTitle(
        snippetData: ZTextViewDataHolder,
        snippets: List<SnippetResponseData?>?,
        index: Int
    ) {
        // Both gravity values are read before layoutConfigData is replaced below; otherwise the
        // new object would lose them.
        val gravity = snippetData.textViewItemData.layoutConfigData.gravity
        val layoutGravity = snippetData.textViewItemData.layoutConfigData.layoutGravity
        // Prefers the title of a TextSnippetType1Data at the same index in the raw list, and falls
        // back to the holder's current text.
        snippetData.textViewItemData.textData = ZTextData.create(
            22,
            (ListUtils2.getOrNull(snippets, index)?.snippetData as? TextSnippetType1Data)?.titleData
                ?: snippetData.textViewItemData?.text
        )
        // A background colour sent with the data is kept; only a missing one gets this default.
        snippetData.bgColor = snippetData.bgColor ?: ColorData("purple", "050")
        // The new config sets only margins and gravities, so all other settings take
        // LayoutConfigData's defaults rather than the previous values.
        snippetData.textViewItemData.layoutConfigData = LayoutConfigData(
            marginTop = R.dimen.title_vertical_margin,
            marginBottom = R.dimen.title_vertical_margin,
            layoutGravity = layoutGravity,
            gravity = gravity
        )
    }

    /**
     * Each cast in the chain is a nullable as?, so a click action of any other shape leaves the
     * encoding unchanged.
     */
    private fun configureScratchAction(snippet: V2ImageTextSnippetDataType40) {
        (
                ((snippet.clickAction?.payload as? ScratchCardDetailData)?.successAction?.payload as? ApiCallActionData)?.apply {
                    requestEncodingType = "application/form-data"
                })
        // The snippet is hidden whether or not the encoding was set.
        snippet.apply {
            visible = false
        }
    }

    /**
     * Measures the height of the bottom container of a V2 image+text snippet
     * from its texts, buttons and the spacings between them.
     */
    fun measureContentHeight(data: V2ImageTextSnippetDataType40): Float {
        val text = ResourceUtils.getString(R.string.measure_sample_text)

        val titlePaint = Paint().apply {
            textSize = ViewUtils.getTextSize(data.bottomContainer?.titleData?.font, 13)
            typeface = ViewUtils.getTypeface(data.bottomContainer?.titleData?.font, 13)
            style = Paint.Style.FILL
        }
        val titleBounds = Rect().also { titlePaint.getTextBounds(text, 0, text.length, it) }

        val subtitlePaint = Paint().apply {
            textSize = ViewUtils.getTextSize(data.bottomContainer?.subtitleData?.font, 23)
            typeface = ViewUtils.getTypeface(data.bottomContainer?.subtitleData?.font, 23)
            style = Paint.Style.FILL
        }
        val subtitleBounds =
            Rect().also { subtitlePaint.getTextBounds(text, 0, text.length, it) }

        val subtitle2Paint = Paint().apply {
            textSize = ViewUtils.getTextSize(data.bottomContainer?.subtitle2Data?.font, 11)
            typeface = ViewUtils.getTypeface(data.bottomContainer?.subtitle2Data?.font, 11)
            style = Paint.Style.FILL
        }
        val subtitle2Bounds =
            Rect().also { subtitle2Paint.getTextBounds(text, 0, text.length, it) }

        // Blank or missing text counts as zero lines; otherwise numberOfLines is used, defaulting
        // to one.
        val titleNumLines = if (data.bottomContainer?.titleData?.text.isNullOrBlank()) {
            0
        } else data.bottomContainer?.titleData?.numberOfLines ?: 1

        val subtitleNumLines = if (data.bottomContainer?.subtitleData?.text.isNullOrBlank()) {
            0
        } else data.bottomContainer?.subtitleData?.numberOfLines ?: 1

        val subtitle2NumLines = if (data.bottomContainer?.subtitle2Data?.text.isNullOrBlank()) {
            0
        } else data.bottomContainer?.subtitle2Data?.numberOfLines ?: 1

        // One line is descent minus ascent, and ascent is negative; for example, ascent -16 and
        // descent 4 give 20 px per line, so two title lines give 40.
        val titleHeight = ((titlePaint.fontMetrics.let {
            (it.descent - it.ascent)
        }) * titleNumLines)

        val subtitleHeight = ((subtitlePaint.fontMetrics.let {
            (it.descent - it.ascent)
        }) * subtitleNumLines)

        val subtitle2Height = ((subtitle2Paint.fontMetrics.let {
            (it.descent - it.ascent)
        }) * subtitle2NumLines)

        val titleTotalHeight = titleHeight

        // Texts below the title add their height plus the spacing above them
        val subtitleTotalHeight = if (data.bottomContainer?.subtitleData != null)
            subtitleHeight + ResourceUtils.getDimension(R.dimen.text_vertical_spacing) else 0f
        // As with the subtitle, the spacing is added whenever subtitle2Data exists, even if its
        // text is blank and its line count is zero.
        val subtitle2TotalHeight = if (data.bottomContainer?.subtitle2Data != null)
            subtitle2Height + ResourceUtils.getDimension(R.dimen.text_vertical_spacing) else 0f

        // Button height comes from the size and type that ViewUtils maps from the button data; an
        // absent button adds nothing.
        val buttonHeight = if (data.bottomContainer?.buttonData != null)
            ViewUtils.getButtonHeight(
                ResourceUtils.getContext(),
                ViewUtils.getButtonSize(data.bottomContainer?.buttonData?.size),
                ViewUtils.getButtonType(
                    data.bottomContainer?.buttonData?.type
                )
            ) else 0f

        val button1Height = if (data.bottomContainer?.button1Data != null)
            ViewUtils.getButtonHeight(
                ResourceUtils.getContext(),
                ViewUtils.getButtonSize(data.bottomContainer?.button1Data?.size),
                ViewUtils.getButtonType(
                    data.bottomContainer?.button1Data?.type
                )
            ) else 0f


        val buttonSeparatorSpacing = if (data.bottomContainer?.buttonSeparatorData != null)
            ResourceUtils.getDimension(R.dimen.sushi_spacing_nano) else 0f


        // The second button also adds its own top spacing on top of its height.
        val button2Height = if (data.bottomContainer?.button2Data != null) ViewUtils.getButtonHeight(
            ResourceUtils.getContext(),
            ViewUtils.getButtonSize(data.bottomContainer?.button2Data?.size),
            ViewUtils.getButtonType(
                data.bottomContainer?.button2Data?.type
            )
        ) + ResourceUtils.getDimension(R.dimen.button_top_spacing) else 0f


        val result = titleTotalHeight +
                subtitleTotalHeight +
                subtitle2TotalHeight +
                buttonHeight +
                button1Height +
                buttonSeparatorSpacing +
                button2Height +

                // Card vertical padding on top and bottom
                2 * ResourceUtils.getContext().getResources().getDimension(R.dimen.card_vertical_padding)

        return result
    }

    /**
     * Two passes are needed because every snippet must get the same maximum, and that maximum is
     * known only after all of them are measured; the height is stored in each snippet's progress
     * field.
     */
    private fun equalizeImageTextHeights(recyclerItems: List<RecyclerItemData>?) {
        // Pass 1: find the maximum measured content height across all V2 snippets
        var maxContentHeight = 0f
        recyclerItems?.forEach { snippet ->
            if (snippet is V2ImageTextSnippetDataType40) {
                maxContentHeight = maxOf(maxContentHeight, measureContentHeight(snippet))
            }
        }

        // Pass 2: apply that height to every V2 snippet
        if (maxContentHeight > 0f) {
            // This is skipped when no snippet measured above zero, leaving progress as it was.
            recyclerItems?.forEach { snippet ->
                if (snippet is V2ImageTextSnippetDataType40) {
                    snippet.progress = maxContentHeight
                }
            }
        }
    }
}

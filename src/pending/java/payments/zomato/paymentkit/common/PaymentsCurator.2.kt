package payments.zomato.paymentkit.common

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ScreenUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R

class PaymentsCurator {

    /**
     * Calculates the maximum container height required for a list of V2ImageTextSnippetDataType23,
     * accounting for text wrapping and dynamic component visibility.
     * The result is set on each snippet's maxContainerHeight.
     */
    private fun calculateMaxContainerHeight(types: List<V2ImageTextSnippetDataType23>?) {
        val context = ResourceUtils.getContext()
        val itemsPerScreenValue =
            ViewUtils2.getDimenFloat(
                context,
                R.dimen.items_per_screen_v2_image_text_type_23,
            )

        val screenWidthDp =
            ScreenUtils.getItemWidth(
                ResourceUtils.getContext(),
                2,
                itemsPerScreenValue,
            )

        val parentHorizontalPadding = ResourceUtils.getDimension(DimenRes.snippetHorizontalPadding)
        val contentWidthPx = screenWidthDp - parentHorizontalPadding

        // If any of the three fonts cannot be loaded, nothing is measured and no snippet's
        // maxContainerHeight is set.
        val regularTypeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_regular) ?: return
        val semiboldTypeface =
            ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold) ?: return
        val mediumTypeface = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium) ?: return

        // One sample of up to three characters sets the per-line height for every snippet, so that
        // height depends on which glyphs the first title starts with.
        val mockText = types?.firstOrNull()?.titleData?.text?.take(3) ?: "carton"

        val titleTextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
                        typeface = semiboldTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle2TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
                        typeface = regularTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle4TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200)
                        typeface = regularTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle6TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        // Subtitles 5, 6 and 7 share size and typeface, so their bounds match.
        val subtitle7TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }
        val subtitle5TextBounds =
            Rect().apply {
                val paint =
                    Paint().apply {
                        textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
                        typeface = mediumTypeface
                        style = Paint.Style.FILL
                    }
                paint.getTextBounds(mockText, 0, mockText.length, this)
            }

        // Both stay null when there is no list
        val hasAnyImage = types?.any { it.imageData?.url?.isNotEmpty() == true }
        val hasAnyFooterSubtitle = types?.any { it.subtitle4Data?.text?.isNotBlank() == true }

        // Starts below any real height so the first snippet always wins; with a null or empty list
        // the loops never run and no snippet is written.
        var maxHeight = Int.MIN_VALUE

        types?.forEach { sc ->
            val leftTagHeight =
                if (sc.leftTag != null) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                } else {
                    0
                }

            // Title lines are wrapped against the content width, then capped at numberOfLines, or
            // 2 when unset.
            val maxLines = sc.titleData?.numberOfLines ?: 2
            val titleLines =
                PillViewUtils
                    .getLineCount(
                        ResourceUtils.getContext(),
                        listOf(ListUtils2.normalizeText(sc.titleData?.text)),
                        Int.MIN_VALUE.toFloat(),
                        0f,
                        semiboldTypeface,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
                        contentWidthPx,
                    ).coerceAtMost(maxLines)
            // Uses glyph bounds of the sample, not the font's line height, e.g. 2 lines at 20px
            // give 40px plus size_4.
            val titleUsedHeight = titleLines * titleTextBounds.height()
            val titlePadding = ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
            val finalTitleHeight = titleUsedHeight + titlePadding

            // Falls back to the regular subtitle when there is no second subtitle
            val finalMaxLinesSubtitle2 =
                if (sc.subtitle2Data != null) {
                    // Blank text counts as zero lines, but null text still counts as
                    // numberOfLines, or 1.
                    if (sc.subtitle2Data?.text?.isBlank() == true) 0 else sc.subtitle2Data?.numberOfLines ?: 1
                } else {
                    if (sc.subtitleData?.text?.isBlank() == true) 0 else sc.subtitleData?.numberOfLines ?: 1
                }
            val subtitle2Height = finalMaxLinesSubtitle2 * subtitle2TextBounds.height()
            // Spacing is added only when the subtitle takes space, so a blank subtitle adds
            // nothing.
            val subtitle2Padding = if (subtitle2Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
            val finalSubtitle2Height = subtitle2Height + subtitle2Padding

            val maxLinesSubtitle4 = sc.subtitle4Data?.numberOfLines ?: 2
            // Text whose normalized length exceeds 80 characters is cut to 80 before counting
            // lines; otherwise the normalized text is used, and missing text becomes "".
            val subtitle4Text =
                sc.subtitle4Data?.text?.takeIf { (ListUtils2.normalizeText(it)?.length ?: 0) > 80 }?.take(80)
                    ?: sc.subtitle4Data?.text?.let { ListUtils2.normalizeText(it) }
                    ?: ""
            val subtitle4Height =
                PillViewUtils
                    .getLineCount(
                        ResourceUtils.getContext(),
                        listOf(subtitle4Text),
                        Int.MIN_VALUE.toFloat(),
                        0f,
                        regularTypeface,
                        ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                        contentWidthPx,
                    ).coerceAtMost(maxLinesSubtitle4)
            // This spacing is always added, even when subtitle4 has no text.
            val subtitle4Padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            val finalSubtitle4Height = subtitle4Height * subtitle4TextBounds.height() + subtitle4Padding

            val actionTags2Padding =
                if (sc.tags2.isNullOrEmpty()) {
                    0
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                        ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                }

            val ratingBadgeAndTagsHeight =
                if (sc.ratingData != null) {
                    var totalHeight =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) +
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)

                    // Tags under a rating add only dimen_14, since the rating spacing is already
                    // counted.
                    if (!sc.tags.isNullOrEmpty()) {
                        totalHeight += ResourceUtils.getDimensionPixelSize(R.dimen.dimen_14)
                    }

                    totalHeight
                } else if (!sc.tags.isNullOrEmpty()) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro) + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                } else {
                    0
                }

            val maxLinesSubtitle6 = sc.subtitle6Data?.numberOfLines ?: 1
            val isBlankSubtitle6 = sc.subtitle6Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle6 = if (isBlankSubtitle6) 0 else maxLinesSubtitle6

            val maxLinesSubtitle7 = sc.subtitle7Data?.numberOfLines ?: 1
            val isBlankSubtitle7 = sc.subtitle7Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle7 = if (isBlankSubtitle7) 0 else maxLinesSubtitle7

            val maxLinesSubtitle5 = sc.subtitle5Data?.numberOfLines ?: 1
            val isBlankSubtitle5 = sc.subtitle5Data?.text?.isBlank() == true
            val finalMaxLinesSubtitle5 = if (isBlankSubtitle5) 0 else maxLinesSubtitle5

            val subtitle6Height = finalMaxLinesSubtitle6 * subtitle6TextBounds.height()
            val subtitle6Padding = if (subtitle6Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            val finalSubtitle6Height = subtitle6Height + subtitle6Padding

            val subtitle7Height = finalMaxLinesSubtitle7 * subtitle7TextBounds.height()
            val subtitle7Padding = if (subtitle7Height == 0) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
            val finalSubtitle7Height = subtitle7Height + subtitle7Padding

            val subtitle5Height = finalMaxLinesSubtitle5 * subtitle5TextBounds.height()
            val subtitle5Padding =
                if (subtitle5Height == 0) {
                    0
                } else {
                    // With an image, subtitle5 gets extra spacing_base above it.
                    val imagePadding = if (sc.imageData?.url?.isNotEmpty() == true) ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) else 0
                    imagePadding + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                }
            val finalSubtitle5Height = subtitle5Height + subtitle5Padding

            // Without an image, size_12 still stands in as media height, so the media column is
            // seldom empty.
            val mediaHeight = if (sc.imageData?.url?.isNotEmpty() == true) ResourceUtils.getDimensionPixelSize(DimenRes.imageMediaHeight) else ResourceUtils.getDimensionPixelSize(R.dimen.size_12)
            val paddingForAdditionalMedia =
                if (mediaHeight == 0) {
                    0
                } else {
                    finalSubtitle5Height + ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                }

            val totalContentHeight =
                leftTagHeight +
                    finalTitleHeight +
                    ratingBadgeAndTagsHeight +
                    finalSubtitle2Height +
                    finalSubtitle4Height +
                    actionTags2Padding +
                    finalSubtitle6Height +
                    finalSubtitle7Height +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)

            // A snippet is as tall as its taller column, text or media. Subtitle5 counts only on
            // the media side, e.g. text 180 vs media 120 + subtitle5 40 + spacing 16 gives 180.
            val maxHeightForMediaOrText =
                maxOf(
                    totalContentHeight,
                    paddingForAdditionalMedia + mediaHeight,
                )
            // Keeps the tallest snippet so every item in the list gets the same container height.
            maxHeight = maxOf(maxHeight, maxHeightForMediaOrText)
        }

        // The list-wide flags are null when there is no list, so that case takes the else branch.
        val horizontalPadding =
            if (hasAnyImage == false && hasAnyFooterSubtitle == false) {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            } else {
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) +
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
            }

        // Every snippet gets the same height so the items line up.
        types?.forEach { sc ->
            sc.maxContainerHeight = maxHeight + horizontalPadding
            // Without images or footer text the buffer is spacing_mini; otherwise it equals the
            // padding added above.
            sc.bufferAdded =
                if (hasAnyImage == false &&
                    hasAnyFooterSubtitle == false
                ) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
                } else {
                    horizontalPadding
                }
        }
    }

}

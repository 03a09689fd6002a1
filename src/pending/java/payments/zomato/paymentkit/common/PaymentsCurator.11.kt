package payments.zomato.paymentkit.common

import android.graphics.Paint
import android.graphics.Rect

import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.SnippetWidthUtils
import com.zomato.ui.atomiclib.utils.StringUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.utils.PillViewUtils

import kotlin.math.max
import kotlin.math.min

import payments.zomato.paymentkit.R

object PaymentsCurator {

    fun calculateMaxLengthDataForSnippet69(list: List<V2ImageTextSnippetDataType69>?, f: Float) {
        // Any exception is swallowed. Items assigned before it keep their new values, and the rest
        // keep their old ones.
        try {
            // Sample text measured to get the height of a single rendered line
            var maxTitle = "amount"
            // This is the width of one item when two share the row.
            val width = SnippetWidthUtils.getItemWidth(ResourceUtils.getContext(), 2, f)
            // This is twice size_8, one for each horizontal side, and it is passed as extra title
            // width.
            val dimen8 = ResourceUtils.getDimension(R.dimen.size_8) * 2
            val semiBold = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold)
            val medium = ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
            // If either font fails to load, the method returns before any item is changed.
            if (semiBold == null || medium == null) {
                return
            }

            val textSizeTitle = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            list?.firstOrNull()?.let {
                val text = it.titleData?.text
                if (text != null) {
                    // Only the height of the sample is used, so the first three characters of the
                    // first title are enough to pick up its glyphs.
                    maxTitle = text.take(3)
                }
            }

            var cachedBounds = Rect()
            var cachedPaint = Paint()
            cachedPaint.textSize = textSizeTitle
            cachedPaint.typeface = semiBold
            cachedPaint.style = Paint.Style.FILL
            cachedPaint.getTextBounds(maxTitle, 0, maxTitle.length, cachedBounds)

            val maxTitleTextHeight = cachedBounds.height()

            val textSizeSubtitle =
                ResourceUtils.getDimension(R.dimen.sushi_textsize_300)

            // A fresh Rect and Paint are used so the title measurement is not reused for the
            // subtitle size.
            cachedBounds = Rect()
            cachedPaint = Paint()
            cachedPaint.textSize = textSizeSubtitle
            cachedPaint.typeface = semiBold
            cachedPaint.style = Paint.Style.FILL
            cachedPaint.getTextBounds(maxTitle, 0, maxTitle.length, cachedBounds)

            var maxSubtitleTextHeight = cachedBounds.height()

            // Tallest snippet height and largest title line count across all items
            var maxSnippetHeight = Integer.MIN_VALUE
            // These seeds are replaced by the first item. With a null or empty list, nothing reads
            // them, because the assignment loop also runs zero times.
            var maxMinLinesTitleData = Integer.MIN_VALUE
            var maxMinLinesSubtitleData = Integer.MIN_VALUE

            list?.forEach { item ->
                val maxLinesTitle = min(
                    PillViewUtils.getTextLineCount(
                        context = ResourceUtils.getContext(),
                        textList = listOf(StringUtils.getNonNullString(item.titleData?.text)),
                        titleHeightExtra = -Integer.MAX_VALUE.toFloat(),
                        titleWidthExtra = dimen8,
                        titleFont = semiBold,
                        titleTextSize = ResourceUtils.getDimension(
                            R.dimen.sushi_textsize_300
                        ),
                        widthtoDraw = width.toFloat()
                    ),
                    item.titleData?.numberOfLines ?: 2
                )

                var minTitleHeight = (maxTitleTextHeight + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)) *
                                        maxLinesTitle

                // A zero line count leaves the title height at zero, so the vertical padding is
                // only added when the title has lines.
                if (minTitleHeight != 0) {
                    minTitleHeight += ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12)
                }

                // Multi-line titles get one more size_4 gap on top of the per-line gaps.
                if (maxLinesTitle > 1) {
                    minTitleHeight += ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                }
                // Markdown subtitles always count as a single line
                val maxLinesSubtitle =
                    item.verticalSubtitles?.filter { it.subtitles.isNullOrEmpty()
                        .not() }?.sumOf { verticalSubtitleListingData ->
                        val maxLinesAllowedForText = verticalSubtitleListingData.subtitles
                            ?.let { ListUtils2.getItemAtIndex(it, 0) }?.numberOfLines ?: 2
                        // Only the first subtitle of each vertical entry decides whether it is
                        // markdown and how many lines it may take. Entries with null or empty
                        // subtitles are dropped, and null verticalSubtitles counts as zero lines.
                        if (verticalSubtitleListingData.subtitles
                                ?.let { ListUtils2.getItemAtIndex(it, 0) }?.isMarkdown != 1)
                            min(
                                PillViewUtils.getTextLineCount(
                                    context = ResourceUtils.getContext(),
                                    textList = listOf(
                                        StringUtils.getNonNullString(
                                            verticalSubtitleListingData.subtitles
                                                ?.let { ListUtils2.getItemAtIndex(it, 0) }?.text
                                        )
                                    ),
                                    titleHeightExtra = -Integer.MAX_VALUE.toFloat(),
                                    titleWidthExtra = dimen8,
                                    titleFont = semiBold,
                                    titleTextSize = ResourceUtils.getDimension(
                                        R.dimen.sushi_textsize_300
                                    ),
                                    widthtoDraw = width.toFloat()
                                ), maxLinesAllowedForText
                            ) else 1
                    } ?: 0

                maxMinLinesTitleData = max(maxLinesTitle, maxMinLinesTitleData)
                // The subtitle line height comes from the bounds measured at the subtitle text
                // size, plus a dimen_2 gap per line. The value is the same for every item.
                maxSubtitleTextHeight =
                    (cachedBounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2))
                maxMinLinesSubtitleData = maxLinesSubtitle
                maxMinLinesSubtitleData = max(maxLinesSubtitle, maxMinLinesSubtitleData)
                // Worked example, if title text is 20 px high and size_4 and dimen_12 resolve to 4
                // and 12: two title lines give (20 + 4) * 2 + 12 + 4 = 64. Two subtitle lines at
                // 16 px with a 2 px gap then add 2 * 18 + 12 = 48, for 112 in total.
                maxSnippetHeight = max(
                    maxSnippetHeight,
                    minTitleHeight + (maxMinLinesSubtitleData * maxSubtitleTextHeight
                                            + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_12))
                )
            }

            list?.forEach {
                // Every item receives the same tallest height and largest title line count,
                // carried in the spacing fields rather than in fields of their own.
                it.leftSpacing = maxSnippetHeight
                it.rightSpacing = maxMinLinesTitleData
            }
        } catch (e: Exception) {
        }
    }

    fun calculateMaxLengthDataForType34(list: List<V2ImageTextSnippetDataType34>?, f: Float) {
        try {
            // Each line count is capped at the first item's configured number of lines
            val getTitleFontSizeForType34 = list?.let { getTitleMinLinesForV2Type34(it, f) }
            var maxLinesTitle =
                if ((getTitleFontSizeForType34 ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.titleData?.numberOfLines ?: 2)
                ) ListUtils2.getItemAtIndex(list, 0)?.titleData?.numberOfLines ?: 2 else getTitleFontSizeForType34

            val getSubtitleFontSize = list?.let { getSubtitleMinLines(it, f) }
            var maxLinesSubtitle =
                if ((getSubtitleFontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitleData?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitleData?.numberOfLines ?: 1 else getSubtitleFontSize

            val getSubtitle2FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle2Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle2 =
                if ((getSubtitle2FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle2Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle2Data?.numberOfLines
                    ?: 1 else getSubtitle2FontSize

            val getSubtitle3FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle3Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle3 =
                if ((getSubtitle3FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle3Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle3Data?.numberOfLines
                    ?: 1 else getSubtitle3FontSize

            val getSubtitle4FontSize = list?.let {
                getSubtitleMinLines(
                    it,
                    f,
                    it.mapTo(ArrayList<String>()) { item ->
                        (item as? V2ImageTextSnippetDataType34)?.subtitle4Data?.text ?: ""
                    }
                )
            }
            val maxLinesSubtitle4 =
                if ((getSubtitle4FontSize ?: 0) > (ListUtils2.getItemAtIndex(
                        list,
                        0
                    )?.subtitle4Data?.numberOfLines ?: 1)
                ) ListUtils2.getItemAtIndex(list, 0)?.subtitle4Data?.numberOfLines
                    ?: 1 else getSubtitle4FontSize

            // If any item has image2, every item is flagged to show it.
            val shouldShowImage2 = list?.firstOrNull { it.image2Data != null } != null

            if (list != null) {
                for (item in list) {
                    // A null line count is stored as Integer.MIN_VALUE.
                    item.titleMinLines = maxLinesTitle ?: Integer.MIN_VALUE
                    item.subtitleMinLines = maxLinesSubtitle ?: Integer.MIN_VALUE
                    item.subtitle2MinLines = maxLinesSubtitle2 ?: Integer.MIN_VALUE
                    item.subtitle3MinLines = maxLinesSubtitle3 ?: Integer.MIN_VALUE
                    item.subtitle4MinLines = maxLinesSubtitle4 ?: Integer.MIN_VALUE
                    item.shouldShowImage2 = shouldShowImage2
                }
            }
        } catch (e: Exception) {
        }
    }

}

package payments.zomato.paymentkit.common

import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.zomato.commons.helpers.ListHelpers
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.SizeUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R

object PaymentsCurator {

    // Estimates the tallest snippet height and the largest title line count, then applies both to every snippet.
    private fun calculateMaxLengthData(
        finalListData: List<V2ImageTextSnippetDataType16>?,
        snippetWidth: Float,
        leftImgPadding: Float,
        width: Float
    ) {
        // Any exception leaves the snippets without updated values, since the catch below ignores
        // it.
        try {
            val leftImageContainerSize32 = ResourceUtils.getDimension(R.dimen.size_40)
            val leftImgPadding8 = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
            val totalImageSize = SizeUtils.getPixelValue(
                ResourceUtils.getContext(),
                2,
                snippetWidth
            )

            val padding16 = ResourceUtils.getDimension(R.dimen.size_8) * 2

            val okraBoldTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_bold)
            val okraMediumTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_medium)
            val okraSemiBoldTypeface: Typeface? =
                ResourcesCompat.getFont(ResourceUtils.getContext(), R.font.okra_semibold)

            // If any of the three fonts fails to load, no snippet gets a height or title line
            // count.
            if (okraBoldTypeface == null || okraMediumTypeface == null || okraSemiBoldTypeface == null) {
                return
            }

            // Sample text used only to measure single line heights
            val title = finalListData?.firstOrNull()?.titleData?.text?.take(3) ?: "zomato"

            val titleBounds = Rect()
            val titlePaint = Paint()
            titlePaint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            titlePaint.setTypeface(okraBoldTypeface)
            titlePaint.style = Paint.Style.FILL
            titlePaint.getTextBounds(title, 0, title.length, titleBounds)

            val subtitle1Bounds = Rect()
            val subtitle1Paint = Paint()
            subtitle1Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle1Paint.setTypeface(okraMediumTypeface)
            subtitle1Paint.style = Paint.Style.FILL
            subtitle1Paint.getTextBounds(title, 0, title.length, subtitle1Bounds)

            val subtitle2Bounds = Rect()
            val subtitle2Paint = Paint()
            subtitle2Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            subtitle2Paint.setTypeface(okraMediumTypeface)
            subtitle2Paint.style = Paint.Style.FILL
            subtitle2Paint.getTextBounds(title, 0, title.length, subtitle2Bounds)

            val subtitle3Bounds = Rect()
            val subtitle3Paint = Paint()
            subtitle3Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle3Paint.setTypeface(okraBoldTypeface)
            subtitle3Paint.style = Paint.Style.FILL
            subtitle3Paint.getTextBounds(title, 0, title.length, subtitle3Bounds)

            val subtitle4Bounds = Rect()
            val subtitle4Paint = Paint()
            subtitle4Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
            subtitle4Paint.setTypeface(okraBoldTypeface)
            subtitle4Paint.style = Paint.Style.FILL
            subtitle4Paint.getTextBounds(title, 0, title.length, subtitle4Bounds)

            val subtitle5Bounds = Rect()
            val subtitle5Paint = Paint()
            subtitle5Paint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
            subtitle5Paint.setTypeface(okraMediumTypeface)
            subtitle5Paint.style = Paint.Style.FILL
            subtitle5Paint.getTextBounds(title, 0, title.length, subtitle5Bounds)

            val specialTagBounds = Rect()
            val specialTagPaint = Paint()
            specialTagPaint.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_050)
            specialTagPaint.setTypeface(okraMediumTypeface)
            specialTagPaint.style = Paint.Style.FILL
            specialTagPaint.getTextBounds(title, 0, title.length, specialTagBounds)

            // Starts below any real total, so the first snippet's total always replaces it. A null
            // or empty list writes nothing.
            var final = Int.MIN_VALUE
            var maxTitleLine = 0
            finalListData?.forEach {
                // A title without numberOfLines may use up to 2 lines.
                val titleLines = it.titleData?.numberOfLines ?: 2
                val leftImagePadding = if (it.leftImage != null) {
                    leftImageContainerSize32
                } else {
                    ResourceUtils.getDimension(R.dimen.dimen_0)
                }
                val leftImagePaddingEnd = if (it.leftImage != null) {
                    leftImgPadding8
                } else {
                    ResourceUtils.getDimension(R.dimen.dimen_0)
                }

                // Example: with totalImageSize 300, a left image of 60, end padding 12 and size_8
                // of 12, the title gets 216. Without a left image both paddings are dimen_0.
                val availableTitleWidth =
                    (totalImageSize - leftImagePadding - leftImagePaddingEnd - ResourceUtils.getDimensionPixelSize(
                        R.dimen.size_8
                    ))

                var titleHeight = PillViewUtils.getLineCount(
                    ResourceUtils.getContext(),
                    listOf(ListUtils2.sanitizeText(it.titleData?.text)),
                    Int.MIN_VALUE.toFloat(),
                    padding16,
                    okraBoldTypeface,
                    ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                    availableTitleWidth
                )
                // The measured title is capped at 2 lines, then at the snippet's own
                // numberOfLines. For example, 3 measured lines with numberOfLines 1 give 1.
                titleHeight = minOf(2, titleHeight)
                val titleLineCount = minOf(titleHeight, titleLines)

                // A blank or missing subtitle adds no lines. A non-blank one without numberOfLines
                // counts as one line.
                val subtitle2Lines =
                    if (!it.subtitle2?.text.isNullOrBlank()) it.subtitle2?.numberOfLines
                        ?: 1 else 0
                val subtitle3Lines =
                    if (!it.subtitle3?.text.isNullOrBlank()) it.subtitle3?.numberOfLines
                        ?: 1 else 0
                val subtitleLines =
                    if (!it.subtitleData?.text.isNullOrBlank()) it.subtitleData?.numberOfLines
                        ?: 1 else 0
                val verticalSubtitlesLines = it.verticalSubtitles?.filter {
                    !it.texts.isNullOrEmpty()
                }?.map {
                    // minLine is the largest numberOfLines among the texts, never below 1, and a
                    // missing count counts as 1. The measured line count of the joined texts is
                    // capped by it.
                    val minLine = (it.texts?.fold(1) { a, b ->
                        maxOf(a, b?.numberOfLines ?: 1)
                    } ?: 1)

                    val totalText = if (it.texts == null) "" else {
                        (it.texts?.fold("") { a, b -> a.plus(b?.text?.let { text -> ListUtils2.sanitizeText(text) }) })
                    }
                    minOf(
                        PillViewUtils.getLineCount(
                            ResourceUtils.getContext(),
                            listOf(totalText?.let { data1 ->
                                ListUtils2.sanitizeText(
                                    data1
                                )
                            }).toList(),
                            Int.MIN_VALUE.toFloat(),
                            padding16,
                            okraSemiBoldTypeface,
                            ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                            totalImageSize.toFloat()
                        ),
                        minLine
                    )
                }?.sum() ?: 0
                val bottomContainer3 = !it.bottomContainer?.titleData?.text.isNullOrBlank()
                val topContainer3 = !it.topContainer?.titleData?.text.isNullOrBlank()
                // The stepper counts as shown whenever its size text is non-blank.
                val stepper3 = !it.stepper?.size.isNullOrBlank()

                val titleHeight2 = titleLineCount * (titleBounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))
                // maxTitleLine only holds the largest title count of the snippets already visited,
                // so the first snippet always gets the size_8 gap and the totals depend on list
                // order.
                val titleHeight3 = if (titleHeight2 != 0 && maxTitleLine > 1) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16)
                } else {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                }
                val totalPaddingHeight1 = (titleHeight2) + titleHeight3

                val subtitle1Height = subtitle1Bounds.height() * subtitleLines
                val fixedPadding2 = if (subtitle1Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight2 = (subtitle1Height) + fixedPadding2

                val subtitle2Height = subtitle5Bounds.height() * subtitle2Lines
                val fixedPadding3 = if (subtitle2Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight3 = (subtitle2Height) + fixedPadding3

                // Subtitle3 height uses the textsize_050 bounds, not a subtitle paint.
                val subtitle3Height = specialTagBounds.height() * subtitle3Lines
                val fixedPadding4 = if (subtitle3Height != 0) {
                    ResourceUtils.getDimensionPixelSize(R.dimen.size_8)
                } else {
                    0
                }
                val totalPaddingHeight4 = (subtitle3Height) + fixedPadding4

                val totalPaddingHeight5 =
                    verticalSubtitlesLines * (subtitle2Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))

                val totalPadding3 =
                    (if (bottomContainer3) 1 else 0) * (subtitle3Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_16))

                val totalPadding4 =
                    (if (topContainer3) 1 else 0) * (subtitle4Bounds.height() + ResourceUtils.getDimensionPixelSize(R.dimen.size_8))

                val stepperHeight = ResourceUtils.getDimensionPixelSize(R.dimen.size_28)
                // Subtitle2 and subtitle3 heights only count here, next to the stepper slot
                val totalPadding5 =
                    (if (stepper3) {
                        // With a stepper, the subtitle2 and subtitle3 heights are dropped and only
                        // the stepper slot plus dimen_10 is counted.
                        stepperHeight + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_10)
                    } else {
                        if (subtitle3Lines == 0 && subtitle2Lines != 0) {
                            totalPaddingHeight3 + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                        } else if (subtitle2Lines == 0 && subtitle3Lines != 0) {
                            totalPaddingHeight4 + ResourceUtils.getDimensionPixelSize(R.dimen.size_4)
                        } else if (subtitle2Lines != 0 && subtitle3Lines != 0) {
                            totalPaddingHeight3 + totalPaddingHeight4 + ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
                        } else {
                            // With neither subtitle2 nor subtitle3 shown, only the dimen_2 gap
                            // remains.
                            ResourceUtils.getDimensionPixelSize(R.dimen.dimen_2)
                        }
                    })

                val totalPadding6 =
                    ResourceUtils.getDimensionPixelSize(R.dimen.dimen_11) +
                            ResourceUtils.getDimensionPixelSize(R.dimen.size_8)

                val total =
                    totalPaddingHeight1 + totalPaddingHeight2 + totalPaddingHeight5 + totalPadding5 + totalPadding6 + totalPadding3 + totalPadding4
                // Every snippet gets the tallest estimate in the list, so all cards share one
                // height.
                final = maxOf(final, total)
                maxTitleLine = maxOf(maxTitleLine, titleHeight)
            }
            // Values are written only after every snippet is measured, so an exception in the
            // measuring loop leaves all snippets unchanged and the catch below swallows it.
            finalListData?.forEach {
                it.maxContainerHeight = final
                it.titleLineCount = maxTitleLine
            }
        }catch (_:Exception){}
    }
    // Applies shared title and subtitle line counts, capped at the first item's configured line counts.
    private fun calculateMaxLengthDataForType33(
        finalListData: List<V2ImageTextSnippetDataType33>?,
        width: Float
    ) {
        // An exception here is swallowed, and line counts already written stay as they are.
        try {
            val minTitleLines = finalListData?.let { getTitleMinLinesForV2Type33(it, width) }
            var updatedTitleLines = minTitleLines
            // The shared title count is capped at the first item's numberOfLines, or 2 when that
            // item or its count is missing. For example, a computed 3 with a limit of 2 gives 2.
            if ((minTitleLines ?: 0) > (ListHelpers.getItemAt(finalListData, 0)?.titleData?.numberOfLines ?: 2)) {
                updatedTitleLines = ListHelpers.getItemAt(finalListData, 0)?.titleData?.numberOfLines ?: 2
            }

            val minSubtitleLines = finalListData?.let { getSubtitleMinLines(it, width) }
            var updatedSubtitleLines = minSubtitleLines
            // The same cap applies to subtitles, with 1 as the fallback limit.
            if ((minSubtitleLines ?: 0) > (ListHelpers.getItemAt(finalListData, 0)?.subtitleData?.numberOfLines ?: 1)) {
                updatedSubtitleLines = ListHelpers.getItemAt(finalListData, 0)?.subtitleData?.numberOfLines ?: 1
            }
            finalListData?.forEach {
                // A null line count is stored as Int.MIN_VALUE. A null list skips this loop.
                it.titleMinLines = updatedTitleLines ?: Int.MIN_VALUE
                it.subtitleMinLines = updatedSubtitleLines ?: Int.MIN_VALUE
            }

        } catch (_: Exception) {
        }

    }
}

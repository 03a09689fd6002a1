package payments.zomato.paymentkit.common

import android.graphics.Paint
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.AtomicConstants
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetDataType27
import com.zomato.ui.lib.utils.PillViewUtils
import payments.zomato.paymentkit.R
import kotlin.math.min

object PaymentsCurator {

    // Works out the tallest container height needed by a list of V2 type 27 snippets and stores it on each one.
    private fun calculateMaxContainerHeightV2Type27(
        wrappedTypeList: List<V2ImageTextSnippetDataType27>?,
        imageAspectRatio: Float
    ) {

        val startSpacingV2 = ResourceUtils.getContext()
        // Two-column width. It sets both the image height and the text wrap width.
        val imageWidth = ItemWidthUtils.getItemWidth(
            startSpacingV2,
            numberOfColumns = 2, imageSnippetLayoutConfig = imageAspectRatio,
            baseImageSnippetType6 = null, outerRecyclerView = null
        )

        // If any font fails to load, the method returns before setIndex runs, and no item's stored
        // value is changed.
        val typeface1 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_regular
        ) ?: return

        val typeface2 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_semibold
        ) ?: return

        val typeface3 = ResourcesCompat.getFont(
            ResourceUtils.getContext(),
            R.font.okra_medium
        ) ?: return

        // subtitle paint (color does not matter)
        val titleTextBound = Rect()
        val paint1 = Paint()
        paint1.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint1.typeface = typeface1
        paint1.style = Paint.Style.FILL
        val text1 = "placeholder"
        paint1.getTextBounds(text1, 0, text1.length, titleTextBound)

        // subtitle2 paint (color does not matter)
        val subtitle1TextBound = Rect()
        val paint2 = Paint()
        paint2.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
        paint2.typeface = typeface3
        paint2.style = Paint.Style.FILL
        val text2 = "placeholder"
        paint2.getTextBounds(text2, 0, text2.length, subtitle1TextBound)

        // subtitle3 paint (color does not matter)
        val subtitle3TextBound = Rect()
        val paint3 = Paint()
        paint3.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint3.typeface = typeface2
        paint3.style = Paint.Style.FILL
        val text3 = "placeholder"
        paint3.getTextBounds(text3, 0, text3.length, subtitle3TextBound)

        // subtitle4 paint (color does not matter)
        val subtitle4TextBound = Rect()
        val paint4 = Paint()
        paint4.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
        paint4.typeface = typeface1
        paint4.style = Paint.Style.FILL
        val text4 = "placeholder"
        paint4.getTextBounds(text4, 0, text4.length, subtitle4TextBound)

        // subtitle5 paint (color does not matter)
        val subtitle5TextBound = Rect()
        val paint5 = Paint()
        paint5.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300)
        paint5.typeface = typeface1
        paint5.style = Paint.Style.FILL
        val text5 = "placeholder"
        paint5.getTextBounds(text5, 0, text5.length, subtitle5TextBound)

        // bottomTitle paint (color does not matter)
        val bottomTitleTextBound = Rect()
        val paint6 = Paint()
        paint6.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
        paint6.typeface = typeface2
        paint6.style = Paint.Style.FILL
        val text6 = "placeholder"
        paint6.getTextBounds(text6, 0, text6.length, bottomTitleTextBound)

        // bottomSubtitle paint (color does not matter)
        val bottomSubtitleTextBound = Rect()
        val paint7 = Paint()
        paint7.textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_100)
        paint7.typeface = typeface3
        paint7.style = Paint.Style.FILL
        val text7 = "placeholder"
        paint7.getTextBounds(text7, 0, text7.length, bottomSubtitleTextBound)

        // Check if any image URL exists in the list
        val hasImage = wrappedTypeList?.any { !it.imageData?.url.isNullOrEmpty() }

        // Starts at Int.MIN_VALUE so the first item's height always replaces it. The value only
        // reaches setIndex when the list has at least one item.
        var maxContainerHeight = Int.MIN_VALUE

        wrappedTypeList?.forEach {

            val imageHeight = when {
                // Height is width divided by aspect ratio, with 0.8 when the item has none. For
                // example, a width of 400 at ratio 0.8 gives 500. When any item in the list has an
                // image, every item reserves image height, including items without a URL.
                hasImage == true -> (imageWidth / (it.imageData?.aspectRatio ?: 0.8f)).toInt()
                else -> 0
            }

            // Calculate the height of the top tag (if available)
            var topTagHeight = it?.topTag?.let {
                // Top tag height is dimen_15 plus micro spacing.
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            } ?: 0

            // Calculate the height of the top left tag (if available)
            var topLeftTagHeight = it?.topLeftTag?.let {
                val height =
                    ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base) * 2
                // When a top tag is present, the top-left tag drops one micro spacing. This needs
                // topTagHeight to be worked out first.
                if (topTagHeight != 0) height - ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro) else height
            } ?: 0

            // Calculate the height of tags section (if available)
            val tagsHeight = it?.tags?.let {
                ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_15) + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } ?: 0

            // Width taken by the stepper (if available)
            val stepperSize = it?.stepper?.size?.let { size ->
                when {
                    // Any other size falls back to the default width. No stepper means zero width.
                    size.equals(ZStepperV2.StepperSize.SMALL) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_WIDTH_SMALL)
                    size.equals(ZStepperV2.StepperSize.MEDIUM) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_WIDTH_MEDIUM)
                    size.equals(ZStepperV2.StepperSize.LARGE) -> ResourceUtils.getDimension(AtomicConstants.STEPPER_WIDTH_LARGE)
                    else -> ResourceUtils.getDimension(AtomicConstants.STEPPER_WIDTH_DEFAULT)
                }
            } ?: 0F

            // Defaults to 2 lines when no count is given. The second subtitle defaults to 1.
            val lines1 = it?.subtitleData?.numberOfLines ?: 2
            val maxAllowedWidth1 =
                (imageWidth - stepperSize).toFloat()

            val minimumTextSize = ResourceUtils.getDimension(R.dimen.size_44)
            val textSize1 = ResourceUtils.getDimension(R.dimen.sushi_textsize_400)
            val textWidth1 = PillViewUtils.getLineCount(
                context = ResourceUtils.getContext(),
                textList = listOf(ListUtils2.getNonNullString(it?.subtitleData?.text)),
                startingTextSizePx = Int.MIN_VALUE.toFloat(),
                minimumTextSize = minimumTextSize,
                typeface = typeface1,
                textSize = textSize1,
                maxAllowedWidth = maxAllowedWidth1
            )

            val lines2 = it?.subtitle2?.numberOfLines ?: 1
            val maxAllowedWidth2 = imageWidth.toFloat()

            val textWidth2 = PillViewUtils.getLineCount(
                context = ResourceUtils.getContext(),
                textList = listOf(ListUtils2.getNonNullString(it?.subtitle2?.text)),
                startingTextSizePx = Int.MIN_VALUE.toFloat(),
                minimumTextSize = ResourceUtils.getDimension(R.dimen.dimen_20),
                typeface = typeface3,
                textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
                maxAllowedWidth = maxAllowedWidth2
            )

            // Missing or blank text counts as 0 lines. Its height then stays 0 and no spacing is
            // added for it.
            val lines3 =
                if (it?.subtitle3?.text.isNullOrBlank()) 0 else (it?.subtitle3?.numberOfLines
                    ?: 1)

            val lines4 =
                if (it?.subtitle4?.text.isNullOrBlank()) 0 else (it?.subtitle4?.numberOfLines
                    ?: 1)

            val lines5 =
                if (it?.subtitle5?.text.isNullOrBlank()) 0 else (it?.subtitle5?.numberOfLines
                    ?: 1)

            val lines6 =
                if (it?.bottomContainer?.titleData?.text.isNullOrBlank()) 0 else (it?.bottomContainer?.titleData?.numberOfLines
                    ?: 1)

            val lines7 =
                if (it?.bottomContainer?.subtitleData?.text.isNullOrBlank()) 0 else (it?.bottomContainer?.subtitleData?.numberOfLines
                    ?: 1)

            // Tag heights are not counted when the list has images
            if (hasImage == true) {
                // This reset comes after the top-left tag has read topTagHeight, so with images
                // both tags add zero.
                topTagHeight = 0
                topLeftTagHeight = 0
            }

            // Text heights from the font metrics of each paint
            val fontMetrics1 = paint1.fontMetrics
            // Per-line height is descent minus ascent of the matching paint's size and typeface.
            // For example, ascent -15 and descent 4 give 19 per line, so two lines give 38. The
            // measured line count is capped by the allowed lines.
            var title1Height =
                (fontMetrics1.descent - fontMetrics1.ascent) * min(textWidth1, lines1)
            val fontMetrics2 = paint2.fontMetrics
            var title2Height =
                (fontMetrics2.descent - fontMetrics2.ascent) * min(textWidth2, lines2)
            val fontMetrics3 = paint3.fontMetrics
            var title3Height =
                (fontMetrics3.descent - fontMetrics3.ascent) * lines3
            val fontMetrics4 = paint4.fontMetrics
            var title4Height =
                (fontMetrics4.descent - fontMetrics4.ascent) * lines4
            val fontMetrics5 = paint5.fontMetrics
            var title5Height =
                (fontMetrics5.descent - fontMetrics5.ascent) * lines5
            val fontMetrics6 = paint6.fontMetrics
            var title6Height =
                (fontMetrics6.descent - fontMetrics6.ascent) * lines6
            val fontMetrics7 = paint7.fontMetrics
            var title7Height =
                (fontMetrics7.descent - fontMetrics7.ascent) * lines7

            // Spacing above each text that is shown
            if (title1Height > 0f) title1Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
            if (title2Height > 0f) title2Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title3Height > 0f) title3Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title4Height > 0f) title4Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()
            if (title5Height > 0f) title5Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title6Height > 0f) title6Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro).toFloat()
            if (title7Height > 0f) title7Height += ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano).toFloat()

            // height margin according to constraints
            val containerImageMarginHeight =
                (if (lines3 == 0 && lines4 != 0)
                    title4Height + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                else
                    title4Height)
            // The bottom subtitle gets an extra mini spacing only when it is shown without a
            // bottom title. Subtitle4 gets the same extra spacing when it is shown without
            // subtitle3.
            val bottomTitleMarginHeight =
                (if (lines6 == 0 && lines7 != 0)
                    title7Height + ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
                else
                    title7Height)

            // Calculate the base height without any tag (added later if necessary).
            val type1TitleHeight =
                title1Height + title2Height + title3Height + containerImageMarginHeight + title5Height + title6Height + bottomTitleMarginHeight
            // Adding 1 before toInt keeps truncation from losing a fraction of a pixel: 123.4
            // becomes 124, and 123.0 also becomes 124. Macro spacing is added only when the bottom
            // container has some text. Base spacing is always added.
            val textContainerHeight =
                (type1TitleHeight + 1).toInt() +
                        (if (lines6 == 0 && lines7 == 0) 0 else ResourceUtils.getDimensionPixelOffset(
                            R.dimen.sushi_spacing_macro
                        )) +
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

            // Add the image and tag heights to the base texts height
            var totalHeight =
                textContainerHeight + imageHeight + tagsHeight + topLeftTagHeight + topTagHeight

            maxContainerHeight = maxOf(maxContainerHeight, totalHeight)
        }

        wrappedTypeList?.forEach {
            // Every item gets the same value, the tallest height in the list, so all cards in the
            // row line up. A null or empty list stores nothing.
            it.setIndex(maxContainerHeight)
        }
    }
}

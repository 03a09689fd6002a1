package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.ViewIds

/**
 * A row of an optional prefix image and a title; a null bind hides the whole row.
 */
class HorizontalSubtitleView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView

    init {
        // Inflates into this view, so both ids must exist in the layout before the lookups.
        inflate(context, LayoutIds.horizontal_subtitle_view, this)
        imageView = findViewById(ViewIds.subtitle_image)
        titleView = findViewById(ViewIds.subtitle_text)

        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    // Function to handle image layout logic
    private fun applyImageLayout(
        data: TextData,
        useTextSizeRatio: Boolean,
        imageSize: Int?,
        alignTop: Boolean
    ) {
        val context = context

        // Get the default size for image view
        var desiredWidth = imageView.layoutParams.width
        var desiredHeight = imageView.layoutParams.height

        // Determine whether to use provided width, height, or fallback to imageSize
        val imageWidth = data.prefixImage?.width
        val imageHeight = data.prefixImage?.height
        val aspectRatio = data.prefixImage?.aspectRatio

        // Handle the logic for image size calculation
        if (imageWidth != null && data.prefixImage?.height != null) {
            desiredWidth = imageWidth.let { dpToPx(it) } ?: imageSize ?: desiredWidth
            desiredHeight = imageHeight?.let { dpToPx(it) } ?: imageSize ?: desiredHeight
        } else if ((imageWidth == null || imageWidth == context.resources.getDimensionPixelSize(
                DimenRes.default_image_size
            )) && (aspectRatio == null || aspectRatio == 1f)
        ) {
            // Square case: no width (or the default size) and no ratio other than 1, then the same
            // check on height. Both sides use imageSize or the default dimension.
            if ((imageHeight == null || imageHeight == context.resources.getDimensionPixelSize(
                    DimenRes.default_image_size
                )) && (aspectRatio == null || aspectRatio == 1f)
            ) {
                // Use square image sizing
                desiredHeight = imageSize
                    ?: context.resources.getDimensionPixelSize(DimenRes.default_image_size)
                desiredWidth = imageSize
                    ?: context.resources.getDimensionPixelSize(DimenRes.default_image_size)
            } else {
                // Height comes from dp or a fallback, and width follows the ratio: 40 px at ratio
                // 1.5 gives width 60.
                desiredHeight =
                    imageHeight?.let { dpToPx(it) } ?: imageSize
                    ?: context.resources.getDimensionPixelSize(DimenRes.default_image_size)
                desiredWidth = desiredHeight.times(data.prefixImage?.aspectRatio ?: 1f).toInt()
            }
        } else {
            // Width comes from dp or a fallback, and height is width divided by the ratio: 60 px
            // at ratio 1.5 gives height 40.
            desiredWidth =
                imageWidth?.let { dpToPx(it) } ?: imageSize
                ?: context.resources.getDimensionPixelSize(DimenRes.default_image_size)
            desiredHeight =
                desiredWidth.toFloat().div(data.prefixImage?.aspectRatio ?: 1f).toInt()
        }

        // If textSizeRatio is used, adjust dimensions based on the text size
        if (useTextSizeRatio) {
            // Overrides all earlier sizing. Height is 90% of the title text size in px, so 40 px
            // text gives 36, and width follows the ratio.
            desiredHeight = (titleView.getTextSize() * 0.9f).toInt()
            desiredWidth = desiredHeight.times(data.prefixImage?.aspectRatio ?: 1f).toInt()
        }

        // Update image layout params if they differ from the current size
        if (desiredHeight != imageView.layoutParams.height || desiredWidth != imageView.layoutParams.width) {
            imageView.layoutParams = LayoutParams(desiredWidth, desiredHeight)
        }

        // Apply image data
        imageView.setImageData(data.prefixImage)

        // Set the gravity based on whether it should align top or center
        gravity = if (alignTop) Gravity.TOP else Gravity.CENTER_VERTICAL
    }

    // Function to handle title layout and padding
    private fun bindTitle(
        data: TextData,
        type: Int,
        maxLines: Int,
        compoundDrawablePadding: Int?,
        leftIconPadding: Int?,
        textColor: Int,
    ) {
        // Set the text data for the title
        titleView.setTextData(
            TextData2.create(
                type, data,
                maxLines = maxLines, textColor = textColor
            ),
            applyTextStyle = true
        )

        // Set padding for the title
        if (compoundDrawablePadding != null) {
            // compoundDrawablePadding is a dimension resource id, not a pixel value.
            titleView.compoundDrawablePadding =
                getDimenPx(titleView.context, compoundDrawablePadding)
        }

        // Adjust the margin based on whether an image is present
        val layoutParams = titleView.layoutParams as? LayoutParams
        layoutParams?.let {
            // With an image, the start margin uses the same resource as the drawable padding, else
            // the default title margin.
            it.marginStart = if (data.prefixImage != null) {
                // If there is an image, use padding or the default margin
                compoundDrawablePadding?.let { padding ->
                    getDimenPx(context, padding)
                } ?: getDimenPx(context, DimenRes.title_margin)
            } else {
                // If no image, use a smaller margin
                context.resources.getDimensionPixelSize(DimenRes.title_margin_without_image)
            }

            // Set the end margin which is common to both cases
            it.marginEnd = context.resources.getDimensionPixelSize(DimenRes.title_margin)
        }
        // Reassigned so the margin changes take effect in the next layout pass.
        titleView.layoutParams = layoutParams
    }

    // Main function to bind image and title
    fun bind(
        data: TextData?,
        type: Int,
        maxLines: Int,
        compoundDrawablePadding: Int? = null,
        leftIconPadding: Int? = null,
        textColor: Int = Int.MIN_VALUE,
        useTextSizeRatio: Boolean = false,
        imageSize: Int? = null,
        alignTop: Boolean = false
    ) {
        // A null bind hides the row, and a later non-null bind shows it again.
        if (data != null) {
            visibility = VISIBLE

            // Handle the image layout
            applyImageLayout(data, useTextSizeRatio, imageSize, alignTop)

            // Handle the title layout
            bindTitle(
                data,
                type,
                maxLines,
                compoundDrawablePadding,
                leftIconPadding,
                textColor,
            )
        } else {
            visibility = GONE
        }
    }
}

/*
 * Lays out three images side by side and binds each from the matching field of
 * ImageSnippetDataType1. The middle image takes all the width the side images leave. Each image is
 * hidden or shown by its own field alone, so null data hides all three.
 */
package com.zomato.ui.lib.organisms.snippets.image.type1

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * Shows the snippet's left, middle and right images in a row; an absent image is hidden.
 */
class ImageSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ImageSnippetDataType1> {

    private val leftImage = ImageView(context)
    private val image = ImageView(context)
    private val rightImage = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(leftImage)
        // Zero width with weight 1 makes the middle image fill whatever width the two side images
        // leave.
        addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightImage)
    }

    override fun setData(data: ImageSnippetDataType1?) {
        bind(leftImage, data?.leftImage)
        bind(image, data?.image)
        bind(rightImage, data?.rightImage)
    }

    private fun bind(view: ImageView, imageData: com.zomato.ui.atomiclib.data.image.ImageData?) {
        // Visibility is decided by the field alone, before the image data is passed on, so an
        // absent field collapses its slot.
        view.visibility = if (imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(view, imageData)
    }
}

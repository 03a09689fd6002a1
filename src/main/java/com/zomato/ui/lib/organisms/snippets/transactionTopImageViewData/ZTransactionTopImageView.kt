/*
 * Builds a fixed vertical stack of image, title, two subtitles and button once, and each setData
 * refills it in place. Alignment, the image's visibility and its size come from the data.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The transaction's top image with its title, two subtitles and a bottom button, stacked and
 * aligned by the data's gravity.
 */
class ZTransactionTopImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ZTransactionTopImageViewData> {

    private val image = ImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private val subtitle2 = ZTextView(context)
    private val bottomButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        addView(subtitle2)
        addView(bottomButton)
    }

    override fun setData(data: ZTransactionTopImageViewData?) {
        // Null data leaves everything from the previous bind on screen.
        data ?: return
        // Gravity here aligns every child of the stack at once.
        gravity = data.gravity
        // Hiding the image when there is none removes its space from the stack, not just its
        // picture.
        image.visibility = if (data.imageData == null) GONE else VISIBLE
        ViewUtils2.setImageData(image, data.imageData)
        val width = data.imageWidth
        val height = data.imageHeight
        // The size is replaced only when both dimensions come in dp. If either is missing, the
        // image keeps whatever layout params it already had, including a size from an earlier bind
        // on a reused view.
        if (width != null && height != null) {
            image.layoutParams = LayoutParams(ViewUtils2.dpToPx(width), ViewUtils2.dpToPx(height))
        }
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        ViewUtils2.setTextData(subtitle2, data.subtitle2Data)
        bottomButton.setButtonData(data.bottomButtonData)
    }

    fun updateSelection(selected: Boolean) {
        // Only the view's selected state changes. Any visual change depends on selector-based
        // drawables.
        isSelected = selected
    }
}

package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A tag: a short text on a coloured, rounded background, shown from a TagData (its title, its
 * background colour or gradient, its border colour and its corner radius in dp). A tag with no
 * text is hidden.
 */
open class ZTag @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ZTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    @JvmOverloads
    fun setTagData(data: TagData?, maxLines: Int = 1) {
        ViewUtils2.setTextData(this, data?.tagText)
        if (visibility != VISIBLE) return
        this.maxLines = maxLines
        setBackgroundColorOrGradient(data)
    }

    /**
     * Shows the tag's title in its text style, hidden when it has no text; a shown tag takes its
     * data's background, or the default colour when the data has neither colour nor gradient.
     */
    fun setZTagDataWithVisibility(data: ZTagData?) {
        ViewUtils2.setTextData(this, data?.textData)
        if (data == null || visibility != VISIBLE) return
        val tag = data.tagData
        if (tag?.gradientColorData == null && ViewUtils2.getColorFromData(context, tag?.tagColorData) == null) {
            val radius = tag?.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
            data.defaultColorRes?.let { ViewUtils2.setRoundedBackground(this, ContextCompat.getColor(context, it), radius) }
        } else {
            setBackgroundColorOrGradient(tag)
        }
    }

    /** The gradient wins over the colour; with neither the background stays as it is. */
    fun setBackgroundColorOrGradient(data: TagData?) {
        data ?: return
        val radius = data.cornerRadius?.let { ViewUtils2.dpToPx(it).toFloat() } ?: 0f
        val gradient = data.gradientColorData?.buildDrawable(context)
        if (gradient != null) {
            gradient.cornerRadius = radius
            background = gradient
            return
        }
        val color = ViewUtils2.getColorFromData(context, data.tagColorData) ?: return
        val borderColor = ViewUtils2.getColorFromData(context, data.borderColor)
        ViewUtils2.setRoundedBackground(this, color, radius, borderColor, if (borderColor != null) ViewUtils2.dpToPx(1) else 0)
    }
}

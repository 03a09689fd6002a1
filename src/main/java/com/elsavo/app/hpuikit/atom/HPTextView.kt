package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.text.parseColorOrNull
import app.text.setHtmlText
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.sushilib.atoms.textviews.SushiTextView

open class HPTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SushiTextView(context, attrs, defStyleAttr) {

    /**
     * Shows a call to action's text at textSize sp. colorOverride is a hex colour (a missing or
     * unparsable one keeps the current colour) and fontHash names the font family (blank keeps
     * the current one). With leftCompoundPadding the gap next to a compound drawable equals the
     * left padding; isPreviewable makes the view long-clickable for a preview.
     */
    fun setTextData(
        text: String?,
        textSize: Float,
        colorOverride: String?,
        fontHash: String?,
        leftCompoundPadding: Boolean,
        isPreviewable: Boolean
    ) {
        this.text = text.orEmpty()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        colorOverride.parseColorOrNull()?.let { setTextColor(it) }
        setTextFontFamily(fontHash)
        if (leftCompoundPadding) compoundDrawablePadding = paddingLeft
        isLongClickable = isPreviewable
    }

    /**
     * Sets the text, shown only when isVisible; a colorData that resolves sets the text colour.
     */
    fun setData(text: String?, isVisible: Boolean = true, colorData: ColorData? = null) {
        this.text = text.orEmpty()
        visibility = if (isVisible) VISIBLE else GONE
        context.getColorFromData(colorData)?.let { setTextColor(it) }
    }

    /** Sets the text on one line or as many as it needs, shown only when isVisible. */
    fun setData(text: String?, isVisible: Boolean = true, singleLine: Boolean) {
        setData(text = text, isVisible = isVisible, colorData = null)
        isSingleLine = singleLine
    }

    /** Sets the text in a hex colour (an unparsable one leaves the current colour), shown only when isVisible. */
    fun setData(text: String?, isVisible: Boolean = true, textColor: String) {
        setData(text = text, isVisible = isVisible, colorData = null)
        textColor.parseColorOrNull()?.let { setTextColor(it) }
    }

    /**
     * Sets the text, parsed as HTML when isHtml; the visibility follows isVisible only when
     * updateVisibility is set.
     */
    fun setIconText(text: String?, updateVisibility: Boolean = false, isVisible: Boolean = true, isHtml: Boolean = false) {
        if (isHtml) setHtmlText(text.orEmpty()) else this.text = text.orEmpty()
        if (updateVisibility) visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Shows prefixText, parsed as HTML when isPrefixHtmlContent, and hides the view when
     * isPrefixVisible is false.
     */
    fun setDetails(prefixText: String?, isPrefixVisible: Boolean = true, isPrefixHtmlContent: Boolean = false) {
        if (isPrefixHtmlContent) setHtmlText(prefixText.orEmpty()) else this.text = prefixText.orEmpty()
        visibility = if (isPrefixVisible) VISIBLE else GONE
    }
}

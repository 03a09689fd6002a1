package com.elsavo.app.hpuikit.atom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import app.text.parseColorOrNull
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
}

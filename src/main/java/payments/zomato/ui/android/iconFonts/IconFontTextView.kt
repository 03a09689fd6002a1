/*
 * Every constructor runs applyIconTypeface, so each instance gets the icon font. The context
 * passed to TextView is ctx wrapped by wrapWithTheme with defStyleRes, while the font is resolved
 * through ctx's application context. With no application context the typeface is set to null, so
 * the default face is used.
 */
package payments.zomato.ui.android.iconFonts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat as FontResolver
import app.theme2.wrapWithTheme
import res.CartIssue

/**
 * TextView that renders glyphs from the icon font, centred.
 */
class IconFontTextView @JvmOverloads constructor(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : TextView(ctx.wrapWithTheme(defStyleRes), attributeSet, defStyleAttr) {

    private val context = ctx

    init {
        applyIconTypeface()
    }

    private fun applyIconTypeface() {
        gravity = Gravity.CENTER
        typeface = context.applicationContext?.let {
            FontResolver.getFont(it, CartIssue.iconFont)
        }
    }
}

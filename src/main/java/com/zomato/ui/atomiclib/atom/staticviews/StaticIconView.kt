/*
 * A StaticTextView that draws with an icon font: it takes the typeface from the theme's icon font
 * attribute, and falls back to the bundled icon font resource when that lookup returns
 * Typeface.DEFAULT.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.core.content.res.ResourcesCompat
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.AtomicLibDrawables
import com.zomato.ui.atomiclib.AtomicLibResources

class StaticIconView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : StaticTextView(ctx, attrs, defStyleAttr, defStyleRes) {

    init {
        val fontFromRes: Typeface? =
            ThemeColors.getTypefaceFromAttr(context, AtomicLibResources.iconFontAttr).let {
                // Typeface.DEFAULT is treated as "attribute not set", so the bundled resource is
                // used in that case.
                if (it == Typeface.DEFAULT) null else it
            }
        setTypeFace(fontFromRes ?: ResourcesCompat.getFont(context, AtomicLibDrawables.iconFont))
    }
}

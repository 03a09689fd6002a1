package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.ui.atomiclib.AtomicLibResources

/**
 * A text view that draws its text in the icon font (the older views' icon holder, as ZUKButton's
 * icon and the date range picker's arrow use it).
 */
open class IconFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AtomicLibResources.iconFontTextViewStyle
) : SushiTextView(context, attrs, defStyleAttr)

@file:JvmName("IconFontText")

package com.zomato.ui.lib.utils

import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.zomato.ui.atomiclib.AtomicLibResources

/**
 * Shows [iconCode] followed by [text] at [size] pixels, in the icon font when [useIconFont] is set
 * (otherwise [text] alone in the view's own font); a [color] of -1 keeps the view's colour.
 */
fun TextView.setIconFontText(useIconFont: Boolean, iconCode: String, text: String, size: Float, color: Int) {
    if (useIconFont) typeface = ResourcesCompat.getFont(context, AtomicLibResources.iconFontAttr)
    this.text = if (useIconFont) iconCode + text else text
    setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    if (color != -1) setTextColor(color)
}

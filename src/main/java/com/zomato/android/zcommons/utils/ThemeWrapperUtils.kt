package com.zomato.android.zcommons.utils

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper

/**
 * Wraps a context in a style, so that resources read through it (fonts, theme colours) come from
 * that style.
 */
object ThemeWrapperUtils {
    fun wrap(context: Context, styleRes: Int): ContextThemeWrapper = ContextThemeWrapper(context, styleRes)
}

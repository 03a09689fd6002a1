package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.ContextThemeWrapper

/**
 * The commons kit's theme helper.
 */
object ThemeUtils {

    /**
     * Wraps the context in the given style, so that views inflated from it take that theme's
     * attributes whatever theme the context has.
     */
    @JvmStatic
    fun getThemedContext(context: Context?, themeResId: Int): Context =
        ContextThemeWrapper(context, themeResId)

    @JvmStatic
    fun themedContext(context: Context?, themeResId: Int): Context = getThemedContext(context, themeResId)
}

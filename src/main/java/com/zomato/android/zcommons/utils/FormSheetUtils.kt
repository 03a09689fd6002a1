package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.core.view.children
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Binds [data] to the button that [view] is, or else to the first button directly in it. */
fun applyButtonData(view: View?, data: ButtonData?) {
    val button = view as? ZButton ?: (view as? ViewGroup)?.children?.firstOrNull { it is ZButton } as? ZButton
    button?.setButtonData(data)
}

/** This context (the app's when null) styled with [theme]. */
fun Context?.applyTheme(@StyleRes theme: Int): Context = ContextThemeWrapper(this ?: ResourceUtils.getContext(), theme)

package com.zomato.ui.lib

/** The UI library's tab rails' defaults: the theme attribute their style comes from. */
object DefaultTabConstants {
    @JvmField
    val zTabSnippetStyle: Int = com.google.android.material.R.attr.tabStyle
}

package com.zomato.android.zcommons.recyclerview

/**
 * A row of the commons kit's older lists, which pick the row's view by its type number.
 */
interface CommonsSnippetData {
    fun getType(): Int
}

package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data whose snippet corners the list sets from its section's snippet config.
 */
interface SnippetCornerRadiusHolder {
    fun setSnippetCornerRadiusData(snippetCornerRadiusData: SnippetCornerRadiusData?)
}

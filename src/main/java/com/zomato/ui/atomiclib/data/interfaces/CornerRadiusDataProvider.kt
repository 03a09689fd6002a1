package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that holds its snippet's corner radii.
 */
interface CornerRadiusDataProvider {
    fun getCornerRadiusData(): SnippetCornerRadiusData?
    fun setCornerRadiusData(data: SnippetCornerRadiusData?)
}

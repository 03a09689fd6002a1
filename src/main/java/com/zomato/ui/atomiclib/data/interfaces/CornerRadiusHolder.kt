package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that names the corner radii its snippet is drawn with.
 */
interface CornerRadiusHolder {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}

/*
 * Open holder of an optional fixed height and four spacings defaulting to 0f.
 */
package com.zomato.ui.lib.organisms.snippets.models

open class HeaderFooterUtilsData {
    var fixedHeight: Float? = null

    var leftSpacing: Float = 0f

    var topSpacing: Float = 0f

    var bottomSpacing: Float = 0f

    var rightSpacing: Float = 0f
}

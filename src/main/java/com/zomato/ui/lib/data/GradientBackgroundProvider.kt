package com.zomato.ui.lib.data

import com.zomato.ui.atomiclib.data.GradientColorData

/** A card with a gradient background that can be highlighted. */
interface GradientBackgroundProvider {
    fun getGradientColorData(): GradientColorData?
    val isHighlighted: Boolean
    fun setHighlighted(isHighlighted: Boolean)
}

/*
 * Immutable snapshot of a star bar's rating plus resource ids for star size, spacing and the
 * zero-rating colour. The two resolved tint colours are mutable extras set after construction.
 */
package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DimenRes

data class FeedbackRatingBarData @JvmOverloads constructor(
    val rating: Int = 0,
    val starSize: Int = DimenRes.rating_bar_default_dimen,
    val spacing: Int = DimenRes.rating_bar_default_dimen,
    val zeroStarsSelectedColor: Int = ColorResources.rating_zero_stars_color
) {

    /**
     * Declared outside the constructor, so copy, equals, hashCode and toString all ignore these
     * two colours.
     */
    var selectedColor: Int? = null
    var unselectedColor: Int? = null

    companion object {
        fun createDefault(): FeedbackRatingBarData {
            return FeedbackRatingBarData()
        }
    }
}

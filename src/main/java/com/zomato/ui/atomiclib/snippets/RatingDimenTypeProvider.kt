package com.zomato.ui.atomiclib.snippets

/**
 * Data that names the size (a [RATING_DIMEN_TYPES] value) its ratings are drawn in.
 */
interface RatingDimenTypeProvider {
    fun getRatingDimenType(): String
}

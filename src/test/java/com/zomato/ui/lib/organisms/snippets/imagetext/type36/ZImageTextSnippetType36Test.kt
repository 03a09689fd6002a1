/*
 * Checks two static helpers on ZImageTextSnippetType36 that look across a whole rail's item list.
 * getSubTitle4Visibility returns VISIBLE when any ImageTextSnippetDataType36 item's bottom
 * container has a non-empty fourth subtitle. shouldShowRatingView returns true when any such item
 * has rating data. Items of other types are ignored, and a null list gives GONE and false.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type36

import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ZImageTextSnippetType36Test {

    /**
     * Builds a card whose bottom container holds an optional fourth subtitle and, when rated is
     * true, rating data.
     */
    private fun card(subtitle4: String? = null, rated: Boolean = false) = ImageTextSnippetDataType36(
        bottomContainer = ImageTextSnippetDataType38(
            subtitle4Data = subtitle4?.let { TextData(it) },
            ratingData = if (rated) RatingSnippetItemData("star") else null
        )
    )

    @Test
    fun aRailShowsTheFourthSubtitleAndRatingRowsWhenAnyCardHasThem() {
        // A card with neither field, one with an empty fourth subtitle, and a non-card string:
        // none of them should turn the rows on.
        val plain = listOf(card(), card(subtitle4 = ""), "not a card")
        assertEquals(View.GONE, ZImageTextSnippetType36.getSubTitle4Visibility(plain))
        assertFalse(ZImageTextSnippetType36.shouldShowRatingView(plain))

        // Adding one card that has both fields anywhere in the list is enough to turn on both
        // rows.
        val mixed = plain + card(subtitle4 = "2 km", rated = true)
        assertEquals(View.VISIBLE, ZImageTextSnippetType36.getSubTitle4Visibility(mixed))
        assertTrue(ZImageTextSnippetType36.shouldShowRatingView(mixed))

        assertEquals(View.GONE, ZImageTextSnippetType36.getSubTitle4Visibility(null))
        assertFalse(ZImageTextSnippetType36.shouldShowRatingView(null))
    }
}

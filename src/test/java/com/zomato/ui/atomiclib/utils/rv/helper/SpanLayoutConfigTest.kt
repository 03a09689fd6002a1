/*
 * Checks how SpanLayoutConfig counts become span sizes in a twelve-span grid. The grid manager
 * asks its ItemProvider for the object at each position. Items that implement SpanSizeProvider
 * with a config get their share of the row, and everything else takes the full row.
 */
package com.zomato.ui.atomiclib.utils.rv.helper

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SpanLayoutConfigTest {

    /**
     * A minimal SpanSizeProvider whose config can be null, which covers the no-config case.
     */
    private class Tile(override var spanLayoutConfig: SpanLayoutConfig?) : SpanSizeProvider

    @Test
    fun theGridGivesEachItemItsShareOfARow() {
        val items = listOf(Tile(SpanLayoutConfig(2)), Tile(SpanLayoutConfig(3)), Tile(null), "not a tile")
        val manager = SpanLayoutConfigGridLayoutManager(
            RuntimeEnvironment.getApplication(),
            itemProvider = object : SpanLayoutConfigGridLayoutManager.ItemProvider {
                override fun getItemAtPosition(position: Int): Any? = items[position]
            }
        )
        assertEquals(12, manager.spanCount)
        // A count of 2 per row over 12 spans gives 12 / 2 = 6; a count of 3 gives 12 / 3 = 4.
        assertEquals(6, manager.spanSizeLookup.getSpanSize(0))
        assertEquals(4, manager.spanSizeLookup.getSpanSize(1))
        // Both a provider with a null config and an object that is not a provider at all take all
        // 12 spans.
        assertEquals(12, manager.spanSizeLookup.getSpanSize(2))
        assertEquals(12, manager.spanSizeLookup.getSpanSize(3))
    }

    @Test
    fun countsOfZeroOrMoreThanTheSpansStillGiveAWholeSpan() {
        // Counts of zero or below fall back to the whole row. A count above the span total still
        // gives one span rather than zero.
        assertEquals(12, SpanLayoutConfig(0).resolveSpanSize(12))
        assertEquals(12, SpanLayoutConfig(-1).resolveSpanSize(12))
        assertEquals(1, SpanLayoutConfig(20).resolveSpanSize(12))
    }
}

/*
 * Checks ConfigDiffCallback and the state every widget config carries. Items count as the same
 * when their view type matches, and contents count as the same only on key and rank. A second test
 * checks that asConfig and a parcel round trip keep the type and key, and that the copy also keeps
 * rank, sort order and the enabled and sticky flags.
 */
package app.widgets

import android.os.Parcel
import android.os.Parcelable
import app.emptycart.EmptyCartConfig
import app.prevorder.PrevOrderWidgetConfig
import app.widget.ticker.TickerWidgetConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigDiffCallbackTest {

    private val diff = ConfigDiffCallback()

    @Test
    fun itemsMatchByViewTypeAndContentsByKeyAndRank() {
        val ticker = TickerWidgetConfig(title = "a")
        // Same title as ticker but rank 2, so it is expected to be the same item with different
        // contents.
        val moved = TickerWidgetConfig(title = "a").apply { rank = 2 }

        // The ticker config's view type and key are fixed values that the asserts below rely on;
        // EmptyCartConfig has another type, so it is a different item.
        assertEquals(117, ticker.type)
        assertEquals("HP_FEATURE_TICKER_ITEM_WIDGET", ticker.key)
        assertTrue(diff.areItemsTheSame(ticker, moved))
        assertFalse(diff.areItemsTheSame(ticker, EmptyCartConfig()))
        assertFalse(diff.areContentsTheSame(ticker, moved))
        // Only key and rank count, so another title or sort order is the same content
        assertTrue(diff.areContentsTheSame(ticker, TickerWidgetConfig(title = "b").apply { sortOrder = 5 }))
    }

    @Test
    fun copyKeepsTheBaseStateAndTheParcelKeepsTypeAndKey() {
        // Every base field is given its own value so that the copy check below can show each one
        // was carried over.
        val order = PrevOrderWidgetConfig(type = "reorder", typeInt = 7).apply {
            rank = 3; sortOrder = 4; enabled = true; sticky = true
        }
        val copy = order.asConfig()
        assertEquals(3, copy.rank)
        assertEquals(4, copy.sortOrder)
        assertTrue(copy.enabled && copy.sticky)
        // asConfig keeps the type and key
        assertEquals(7, copy.type)
        assertEquals("reorder", copy.key)

        // Parcel round trip: after writing, the position must be rewound to 0, or createFromParcel
        // would start reading at the end of the written data.
        val parcel = Parcel.obtain()
        order.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        @Suppress("UNCHECKED_CAST")
        val creator = PrevOrderWidgetConfig::class.java.getField("CREATOR").get(null) as Parcelable.Creator<PrevOrderWidgetConfig>
        val read = creator.createFromParcel(parcel)
        // The parcel goes back to its pool once read and must not be touched after recycle.
        parcel.recycle()
        assertEquals(7, read.type)
        assertEquals("reorder", read.key)
    }
}

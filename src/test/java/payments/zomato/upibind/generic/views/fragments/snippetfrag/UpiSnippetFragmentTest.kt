/*
 * Hosts UpiSnippetFragment in a Robolectric activity to check which rows it shows and which taps
 * it reports. Rows come from JSON parsed by the UPI Gson and curated by the UI library's provider
 * into SnippetData. show() adds the fragment, idles the main looper and lays out its list so that
 * each row has a view. The tests then read the visible texts, click rows and compare the host's
 * recorded actions. They also check that refreshData appends rows while replaceData swaps them,
 * and that transformItems copies a load-more section.
 */
package payments.zomato.upibind.generic.views.fragments.snippetfrag

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.evdara.app.R
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.LoadMoreSectionData
import com.zomato.ui.lib.init.ExceptionLoggerProvider
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payments.zomato.upibind.upiui.emptystateview.UpiEmptyStateData

/** UpiSnippetFragment in its host: the rows of the data handed to it, their taps handed back. */
@RunWith(AppHostRunner::class)
class UpiSnippetFragmentTest {

    /**
     * The fragment reports taps through SnippetInteractionListener; each click action's type or
     * deeplink is appended to actions in the order it arrives.
     */
    class HostActivity : AppCompatActivity(), SnippetInteractionListener {
        val actions = mutableListOf<String?>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that views inflated later resolve its
            // attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            // A bare FrameLayout with id CONTAINER is the slot that show() adds the fragment to.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        override fun handleClickAction(actionItemData: ActionItemData) {
            actions += actionItemData.actionType
        }

        override fun handleDeeplink(deeplink: String) {
            actions += deeplink
        }
    }

    /** Rows as a UPI page's snippets are read: the UPI gateway's Gson, then the UI library's curation. */
    private fun page(rows: String) = SnippetData(
        ExceptionLoggerProvider.getProvider()!!.curateItems(
            BaseGsonParser.getGson(AppKit.UPI_TAG)
                .fromJson<List<SnippetResponseData>>("[$rows]", object : TypeToken<List<SnippetResponseData>>() {}.type)
        )!!
    )

    /**
     * Returns the host, the fragment and its laid-out RecyclerView. commitNow attaches the
     * fragment synchronously, and idling the main looper runs posted work such as adapter updates
     * before any views are read.
     */
    private fun show(data: SnippetData): Triple<HostActivity, UpiSnippetFragment, RecyclerView> {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = UpiSnippetFragment.newInstance(data)
        host.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return Triple(host, fragment, layout(fragment.requireView().findViewById(R.id.recyclerView)))
    }

    private fun layout(list: RecyclerView): RecyclerView {
        // A RecyclerView creates child views only for rows that fit. An exact 1080-wide by
        // 20000-tall measure lets every row of these tests be bound, and it is redone after each
        // data change so new rows get views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    /**
     * Collects the text of each visible TextView under view, depth first in child order. A view
     * that is not visible drops its whole subtree, so hidden parts of a row never count.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first laid-out child whose texts include text; first throws NoSuchElementException
     * when no row matches.
     */
    private fun rowWithText(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(text) }

    @Test
    fun theFragmentShowsTheRowsOfItsDataAndHandsATappedRowsActionToItsHost() {
        val (host, _, list) = show(
            page(
                """{"type":"image_text_snippet_type_13","data":{"title":{"text":"Bank A"},"subtitle1":{"text":"Savings"},"click_action":{"type":"open_bank"}}},
                   {"type":"v3_image_text_snippet_type_2","data":{"title":{"text":"Paid to Shop"},"click_action":{"type":"open_payment"}}},
                   {"type":"image_text_snippet_type_43","data":{"title":{"text":"Mandate"},"click_action":{"type":"open_mandate"}}},
                   {"type":"image_text_snippet_type_3","data":{"title":{"text":"Scan and pay"},"click_action":{"type":"open_scanner"}}}"""
            )
        )

        // One adapter item per JSON row, so curation drops none of the four snippet types.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(texts(list).containsAll(listOf("Bank A", "Savings", "Paid to Shop", "Mandate", "Scan and pay")))

        // "Paid to Shop" is shown but never clicked, so exactly three actions are expected, in
        // click order.
        rowWithText(list, "Bank A").performClick()
        rowWithText(list, "Mandate").performClick()
        rowWithText(list, "Scan and pay").performClick()
        assertEquals(listOf<String?>("open_bank", "open_mandate", "open_scanner"), host.actions)
    }

    @Test
    fun refreshedDataIsAddedBelowTheRowsAndReplacedDataTakesTheirPlaceAsAnEmptyPageShowsItsEmptyState() {
        val (_, fragment, list) = show(page("""{"type":"image_text_snippet_type_13","data":{"title":{"text":"Bank A"}}}"""))

        fragment.refreshData(page("""{"type":"image_text_snippet_type_13","data":{"title":{"text":"Bank B"}}}"""))
        shadowOf(Looper.getMainLooper()).idle()
        layout(list)
        // The exact list shows the refreshed row after the first one rather than in its place.
        assertEquals(listOf("Bank A", "Bank B"), texts(list))

        // replaceData with a single empty-state item must leave only its title, so both bank rows
        // disappear.
        fragment.replaceData(SnippetData(listOf(UpiEmptyStateData(titleData = TextData("No accounts yet")))))
        shadowOf(Looper.getMainLooper()).idle()
        layout(list)
        assertEquals(listOf("No accounts yet"), texts(list))
    }

    @Test
    fun aLoadMoreSectionIsTakenAsACopyWithoutItsTitleAndShimmerWhileOtherRowsComeAsTheyAre() {
        val row = UpiEmptyStateData(titleData = TextData("No accounts yet"))
        // position is set after construction, so the copy's position of 3 can only come from the
        // original section.
        val section = LoadMoreSectionData(items = listOf(row), title = TextData("More banks"), spanCount = 2, showShimmer = true)
            .apply { position = 3 }

        // Called on a fresh fragment that is never attached, so transformItems works on the data
        // alone.
        val items = UpiSnippetFragment().transformItems(SnippetData(listOf(row, section)))

        // assertSame: rows other than load-more sections pass through as the very same instance.
        assertSame(row, items[0])
        val copy = items[1] as LoadMoreSectionData
        assertNotSame(section, copy)
        assertNull(copy.titleData)
        assertFalse(copy.showShimmer)
        // The copy keeps position 3, span count 2 and the same items, while its title is dropped
        // and its shimmer is switched off.
        assertEquals(listOf(3, 2), listOf(copy.position, copy.spanCount))
        assertEquals(listOf(row), copy.items)
    }

    private companion object {
        /**
         * The view id shared by HostActivity's container and the transaction in show().
         */
        const val CONTAINER = 4711
    }
}

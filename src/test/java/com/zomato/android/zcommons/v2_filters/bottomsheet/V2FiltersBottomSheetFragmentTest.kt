/*
 * Drives the v2 filter sheet inside the shared host screen against a local mock server, then reads
 * its state back from laid-out views and from what the host recorded. Each test shows the sheet
 * with the same init model, clicks pills and buttons, and runs the main looper so posted UI work
 * has happened before it asserts. The host's record holds one (applied, removed) pair per Apply.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.utils.ItemsUtils
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The v2 filter sheet as a host shows it: its sections' filters as pills, a tap selecting or
 * unselecting one, Apply handing the applied and removed keys to the host, Clear all unselecting
 * every filter, and a filter whose tap is an API call replacing the sections with the server's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class V2FiltersBottomSheetFragmentTest {

    private val server = MockWebServer()
    /**
     * Any request sent before a test sets its own answer gets a 500, and the dispatcher reads this
     * field anew for each request.
     */
    private var answer = MockResponse().setResponseCode(500)
    private lateinit var host: FiltersHostActivity

    /**
     * Rated 4+ starts applied, so unselecting it shows up as a removed key. Vegan is hidden, so it
     * is no pill on the sheet but appears in the diet section's show-more list. Dishes and More
     * carry the two tap actions the later tests use.
     */
    private val model = """
        {"header":{"title":{"text":"Filters"}},"v2_modal_key":"main","action_button":{"text":"Show results"},
         "filter_sections":[
          {"section_id":"rating","data":{"title":{"text":"Rating"},"filters":[
            {"title":{"text":"Rated 4+"},"post_key":"r4","is_applied":true},{"title":{"text":"Rated 3+"},"post_key":"r3"}]}},
          {"section_id":"diet","data":{"title":{"text":"Diet"},"filters":[
            {"title":{"text":"Veg"},"post_key":"veg"},
            {"title":{"text":"Dishes"},"post_key":"dish","click_action":{"type":"api_call_on_tap","data":{"url":"filters/dish"}}},
            {"title":{"text":"More"},"post_key":"more","click_action":{"type":"show_more_v2_filters","data":{"id":"diet","header":{"title":{"text":"All diets"}}}}},
            {"title":{"text":"Vegan"},"post_key":"vegan","is_hidden":true}]}}]}
    """

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = answer
        }
        // A fresh tag for each test, built from the clock, so each test registers its own base URL
        // for this test's server.
        host = openFiltersHost(server, "v2filters-${System.nanoTime()}")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(): V2FiltersBottomSheetFragment {
        val sheet = V2FiltersBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            putSerializable("init_model", GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(model, V2FiltersBottomSheetInitModel::class.java))
            putString("KeyCommonsTag", "filters")
        }
        sheet.show(host.supportFragmentManager, "filters")
        idle()
        return sheet
    }

    private fun pills(sheet: V2FiltersBottomSheetFragment): Map<String, PillView> =
        pills(sheet.requireView().findViewById<RecyclerView>(R.id.filter_recycler_view))

    private fun pills(list: RecyclerView): Map<String, PillView> {
        // The list is laid out on a fixed 1080 by 4000 px box so that its children are bound. Only
        // children that exist at that point are counted, so a pill that falls outside this box is
        // missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Pills are keyed by label with any trailing × and spaces dropped, so a pill is found by
        // its title whether or not it is selected. Children that are not PillViews are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<PillView>()
            .associateBy { it.pillButton.text.toString().removeSuffix("×").trim() }
    }

    /**
     * Gathers text depth-first in child order, so a caller can check which titles appear anywhere
     * in the sheet's tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is StaticTextView -> listOf(view.getText().toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun button(sheet: V2FiltersBottomSheetFragment, id: Int): View = sheet.requireView().findViewById(id)

    /**
     * Polls up to 100 times, 20 ms apart, running the looper between polls, about two seconds in
     * all. On timeout it simply returns and leaves the failure to the next assertion.
     */
    private fun await(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun sheetShowsItsTitleEachSectionsTitleAndItsFiltersAsPills() {
        val sheet = show()

        val shown = texts(sheet.requireView())
        assertTrue(shown.containsAll(listOf("Filters", "Rating", "Diet", "Show results")))
        // Two rating pills plus Veg, Dishes and More make five, and the hidden Vegan is left out.
        assertEquals(setOf("Rated 4+", "Rated 3+", "Veg", "Dishes", "More"), pills(sheet).keys)
    }

    @Test
    fun aTapOutsideTheSheetClosesItAndTellsItClosedAndATapInsideDoesNot() {
        val posted = mutableListOf<Any?>()
        val observer = Observer<Event> { posted.add(it.data) }
        // Records the data of each event posted under ItemsUtils on the shared EventManager.
        EventManager.getInstance().addObserver(ItemsUtils, observer)
        val sheet = show()

        // A tap on the sheet's own container must not dismiss it, unlike the dialog's
        // touch_outside view below.
        sheet.requireView().findViewById<View>(R.id.container).performClick()
        idle()
        assertTrue(sheet.isAdded)
        sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.touch_outside).performClick()
        idle()
        // The observer is removed before asserting, so the singleton manager keeps no observer
        // from this test.
        EventManager.getInstance().removeObserver(ItemsUtils, observer)

        assertFalse(sheet.isAdded)
        // Exactly two events arrived over the test, with data false and then true, in that order.
        assertEquals(listOf(false, true), posted)
    }

    @Test
    fun applyHandsTheHostTheAppliedKeysAndTheRemovedOnesAndCloses() {
        val sheet = show()
        val pills = pills(sheet).mapKeys { it.key.trim() }

        // Veg goes from off to on and Rated 4+ goes from applied to off, which gives one applied
        // key and one removed key.
        pills.getValue("Veg").pillButton.performClick()
        pills.getValue("Rated 4+").pillButton.performClick()
        button(sheet, R.id.filter_apply_button).performClick()
        idle()

        // One Apply gives one pair: {veg} applied, and {r4}, the filter that started applied,
        // removed.
        assertEquals(listOf(setOf("veg") to setOf("r4")), host.applied)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun clearAllUnselectsEveryFilterAndThenHasNothingToClear() {
        val sheet = show()
        val clear = button(sheet, R.id.scroll_sabkuch_close_lhs_button)
        pills(sheet).mapKeys { it.key.trim() }.getValue("Veg").pillButton.performClick()
        idle()
        assertTrue(clear.isEnabled)

        // Clear all unselects Veg and also the pre-applied Rated 4+, so the next Apply reports
        // nothing applied and r4 removed.
        clear.performClick()
        idle()
        button(sheet, R.id.filter_apply_button).performClick()
        idle()

        // With nothing left selected, Clear all turns disabled.
        assertFalse(clear.isEnabled)
        assertEquals(listOf(emptySet<String>() to setOf("r4")), host.applied)
    }

    @Test
    fun aFilterWhoseTapIsAnApiCallShowsTheSectionsTheServerAnswersAndAFailureToastsThatItFailed() {
        val sheet = show()
        // This is set after show, so only the Dishes tap gets this body: an update_dynamic_filters
        // action whose single dish section holds one Biryani filter.
        answer = MockResponse().setBody(
            """{"success_action":{"type":"update_dynamic_filters","data":{"filter_info":{"v2_modal_filters":{"modals":[
              {"v2_modal_key":"main","filter_sections":[{"section_id":"dish","data":{"title":{"text":"Dishes"},"filters":[
                {"title":{"text":"Biryani"},"post_key":"biryani"}]}}]}]}}}}}""",
        )

        pills(sheet).mapKeys { it.key.trim() }.getValue("Dishes").pillButton.performClick()
        // The answer comes back asynchronously, so the test polls until the Biryani pill shows.
        await { "Biryani" in pills(sheet).keys.map { it.trim() } }

        // The server's sections replace the old ones rather than join them, which leaves Biryani
        // as the only pill.
        assertEquals(setOf("Biryani"), pills(sheet).keys.map { it.trim() }.toSet())
        assertEquals("POST", server.takeRequest().method)

        answer = MockResponse().setResponseCode(404)
        // The Dishes pill is gone by now, so the same api_call_on_tap item is handed straight to
        // the view model, this time against a 404.
        sheet.viewModel?.onItemSelected(GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(
            """{"post_key":"dish","click_action":{"type":"api_call_on_tap","data":{"url":"filters/dish"}}}""",
            com.zomato.android.zcommons.filters.data.FilterObject.FilterItem::class.java,
        ))
        await { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun showMoreListsAllOfItsSectionsFiltersUnderItsHeaderAndBackKeepsWhatWasPickedThere() {
        val sheet = show()

        pills(sheet).getValue("More").pillButton.performClick()
        idle()
        // The show-more list is a child fragment of the sheet, found by this tag, and the sheet's
        // own title switches to the action's header.
        val showMore = sheet.childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment") as ShowMoreV2FiltersFragment
        val title = sheet.requireView().findViewById<StaticTextView>(R.id.filters_title)
        assertEquals("All diets", title.getText().toString())
        val all = pills(showMore.requireView().findViewById<RecyclerView>(R.id.recycler_view))
        // The list holds the whole diet section, including the hidden Vegan.
        assertEquals(setOf("Veg", "Dishes", "More", "Vegan"), all.keys)

        all.getValue("Vegan").pillButton.performClick()
        // Back leaves the show-more list and restores the sheet's title, and the Vegan pick is
        // kept for the Apply that follows.
        sheet.handleBackPress()
        idle()
        button(sheet, R.id.filter_apply_button).performClick()
        idle()

        assertEquals("Filters", title.getText().toString())
        // r4 stays applied and vegan joins it, so nothing is removed.
        assertEquals(listOf(setOf("r4", "vegan") to emptySet<String>()), host.applied)
    }
}

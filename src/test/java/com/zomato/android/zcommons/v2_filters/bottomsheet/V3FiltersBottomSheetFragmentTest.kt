/*
 * Shows the v3 filter sheet in the shared host screen and checks it through its two lists, the
 * side panel and the main filter list, plus the host's record of each Apply. Each idle advances
 * the main looper by two seconds, so delayed work on the sheet has run before a list is read. show
 * can edit the parsed init model before it becomes the sheet's argument.
 */
package com.zomato.android.zcommons.v2_filters.bottomsheet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.texts
import com.google.gson.GsonBuilder
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.data.V3FiltersSidePanelData
import com.zomato.android.zcommons.v2_filters.data.ZFilterContainerWrapperData
import com.zomato.android.zcommons.v2_filters.view.V3FiltersSidePanelView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import okhttp3.mockwebserver.MockWebServer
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
import java.time.Duration

/**
 * The v3 filter sheet: the v2 sheet's sections beside a side panel of them, a tapped section in
 * the panel brought into view and marked, the top-right Apply handing the picked filters to the
 * host, and a section's "show more" list shown in the v3 form of that screen.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, as the sheet brings a section in 200 px below its list's top.
@Config(application = android.app.Application::class, qualifiers = "w400dp-h1200dp")
class V3FiltersBottomSheetFragmentTest {

    private val server = MockWebServer()
    private lateinit var host: FiltersHostActivity
    /**
     * One tag both registers the server and goes to the sheet as its KeyCommonsTag.
     */
    private val tag = "v3filters-${System.nanoTime()}"

    /**
     * Thirty rating filters, r1 to r30, make the rating section long enough that the diet section
     * starts below the visible part of the main list.
     */
    private val ratings = (1..30).joinToString(",") { """{"title":{"text":"Rated $it"},"post_key":"r$it"}""" }
    /**
     * Veg starts applied and Vegan starts hidden. Each section has a side_panel title, which
     * becomes its row in the panel.
     */
    private val model = """
        {"header":{"title":{"text":"Filters"}},"top_right_action_button":{"text":"Apply"},
         "filter_sections":[
          {"section_id":"rating","data":{"title":{"text":"Rating"},"side_panel":{"title":{"text":"Ratings"}},"filters":[$ratings]}},
          {"section_id":"diet","data":{"title":{"text":"Diet"},"side_panel":{"title":{"text":"Diets"}},"filters":[
            {"title":{"text":"Veg"},"post_key":"veg","is_applied":true},
            {"title":{"text":"More"},"post_key":"more","click_action":{"type":"show_more_v2_filters","data":{"id":"diet","header":{"title":{"text":"All diets"}}}}},
            {"title":{"text":"Vegan"},"post_key":"vegan","is_hidden":true}]}}]}
    """

    @Before
    fun setUp() {
        host = openFiltersHost(server, tag)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * This also runs tasks delayed by up to two seconds from now, not only those already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun show(edit: (V2FiltersBottomSheetInitModel) -> Unit = {}): V3FiltersBottomSheetFragment {
        val sheet = V3FiltersBottomSheetFragment()
        sheet.arguments = Bundle().apply {
            // edit runs on the parsed model before the model is stored, so a test can add fields
            // such as a secondary action button.
            putSerializable("init_model", GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(model, V2FiltersBottomSheetInitModel::class.java).also(edit))
            putString("KeyCommonsTag", tag)
        }
        sheet.show(host.supportFragmentManager, "filters")
        idle()
        return sheet
    }

    private fun list(sheet: V3FiltersBottomSheetFragment, id: Int): RecyclerView = sheet.requireView().findViewById(id)

    /**
     * Returns only the rows the list has laid out, so pills scrolled out of view are absent from
     * pills below.
     */
    private fun children(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    private fun pills(list: RecyclerView): Map<String, PillView> =
        children(list).filterIsInstance<PillView>().associateBy { it.pillButton.text.toString().removeSuffix("×").trim() }

    /**
     * Picks the first panel row whose texts include the title, and first throws if no row does.
     */
    private fun sidePanelRow(sheet: V3FiltersBottomSheetFragment, title: String): V3FiltersSidePanelView =
        children(list(sheet, R.id.sidePanelRecyclerView)).filterIsInstance<V3FiltersSidePanelView>().first { title in texts(it) }

    private fun visibleItems(list: RecyclerView): List<Any?> {
        val layoutManager = list.layoutManager as LinearLayoutManager
        val adapter = list.adapter as UniversalAdapter
        // Maps the visible adapter positions, first to last, to their items, so a test can tell
        // which sections are on screen.
        return (layoutManager.findFirstVisibleItemPosition()..layoutManager.findLastVisibleItemPosition()).map { adapter.getItem(it) }
    }

    @Test
    fun sheetShowsASidePanelOfItsSectionsBesideTheirFilters() {
        val sheet = show()

        assertEquals(listOf("Ratings", "Diets"), children(list(sheet, R.id.sidePanelRecyclerView)).map { texts(it).first { t -> t.isNotBlank() } })
        assertTrue(pills(list(sheet, R.id.filter_recycler_view)).keys.containsAll(listOf("Rated 1", "Rated 2")))
        assertEquals("Apply", sheet.requireView().findViewById<TextView>(R.id.topRightButton).text.toString())
    }

    @Test
    fun aTappedSidePanelSectionIsBroughtIntoViewAndMarked() {
        val sheet = show()
        val main = list(sheet, R.id.filter_recycler_view)
        // Diet's container item, matched by equality with one built from its section id, starts
        // out of view below the thirty ratings.
        assertFalse(ZFilterContainerWrapperData("diet") in visibleItems(main))

        sidePanelRow(sheet, "Diets").performClick()
        idle()

        assertTrue(ZFilterContainerWrapperData("diet") in visibleItems(main))
        val panel = (list(sheet, R.id.sidePanelRecyclerView).adapter as UniversalAdapter).getItems().map { it as V3FiltersSidePanelData }
        // Only the tapped Diets row ends up selected.
        assertEquals(listOf(false, true), panel.map { it.isSelected == true })
    }

    @Test
    fun topRightApplyIsLiveOnlyWhileAPickIsUnappliedAndHandsTheHostThePickedAndRemovedKeys() {
        val sheet = show()
        val apply = sheet.requireView().findViewById<View>(R.id.topRightButton)
        // The button is disabled at first, because the applied Veg is not an unapplied pick.
        assertFalse(apply.isEnabled)

        pills(list(sheet, R.id.filter_recycler_view)).getValue("Rated 1").pillButton.performClick()
        idle()
        // Diets is tapped first so the Veg pill is laid out and can be found.
        sidePanelRow(sheet, "Diets").performClick()
        idle()
        pills(list(sheet, R.id.filter_recycler_view)).getValue("Veg").pillButton.performClick()
        idle()
        assertTrue(apply.isEnabled)
        apply.performClick()
        idle()

        // Picking Rated 1 and unpicking the pre-applied Veg give {r1} applied and {veg} removed.
        // Once they are applied, nothing is pending and the button turns off again.
        assertEquals(listOf(setOf("r1") to setOf("veg")), host.applied)
        assertFalse(apply.isEnabled)
    }

    @Test
    fun showMoreOpensTheV3ListOfAllOfTheSectionsFilters() {
        val sheet = show()
        sidePanelRow(sheet, "Diets").performClick()
        idle()

        pills(list(sheet, R.id.filter_recycler_view)).getValue("More").pillButton.performClick()
        idle()

        // The v3 list is looked up under the same tag as the v2 one, and it shows the hidden Vegan
        // together with the diet section's other filters.
        val showMore = sheet.childFragmentManager.findFragmentByTag("ShowMoreV2FiltersFragment") as ShowMoreV3FiltersFragment
        assertEquals(setOf("Veg", "More", "Vegan"), pills(showMore.requireView().findViewById(R.id.recycler_view)).keys)
    }

    @Test
    fun closingWithAnUnappliedPickAsksThroughTheFormSheetWhoseApplyActionAppliesAndCloses() {
        val confirm = GenericFormBottomSheetData(items = arrayListOf())
        // The close button's confirm action carries the data of an empty form sheet.
        val sheet = show { it.secondaryActionButton = ButtonData().apply { text = "Close"; clickAction = ActionItemData("confirm", confirm) } }

        pills(list(sheet, R.id.filter_recycler_view)).getValue("Rated 1").pillButton.performClick()
        idle()
        sheet.requireView().findViewById<View>(R.id.scroll_sabkuch_close_lhs_button).performClick()
        // Runs the child transaction now, so the form sheet can be looked up at once.
        sheet.childFragmentManager.executePendingTransactions()
        assertTrue(sheet.childFragmentManager.findFragmentByTag("GenericFormBottomSheet") is GenericFormBottomSheet)
        // With a pick pending, the close tap opens the form sheet instead of closing the filters.
        assertTrue(sheet.isAdded)

        // The form's apply action, sent straight to the sheet, applies the pending pick and closes
        // the sheet.
        sheet.onActionItemClick(ActionItemData("apply_changes_v2_filters"))
        idle()

        // Veg was already applied and stays, so both keys come back as applied and none is
        // removed.
        assertEquals(listOf(setOf("r1", "veg") to emptySet<String>()), host.applied)
        assertFalse(sheet.isAdded)
    }
}

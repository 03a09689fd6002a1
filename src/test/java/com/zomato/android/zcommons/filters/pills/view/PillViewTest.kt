/*
 * Drives single pill views and the horizontal pill rail under Robolectric, with a Material-themed
 * context and both init hooks set before each test. Each listener callback that matters appends a
 * tagged entry to one shared list, so a test can assert the exact kind and order of the callbacks
 * its taps caused. A pill is bound through PillData wrapping either a filter item or a rail button
 * state, and taps go through the pill's button. The diff callback test checks content matching on
 * its own, with no view involved.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.filters.data.SearchData
import com.zomato.android.zcommons.filters.pills.data.PillFilterData
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.filters.utils.PillDiffCallback
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.CountDrawable
import com.zomato.ui.atomiclib.uitracking.Trackable
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PillViewTest {

    private lateinit var themed: Context
    /**
     * JUnit builds a new test instance per test method, so the list starts empty each time; an
     * entry pairs a callback kind with its key, id or action, such as "selected:r4".
     */
    private val calls = mutableListOf<String>()

    private val listener = object : PillView.PillListener {
        override fun onActionClicked(actionItemData: ActionItemData, item: FilterObject.FilterItem) {}
        override fun onItemTracked(item: FilterObject.FilterItem) {}
        override fun onLinkClicked(modalKey: String?, trackable: Trackable?) { calls += "link:$modalKey" }
        override fun onGuidedTourRequested(pillButtonReference: WeakReference<View>, guidedTourData: GuidedTourData?) {}
        override fun onItemSelected(item: FilterObject.FilterItem) { calls += "selected:${item.key}" }
        override fun onItemRemoved(item: FilterObject.FilterItem) { calls += "removed:${item.key}" }
        override fun onFilterDialogRequested(dialogData: SearchData.FilterDialogObject) { calls += "dialog:${dialogData.title?.text}" }
        override fun onTooltipShown(anchorView: WeakReference<View>, tooltipData: ZTooltipDataContainer?, id: String?) { calls += "tooltip:$id" }
        override fun onItemAction(s: String?, item: FilterObject.FilterItem?) { calls += "v2modal:$s" }
        override fun onRailActionClicked(actionData: FilterObject.FilterButtonState?, clickActionData: ActionItemData?) {
            calls += "rail:${actionData?.isApplied}:${clickActionData?.actionType}"
        }
    }

    @Before
    fun setUp() {
        // Material components check for a Material theme when they inflate, so the pills get one
        // through this wrapper.
        themed = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        // Both are set before any view is built; the stub communicator and provider return empty
        // or null values, as nothing here reaches the network.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = themed
        })
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {}
            override fun getNetworkKey(): String = ""
            override fun onFilterPillBound() {}
        }, object : ZCommonsInit.Provider {
            override val baseUrl: String? = null
            override val parserConfig: String? = null
        }, null)
    }

    /**
     * Builds a pill and binds it at once, so the returned view already shows the item and sends
     * its taps to the shared listener.
     */
    private fun pill(item: FilterObject.FilterIdentifiable) =
        PillView(themed, listener = listener).apply { setData(PillRenderer.PillData(item)) }

    @Test
    fun filterPillShowsItsTextAndATapSelectsItOrRemovesItOnceApplied() {
        val item = FilterObject.FilterItem(textData = TextData("Rating 4+"), key = "r4")
        val view = pill(item)
        assertTrue(view.pillButton.text.toString().contains("Rating 4+"))

        // The first tap, on an item not yet applied, reports a selection; marking it applied and
        // binding again turns the next tap into a removal.
        view.pillButton.performClick()
        item.isApplied = true
        view.setData(PillRenderer.PillData(item))
        view.pillButton.performClick()

        assertEquals(listOf("selected:r4", "removed:r4"), calls)
        // Binding with isApplied set adds an applied suffix to the button's accessibility
        // description.
        assertTrue(view.pillButton.contentDescription.toString().endsWith(", applied"))
    }

    @Test
    fun aPillsTooltipShowsOnceAfterItsDelayEvenWhenThePillIsBoundAgain() {
        val item = FilterObject.FilterItem(textData = TextData("Veg"), key = "veg", id = "veg", tooltip = ZTooltipDataContainer(id = "tip"))
        // Binding the same item a second time must not queue a second tooltip.
        pill(item).setData(PillRenderer.PillData(item))
        // Nothing fires until the main looper advances, so the tooltip is posted with a delay.
        assertEquals(emptyList<String>(), calls)

        // Advancing the paused main looper by 700 ms runs the delayed post; exactly one entry
        // follows, tagged with the item's id rather than the tooltip's id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(listOf("tooltip:veg"), calls)
    }

    @Test
    fun disabledPillTakesNoTapAndAPillWithADialogOrAModalKeyOpensIt() {
        // The disabled pill adds nothing, which is why the expected list begins with the dialog
        // entry.
        pill(FilterObject.FilterItem(textData = TextData("Veg"), key = "veg", disabled = true)).pillButton.performClick()
        val dialog = SearchData.FilterDialogObject(title = TextData("Cuisines"))
        pill(FilterObject.FilterItem(textData = TextData("Cuisines"), key = "c", bottomSheet = dialog)).pillButton.performClick()
        pill(FilterObject.FilterItem(textData = TextData("Price"), key = "p", parentModelID = "price")).pillButton.performClick()
        pill(FilterObject.FilterItem(textData = TextData("Rating"), key = "r", v2ParentModalID = "rating")).pillButton.performClick()

        // Each route has its own callback: a bottom sheet goes to the dialog request with its
        // title, a parentModelID to the link callback, and a v2ParentModalID to the item action.
        assertEquals(listOf("dialog:Cuisines", "link:price", "v2modal:rating"), calls)
    }

    @Test
    fun toggleRailPillFlipsAndHandsOnItsSelectedThenUnselectedActionAndOtherRailPillsOpenTheirModal() {
        val toggle = FilterObject.FilterButtonState(
            textData = TextData("Offers"), prefixIconColor = null, isToggleButton = true,
            selectedClickAction = ActionItemData("on"), unselectedClickAction = ActionItemData("off")
        )
        val view = pill(toggle)
        // Two taps flip the toggle on, then off; each reports the new applied state together with
        // the selected or unselected click action.
        view.pillButton.performClick()
        view.pillButton.performClick()
        val sort = FilterObject.FilterButtonState(textData = TextData("Sort"), prefixIconColor = null, count = 3, modalKey = "sort")
        val sortView = pill(sort)
        // A rail pill that is not a toggle opens its modal key through the link callback.
        sortView.pillButton.performClick()

        assertEquals(listOf("rail:true:on", "rail:false:off", "link:sort"), calls)
        // A count of 3 puts a count badge in the start compound drawable; a copy with count 0 gets
        // none.
        assertTrue(sortView.pillButton.compoundDrawables[0] is CountDrawable)
        assertFalse(pill(sort.copy(count = 0)).pillButton.compoundDrawables[0] is CountDrawable)
    }

    @Test
    fun diffCallbackMatchesPillsByIdIgnoringCaseAndAlwaysRebindsPillsWithoutAnId() {
        // Items built with only a key, "veg" and "VEG", count as the same content, while an item
        // with neither key nor id never matches even itself, so it is always rebound.
        val diff = PillDiffCallback()
        val a = PillRenderer.PillData(FilterObject.FilterItem(key = "veg"))
        val b = PillRenderer.PillData(FilterObject.FilterItem(key = "VEG"))
        val noId = PillRenderer.PillData(FilterObject.FilterItem())

        assertTrue(diff.isSameContent(a, b))
        assertFalse(diff.isSameContent(noId, noId))
    }

    @Test
    fun railShowsItsPillsAndItsStartPillAndAMultiRailShowsBothRowsWhosePillsTakeTaps() {
        val veg = PillRenderer.PillData(FilterObject.FilterItem(textData = TextData("Veg"), key = "veg"))
        val fast = PillRenderer.PillData(FilterObject.FilterItem(textData = TextData("Fast"), key = "fast"))
        val offers = PillRenderer.PillData(FilterObject.FilterItem(textData = TextData("Offers"), key = "offers"))
        val sort = FilterObject.FilterButtonState(textData = TextData("Sort"), prefixIconColor = null, modalKey = "sort")

        // List pills go into the rail's adapter and the start filter into a separate start pill;
        // with no end filter the end pill stays gone.
        val rail = HorizontalPillView(themed, listener = listener)
        rail.setData(PillFilterData(pillItems = listOf(veg, fast), startFilter = sort))
        assertEquals(2, rail.adapter?.itemCount)
        assertEquals(View.VISIBLE, rail.findViewById<PillView>(R.id.start_pill).visibility)
        assertEquals(View.GONE, rail.findViewById<PillView>(R.id.end_pill).visibility)

        val multi = HorizontalPillView(themed, listener = listener)
        // With section data the rail fills two rows with pill views directly, one row per list:
        // one pill in the primary row and two in the secondary.
        multi.setData(PillFilterData(sectionData = PillFilterData.SectionData(listOf(veg), listOf(fast, offers))))
        val secondary = multi.findViewById<LinearLayout>(R.id.secondary_rail)
        assertEquals(1, multi.findViewById<LinearLayout>(R.id.primary_rail).childCount)
        assertEquals(2, secondary.childCount)
        (secondary.getChildAt(1) as PillView).pillButton.performClick()

        // Tapping the second secondary pill reaches the same listener as a pill in a single-row
        // rail.
        assertEquals(listOf("selected:offers"), calls)
    }
}

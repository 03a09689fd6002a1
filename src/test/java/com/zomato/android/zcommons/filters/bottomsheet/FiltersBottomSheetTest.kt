package com.zomato.android.zcommons.filters.bottomsheet

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R as AppR
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.init.ZCommonsInit
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The filter pills sheet as a host shows it: each group's title and pills, the host's applied
 * filters shown applied, a tap toggling a pill, and Apply handing the applied ids to the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FiltersBottomSheetTest {

    class HostActivity : AppCompatActivity(), FiltersBottomSheetListener {
        val applied = mutableListOf<List<String>>()
        override fun onFiltersApplied(appliedIds: List<String>) {
            applied.add(appliedIds)
        }
    }

    private lateinit var host: HostActivity

    private val container = """
        {"title":{"text":"Cuisine filters"},"filter_type":"checkbox","filter_sections":[
          {"id":"cuisine","title":{"text":"Cuisines"},"filters":[
            {"title":{"text":"North Indian"},"post_key":"{\"cuisine\":\"north\"}"},
            {"title":{"text":"Chinese"},"post_key":"{\"cuisine\":\"chinese\"}"}]},
          {"id":"diet","title":{"text":"Diet"},"filters":[{"title":{"text":"Veg"},"post_key":"{\"diet\":\"veg\"}"},
            {"title":{"text":"Jain"},"post_key":"{\"diet\":\"jain\"}","selected_action_data":{"should_toggle_filter":false}}]}]}
    """

    @Before
    fun setUp() {
        ZCommonsInit.init(object : ZCommonsInit.Communicator {
            override fun log(message: String) {}
            override fun getNetworkKey(): String = ""
            override fun onFilterPillBound() {}
        }, object : ZCommonsInit.Provider {
            override val baseUrl: String? = null
            override val parserConfig: String? = null
        }, null)
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication().apply { setTheme(AppR.style.AppTheme) }
            override val gson: Gson = Gson()
        })
        val controller = Robolectric.buildActivity(HostActivity::class.java)
        controller.get().setTheme(AppR.style.AppTheme)
        host = controller.setup().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(applied: ArrayList<String>): FiltersBottomSheet {
        val sheet = FiltersBottomSheet()
        sheet.arguments = Bundle().apply {
            putSerializable("init_model", GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(container, FilterObject.FilterContainer::class.java))
            putStringArrayList("applied_filters_from_parent", applied)
            putString("KeyCommonsTag", "filters")
        }
        sheet.show(host.supportFragmentManager, "filters")
        idle()
        layout(sheet.requireView())
        return sheet
    }

    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    private fun <T : View> all(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { all(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun pills(sheet: FiltersBottomSheet): Map<String, PillView> =
        all(sheet.requireView(), PillView::class.java).associateBy { it.pillButton.text.toString().removeSuffix("×").trim() }

    @Test
    fun sheetShowsEachGroupsTitleAndItsFiltersAsPillsWithTheHostsAppliedOnesApplied() {
        val sheet = show(arrayListOf("chinese"))

        val texts = all(sheet.requireView(), TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Cuisine filters", "Cuisines", "Diet")))
        val pills = pills(sheet)
        assertEquals(setOf("North Indian", "Chinese", "Veg", "Jain"), pills.keys)
        assertTrue(pills.getValue("Chinese").pillButton.contentDescription.toString().endsWith(", applied"))
        assertFalse(pills.getValue("Veg").pillButton.contentDescription.toString().endsWith(", applied"))
    }

    @Test
    fun tapsToggleThePillsAndApplyHandsTheHostTheAppliedIds() {
        val sheet = show(arrayListOf("chinese"))

        pills(sheet).getValue("Veg").pillButton.performClick()
        idle()
        pills(sheet).getValue("Chinese").pillButton.performClick()
        idle()
        sheet.requireView().findViewById<View>(R.id.submitButton).performClick()
        idle()

        assertEquals(listOf(listOf("veg")), host.applied)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun aFilterWhoseSelectActionSaysNotToToggleStaysUnappliedAndClearAllCloses() {
        val sheet = show(arrayListOf("chinese"))

        pills(sheet).getValue("Jain").pillButton.performClick()
        idle()
        assertFalse(pills(sheet).getValue("Jain").pillButton.contentDescription.toString().endsWith(", applied"))
        sheet.requireView().findViewById<View>(R.id.submitButton).performClick()
        idle()
        assertEquals(listOf(listOf("chinese")), host.applied)

        val second = show(arrayListOf("chinese"))
        second.requireView().findViewById<View>(R.id.clearAll).performClick()
        idle()
        assertFalse(second.isAdded)
    }
}

/*
 * Tests how the base search filter model keeps its set of applied keys, through a subclass that
 * records which items were touched, which click actions were passed on and how often filters
 * changed.
 */
package com.zomato.android.zcommons.filters.viewmodels

import android.app.Application
import android.view.View
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.data.GuidedTourData
import com.zomato.android.zcommons.v2_filters.data.FiltersV2DialogObject
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.Trackable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/**
 * A search screen's filter model: a pill tap applies its key, a removal drops it unless the pill
 * has its own click action, and a filter sheet's answer removes before it applies.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseSearchFilterViewModelTest {

    /**
     * Only three hooks record anything; the rest are empty, so the base model's own logic is what
     * gets exercised.
     */
    private class Model : BaseSearchFilterViewModel() {
        val touched = mutableListOf<String?>()
        val clickActions = mutableListOf<String?>()
        var changes = 0
        override fun onDialogKeyChanged(key: String?) {}
        override fun onV2DialogChanged(modalData: FiltersV2DialogObject?) {}
        override fun onFilterItemTouched(item: FilterObject.FilterItem) { touched.add(item.key) }
        override fun onFilterItemPicked(item: FilterObject.FilterItem) {}
        override fun onItemTracked(item: FilterObject.FilterItem) {}
        override fun onGuidedTourRequested(pillButtonReference: WeakReference<View>, guidedTourData: GuidedTourData?) {}
        override fun onItemClickAction(data: FilterObject.FilterItem) { clickActions.add(data.key) }
        override fun onFiltersChanged() { changes++ }
    }

    @Test
    fun aPillTapAppliesItsKeyAndARemovalDropsIt() {
        val model = Model()
        model.onItemSelected(FilterObject.FilterItem(key = "veg"))
        model.onItemSelected(FilterObject.FilterItem(key = "fast"))
        assertEquals(setOf("veg", "fast"), model.getAppliedKeys())
        model.onItemRemoved(FilterObject.FilterItem(key = "fast"))
        assertEquals(setOf("veg"), model.getAppliedKeys())
        // The removal also counts as a touch, so "fast" appears twice.
        assertEquals(listOf("veg", "fast", "fast"), model.touched)
        // One change for each call that altered the applied keys: two selections and one removal.
        assertEquals(3, model.changes)
    }

    @Test
    fun aPillWithoutAKeyIsTouchedButNotApplied() {
        val model = Model()
        model.onItemSelected(FilterObject.FilterItem(key = ""))
        assertEquals(emptySet<String>(), model.getAppliedKeys())
        assertEquals(listOf(""), model.touched)
        // An empty key is touched but alters nothing, so no filters-changed call follows.
        assertEquals(0, model.changes)
    }

    @Test
    fun removingAPillWithAClickActionHandsItOnAndKeepsItsKey() {
        val model = Model()
        model.onItemSelected(FilterObject.FilterItem(key = "veg"))
        // The removed item carries a click action, so the model hands it to onItemClickAction and
        // keeps "veg".
        model.onItemRemoved(FilterObject.FilterItem(key = "veg", clickAction = ActionItemData("open_sheet")))
        assertEquals(setOf("veg"), model.getAppliedKeys())
        assertEquals(listOf("veg"), model.clickActions)
    }

    @Test
    fun aSheetsAnswerRemovesBeforeItApplies() {
        val model = Model()
        model.onItemSelected(FilterObject.FilterItem(key = "veg"))
        // The first set is applied and the second removed; "veg" is in both and survives only
        // because removal runs first, giving {} and then {veg, rating}.
        model.onFiltersApplied(setOf("veg", "rating"), setOf("veg", "fast"), emptyMap(), null)
        assertEquals(setOf("veg", "rating"), model.getAppliedKeys())
    }
}

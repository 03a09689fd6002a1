/*
 * Checks the selection state of the filter chips that OrderFilterConfigs builds from order types.
 * The first chip starts selected, applying a chosen type selects only its chip, and applying with
 * false clears every chip.
 */
package app.orderlisting

import org.robolectric.RuntimeEnvironment
import app.base.BaseViewModel
import app.filterorder.FilterOrderWidgetConfig
import app.model2.OrderType
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderFilterConfigsTest {

    private val filters = OrderFilterConfigs(MainScope())
    private val owner = BaseViewModel<Any, Any>(RuntimeEnvironment.getApplication())
    private val types = listOf(OrderType("ALL", "All"), OrderType("PENDING", "Pending"), OrderType("PAID", "Paid"))

    /**
     * Lists isSelected for each chip in order, so each assert checks the whole pattern at once.
     */
    private fun selected(configs: Collection<Any>) =
        configs.map { (it as FilterOrderWidgetConfig).isSelected() }

    @Test
    fun theFirstFilterStartsSelectedAndAChosenFilterReplacesIt() {
        val chips = filters.createFilterConfigs(types, owner)
        assertEquals(listOf(true, false, false), selected(chips))

        // A new OrderType with the same key and label as the second one; the test expects it to
        // pick that chip.
        val afterPick = filters.applyFilter(chips.toList(), OrderType("PENDING", "Pending"), true)
        assertEquals(listOf(false, true, false), selected(afterPick))
    }

    @Test
    fun deselectingAFilterLeavesNoChipSelected() {
        val chips = filters.createFilterConfigs(types, owner)
        // false is applied to the chip that was selected.
        val afterClear = filters.applyFilter(chips.toList(), OrderType("ALL", "All"), false)
        assertEquals(listOf(false, false, false), selected(afterClear))
    }
}

/*
 * Checks ZTooltipDataContainer.fromTooltip. It copies the tooltip id, keeps the same
 * BaseTooltipData instance rather than a copy, switches its anchor on and sets its layout padding
 * from AtomicConstants. A tooltip without data still yields a container.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.Gson
import com.zomato.ui.atomiclib.AtomicConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTooltipDataContainerTest {

    @Test
    fun aTooltipIsWrappedWithItsAnchorShownAndItsContentPadded() {
        val tooltip = Gson().fromJson("""{"id":"t1","data":{}}""", ToolTipData::class.java)
        val container = ZTooltipDataContainer.fromTooltip(tooltip)
        assertEquals("t1", container.id)
        val data = container.tooltipData?.data as BaseTooltipData
        // assertSame proves fromTooltip edits the parsed data object in place, so anything still
        // holding the ToolTipData also sees the anchor and padding changes.
        assertSame(tooltip.getData(), data)
        assertEquals(true, data.getShowAnchor())
        assertEquals(AtomicConstants.tooltipHorizontalPadding, data.getLayoutConfig().paddingStart)
        assertEquals(AtomicConstants.tooltipVerticalPadding, data.getLayoutConfig().paddingBottom)
    }

    @Test
    fun aTooltipWithoutDataStillGivesAContainer() {
        val container = ZTooltipDataContainer.fromTooltip(ToolTipData(id = "t2"))
        assertEquals("t2", container.id)
        assertNull(container.tooltipData?.data)
    }
}

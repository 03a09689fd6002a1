/*
 * Checks ZTvSwitch, a two-sided text switch. setData fills the left and right texts from
 * SwitchData, defaultSelection picks the side selected at first, and clicks move the selection.
 * The listener is set before setData, and the test expects it to record nothing for the initial
 * selection and one entry for each real change.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SwitchData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTvSwitchTest {

    @Test
    fun theSwitchShowsBothTextsStartsOnTheGivenSideAndReportsOnlyChanges() {
        val picked = mutableListOf<Int>()
        val view = ZTvSwitch(RuntimeEnvironment.getApplication())
        view.setZTvSwitchInteraction(object : ZTvSwitch.OnSwitchListener {
            override fun onSwitchSelected(position: Int) { picked.add(position) }
        })
        // defaultSelection 1 selects the right text, and index 0 is the left one.
        view.setData(SwitchData(listOf(TextData("Veg"), TextData("All")), defaultSelection = 1))
        val left = view.findViewById<ZTextView>(R.id.left_text_view)
        val right = view.findViewById<ZTextView>(R.id.right_text_view)

        assertEquals("Veg", left.text.toString())
        assertEquals("All", right.text.toString())
        assertTrue(right.isSelected)
        assertFalse(left.isSelected)

        // Two clicks on the left side: the first changes the selection and reports 0, the second
        // hits the side already selected and must report nothing, so picked stays [0].
        left.performClick()
        left.performClick()
        assertTrue(left.isSelected)
        assertFalse(right.isSelected)
        assertEquals(listOf(0), picked)
    }
}

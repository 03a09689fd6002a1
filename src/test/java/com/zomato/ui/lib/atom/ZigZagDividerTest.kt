/*
 * Checks ZigZagDivider's dividerPosition: 1 when it is built without attributes, and the
 * attribute's value when a layout gives one.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZigZagDividerTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theZigZagRunsAlongTheTopUnlessTheLayoutNamesAnotherEdge() {
        assertEquals(1, ZigZagDivider(context).dividerPosition)

        // Robolectric builds an AttributeSet as if the view came from a layout with
        // dividerPosition set to 3.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.dividerPosition, "3").build()
        assertEquals(3, ZigZagDivider(context, attrs).dividerPosition)
    }
}

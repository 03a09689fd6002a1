/*
 * Lays out three 100-pixel-wide children in a 300-pixel FlowLayout with 20 pixels of padding on
 * each side, then checks where the row wraps and how tall the layout measures.
 */
package com.zomato.ui.atomiclib.molecules

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowLayoutTest {

    @Test
    fun aChildThatReachesTheEndPaddingMovesToTheNextRow() {
        val context = RuntimeEnvironment.getApplication()
        val flow = FlowLayout(context)
        flow.setPadding(20, 0, 20, 0)
        val children = List(3) { View(context).also { flow.addView(it, FlowLayout.LayoutParams(100, 50)) } }
        flow.measure(
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        flow.layout(0, 0, 300, flow.measuredHeight)

        // The first child spans 20 to 120 and the second 120 to 220. The third would end at 320,
        // past the 280 limit, so it starts a second row at left 20, top 50. Two 50-pixel rows give
        // a height of 100.
        assertEquals(100, flow.measuredHeight)
        assertEquals(20, children[2].left)
        assertEquals(50, children[2].top)
    }
}

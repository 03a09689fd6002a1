/*
 * Checks HPAddToCartViewV3 in its INITIAL state. A CTA whose text is "+" shows that text in
 * tvAddMore and hides the add icon. Tapping the text reports the shown state through
 * counterUpdate.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import android.widget.TextView
import app.model2.CTA
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPAddToCartViewV3Test {

    @Test
    fun aPlusCtaShowsItsTextWithoutTheAddIconAndATapReportsTheShownState() {
        val view = HPAddToCartViewV3(RuntimeEnvironment.getApplication())
        var tapped: HPAddToCartViewV3.State? = null
        view.counterUpdate = { tapped = it }
        // The CTA text "+" is the case in which ivAdd must be GONE.
        val state = HPAddToCartViewV3.State.INITIAL(CTA(text = "+", textColor = "#EF4F5F", bgColor = "#FFFFFF"))

        view.setState(state)

        val text = view.findViewById<TextView>(R.id.tvAddMore)
        assertEquals("+", text.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.ivAdd).visibility)
        text.performClick()
        // assertSame: the callback receives the very state object passed to setState, not an equal
        // one.
        assertSame(state, tapped)
    }
}

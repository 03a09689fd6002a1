/*
 * Checks the outline that RoundedOutlineProvider with radius 24 gives a 300 by 200 view laid out
 * at the origin.
 */
package com.elsavo.app.v2.popup

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RoundedOutlineProviderTest {

    @Test
    fun aPopupOutlineRunsPastTheBottomSoThatOnlyTheTopCornersAreRound() {
        val view = View(RuntimeEnvironment.getApplication())
        view.layout(0, 0, 300, 200)
        val outline = Outline()

        RoundedOutlineProvider(24f).getOutline(view, outline)

        val rect = Rect()
        outline.getRect(rect)
        // The bottom edge is 200 + 24 = 224, so the rounded bottom corners fall below the view,
        // leaving only the top two round.
        assertEquals(Rect(0, 0, 300, 224), rect)
        assertEquals(24f, outline.radius)
    }
}

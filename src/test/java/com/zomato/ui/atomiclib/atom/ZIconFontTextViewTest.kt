/*
 * Sends synthetic touches to ZIconFontTextView to check press feedback. With
 * iconFontTextViewTouchFeedback set in the attributes, the text colour darkens on ACTION_DOWN and
 * returns to the base colour on ACTION_UP, which also fires the click. Without the attribute the
 * colour holds, and the shadow colour stays transparent until setShadowOnIconfont(true).
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import com.zomato.ui.atomiclib.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZIconFontTextViewTest {

    /**
     * Channels in the middle of the range, so a darker shade can lower red and blue.
     */
    private val base = Color.rgb(40, 120, 200)

    private fun touch(view: ZIconFontTextView, action: Int) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are equal, at position (1, 1) with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0))
    }

    @Test
    fun anIconWithTouchFeedbackDarkensWhilePressedAndClicksOnRelease() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.iconFontTextViewTouchFeedback, "true")
            .build()
        val view = ZIconFontTextView(RuntimeEnvironment.getApplication(), attrs)
        var clicks = 0
        view.setOnClickListener { clicks++ }
        view.setTextColor(base)

        touch(view, MotionEvent.ACTION_DOWN)
        val pressed = view.currentTextColor
        assertNotEquals(base, pressed)
        // Red and blue must both drop, so the pressed colour is darker, not just different.
        assertTrue(Color.red(pressed) < Color.red(base) && Color.blue(pressed) < Color.blue(base))

        touch(view, MotionEvent.ACTION_UP)
        // The release restores exactly the base colour set before the press.
        assertEquals(base, view.currentTextColor)
        assertEquals(1, clicks)
    }

    @Test
    fun anIconWithoutTouchFeedbackKeepsItsColourAndHasNoShadowColour() {
        val view = ZIconFontTextView(RuntimeEnvironment.getApplication())
        view.setTextColor(base)
        touch(view, MotionEvent.ACTION_DOWN)
        assertEquals(base, view.currentTextColor)
        assertFalse(view.shadowOnIconFont)
        assertEquals(Color.TRANSPARENT, view.shadowColor)
        view.setShadowOnIconfont(true)
        // Turning the shadow on replaces the transparent shadow colour with a fixed one.
        assertEquals(0x33000000, view.shadowColor)
    }
}

/*
 * Robolectric tests that start the full-page express pop-up with a JSON extra and check four
 * things: its button's delayed appearance, its timed close, its click action, and its handling of
 * a border colour with no leading hash. Each test builds its activity through open. Time then
 * advances by idling the paused main looper, so delays run only when the test asks for them.
 */
package com.elsavo.app.v2.popup

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The full-page express pop-up: its button shown after its delay, its timer closing it, its button's action opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPFullPageExpressActivityTest {

    @Test
    fun theButtonShowsAfterItsDelayAndTheTimerClosesThePopup() {
        val activity = open(1000)
        val cta = activity.findViewById<TextView>(R.id.primaryCta)
        assertEquals("Order now", cta.text.toString())
        assertEquals(View.GONE, cta.visibility)
        assertFalse(activity.isFinishing)

        // 1100 ms passes the 1000 ms CTAVisibleMillis given to open, so the delayed show has run.
        // By the same time the timer has finished the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(View.VISIBLE, cta.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.closeButton).visibility)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theButtonOpensItsActionAndStopsTheTimer() {
        // A 5000 ms delay leaves enough room to click before the timer would fire.
        val activity = open(5000)
        activity.findViewById<View>(R.id.primaryCta).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(shadowOf(activity).nextStartedActivity)

        // 6000 ms runs past the 5000 ms timer, so the activity not finishing shows that the click
        // stopped the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aBorderColourWithoutItsHashFallsBackAndThePopupStillShows() {
        // The fragment is spliced into the CTA object ahead of Text, giving "BorderColor":"EF4F5F"
        // with no leading hash.
        val activity = open(1000, "\"BorderColor\":\"EF4F5F\",")
        assertEquals("Order now", activity.findViewById<TextView>(R.id.primaryCta).text.toString())
    }

    /**
     * By default border is empty, so the CTA carries only its text, a background colour with alpha
     * 0.9 and a CART action.
     */
    private fun open(visibleMillis: Long, border: String = ""): HPFullPageExpressActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPFullPageExpressActivity::class.java)
            .putExtra("full_page_express_data", "{\"CTA\":{$border\"Text\":\"Order now\",\"BgColor\":\"#EF4F5F\",\"BgColorAlpha\":0.9," +
                "\"Action\":{\"ActionType\":\"CART\"}},\"CTAVisibleMillis\":$visibleMillis}")
        val controller = Robolectric.buildActivity(HPFullPageExpressActivity::class.java, intent)
        // The theme is set on the not-yet-created activity because setup runs onCreate, which
        // inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }
}

/*
 * Tests MelneRenActivity, which starts with a JSON modal in its modal_data extra and shows it as a
 * DialogFragment tagged MelneRenPopup. Buttons are found by their visible text in the dialog
 * window's view tree. The tests check that the button with a CALL action starts a dial intent, and
 * that the screen is finishing once the looper has advanced 250 ms after a click. They also check
 * that without the extra no popup is added and the screen stays open.
 */
package com.elsavo.app.v2.modal

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evdara.app.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.evdara.app.AppHostRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(AppHostRunner::class)
class MelneRenActivityTest {

    /**
     * The first CTA has no Action, and the second carries a CALL action with a phone number.
     */
    private val modal = "{\"Heading\":\"Order on hold\",\"Message\":\"Call us to release it\"," +
        "\"CTAs\":[{\"Text\":\"Later\"},{\"Text\":\"Call now\",\"Action\":{\"ActionType\":\"CALL\"," +
        "\"ActionData\":{\"PhoneNumber\":\"18001234567\"}}}]}"

    private fun open() = Robolectric.buildActivity(
        MelneRenActivity::class.java, Intent().putExtra("modal_data", modal)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun theModalsSecondButtonRunsItsActionAndTheScreenClosesAfterIt() {
        val screen = open()
        val popup = screen.supportFragmentManager.findFragmentByTag("MelneRenPopup") as DialogFragment
        val root = popup.requireDialog().window!!.decorView
        assertTrue(texts(root).contains("Order on hold"))

        viewWithText(root, "Call now").performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:18001234567", dial.data.toString())
        // The close is delayed: right after the click the screen is still open, and after 250 ms
        // of looper time it is finishing.
        assertFalse(screen.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theFirstButtonOnlyClosesAndNoDataOpensNothing() {
        val screen = open()
        val root = (screen.supportFragmentManager.findFragmentByTag("MelneRenPopup") as DialogFragment)
            .requireDialog().window!!.decorView
        viewWithText(root, "Later").performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        assertTrue(screen.isFinishing)
        // The CTA without an Action starts no activity.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        // Without modal_data no popup is added, and the activity does not finish on its own.
        val empty = Robolectric.buildActivity(MelneRenActivity::class.java).setup().get()
        assertEquals(null, empty.supportFragmentManager.findFragmentByTag("MelneRenPopup"))
        assertFalse(empty.isFinishing)
    }

    private fun viewWithText(view: View, text: String): View = find(view, text) ?: throw AssertionError("no $text")

    /**
     * Searches depth-first in child order and returns the first visible TextView whose text
     * matches exactly; a matching view that is invisible or gone is skipped.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text && view.visibility == View.VISIBLE -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}

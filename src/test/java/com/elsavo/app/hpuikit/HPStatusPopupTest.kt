/*
 * Opens HPStatusPopup through its show helper with an HTML description. The test checks the
 * heading, the description reduced to its text and the animation view hidden without a URL. A tap
 * on the close button calls the primary callback once and removes the fragment. A second test
 * shows two popups in a row and checks that only the second remains, with its null heading hidden.
 */
package com.elsavo.app.hpuikit

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPStatusPopupTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Idles after show so the popup is added before the test reads it; onPrimary defaults to doing
     * nothing.
     */
    private fun show(activity: AppCompatActivity, heading: String?, onPrimary: () -> Unit = {}) {
        HPStatusPopup.show(
            activity, backgroundAnimationUrl = null, backgroundImageUrl = null, headerImageUrl = null,
            heading = heading, description = "Delivered <b>today</b>",
            onPrimaryClick = onPrimary, onSecondaryClick = null
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun statusPopupShowsItsHeadingAndHtmlDescriptionAndClosesOnTheCloseButton() {
        val activity = activity()
        var closed = 0
        show(activity, heading = "Order placed") { closed++ }

        val popup = activity.supportFragmentManager.findFragmentByTag("HPStatusPopUp") as HPStatusPopup
        val root = popup.requireView()
        assertEquals("Order placed", root.findViewById<TextView>(R.id.titleHtv).text.toString())
        assertEquals("Delivered today", root.findViewById<TextView>(R.id.descriptionHtv).text.toString())
        assertEquals(View.GONE, root.findViewById<View>(R.id.animationView).visibility)

        // The close button is what reaches onPrimaryClick here, and the fragment is only gone
        // after the next idle.
        root.findViewById<View>(R.id.closeButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closed)
        assertNull(activity.supportFragmentManager.findFragmentByTag("HPStatusPopUp"))
    }

    @Test
    fun aSecondStatusReplacesTheFirstAndANullHeadingIsHidden() {
        val activity = activity()
        show(activity, heading = "First")
        // The second show comes straight after the first; the one popup left has the hidden title,
        // so it is the second.
        show(activity, heading = null)

        val popups = activity.supportFragmentManager.fragments.filterIsInstance<HPStatusPopup>()
        assertEquals(1, popups.size)
        assertTrue(popups[0].requireView().findViewById<View>(R.id.titleHtv).visibility == View.GONE)
    }
}

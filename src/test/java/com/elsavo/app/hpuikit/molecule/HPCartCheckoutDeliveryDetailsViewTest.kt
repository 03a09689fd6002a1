/*
 * Checks HPCartCheckoutDeliveryDetailsView. Its footer CTA is disabled before any status is set. A
 * Ready status fills the price and right-hand text, sets the CTA label and hides the loading bar.
 * A click on the footer then hands that same Ready state to onStatusUpdate.
 */
package com.elsavo.app.hpuikit.molecule

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPCartCheckoutDeliveryDetailsViewTest {

    @Test
    fun readyStateShowsTheAmountAndHandsOnTheCtaClick() {
        val view = HPCartCheckoutDeliveryDetailsView(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        val cta = view.findViewById<View>(R.id.footer_layout)
        // Before setStatus the footer is disabled.
        assertFalse(cta.isEnabled)

        val updates = mutableListOf<DeliveryDetailsState>()
        view.onStatusUpdate = { updates.add(it) }
        // The last argument is null. Of the three strings, the first lands in price_text and the
        // third in right_icon.
        val ready = DeliveryDetailsState.Ready("₹1,240", "Delivery", "Free", null)
        view.setStatus(ready)

        assertEquals("₹1,240", view.findViewById<TextView>(R.id.price_text).text.toString())
        // The CTA label is not among Ready's arguments; the view supplies it itself.
        assertEquals("Continue to Payment", view.findViewById<TextView>(R.id.discount_text).text.toString())
        assertEquals("Free", view.findViewById<TextView>(R.id.right_icon).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.loading_bar).visibility)
        cta.performClick()
        // Exactly one update, equal to the Ready state, shows that a single click forwards the
        // current status once.
        assertEquals(listOf<DeliveryDetailsState>(ready), updates)
    }
}

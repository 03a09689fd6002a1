/*
 * Three Robolectric checks of order-money screens with no server involved. The payment details
 * activity is built from a POJO passed as an intent extra and read back through its text views.
 * The refund journey popup and the media picker dialog are both shown on a plain AppCompat host.
 * The looper is idled so the fragment transactions commit, then their views are inspected or
 * clicked. The refund popup is fed a JSON string, while the media picker reports choices through a
 * listener that the test records.
 */
package com.elsavo.app.v2.paymentdetails

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.orderdetails.RefundJourneyPopup
import com.elsavo.app.v2.orderdetails.welvelia.HPMediaPickerDialog
import com.evdara.app.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The order's payment break-up, the refund's steps and the media source pick. */
@RunWith(AppHostRunner::class)
class OrderMoneyScreensTest {

    @Test
    fun thePaymentDetailsShowTheBreakUpAndItsTotal() {
        // Arguments are positional, with the order id first and the status strings last. The
        // assertions below use the id, the first amount and the computed total.
        val data = ZaltaVanDetailsActivityV2.PaymentDetailsPOJO("ORD-9", 100.0, 250.5, 50.0, 20.0, "Delivered", "Paid")
        val screen = Robolectric.buildActivity(
            ZaltaVanDetailsActivityV2::class.java, Intent().putExtra("payment_details_data", data)
        ).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()
        assertEquals("ORD-9", text(com.evdara.app.R.id.subHeaderTextHptv))
        // The wallet amount shows without decimals ("₹100"), while the total below shows two
        // ("₹400.50").
        assertEquals("₹100", text(com.evdara.app.R.id.walletValueHtv))
        assertEquals("₹400.50", text(com.evdara.app.R.id.totalValueHtv))
        // With status strings supplied, the payment status view must be shown.
        assertEquals(View.VISIBLE, screen.findViewById<View>(com.evdara.app.R.id.paymentStatusHppsv).visibility)
    }

    @Test
    fun theRefundJourneyShowsItsStepsAndCopiesTheFootersValue() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The popup's views are inflated from this host, so its theme is set before showing.
        host.setTheme(com.evdara.app.R.style.AppTheme)
        RefundJourneyPopup.newInstance(REFUND).show(host.supportFragmentManager, RefundJourneyPopup.TAG)
        // show only schedules a fragment transaction. Idling the looper commits it and creates the
        // view read below.
        shadowOf(Looper.getMainLooper()).idle()
        val root = (host.supportFragmentManager.findFragmentByTag(RefundJourneyPopup.TAG) as RefundJourneyPopup).requireView()
        assertEquals("Refund on its way", root.findViewById<TextView>(com.evdara.app.R.id.tvHeading).text.toString())
        val steps = root.findViewById<LinearLayout>(com.evdara.app.R.id.llDetailsContainer)
        // Each Details entry in REFUND becomes one step row, so two entries give two rows.
        assertEquals(2, steps.childCount)
        // The first step row hides its top connector line; INVISIBLE keeps the row's layout space.
        assertEquals(View.INVISIBLE, steps.getChildAt(0).findViewById<View>(com.evdara.app.R.id.viewTopLine).visibility)

        root.findViewById<View>(com.evdara.app.R.id.ivCopy).performClick()
        val clipboard = host.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy icon puts the footer's Value, not its Label, on the clipboard.
        assertEquals("UTR-77", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun theMediaPickerHandsTheOptionPickedAndCloses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.setTheme(com.evdara.app.R.style.AppTheme)
        val picked = mutableListOf<String>()
        val dialog = HPMediaPickerDialog.newInstance(object : HPMediaPickerDialog.MediaPickerListener {
            override fun onFirstOption() { picked += "camera" }
            override fun onSecondOption() { picked += "gallery" }
        })
        dialog.show(host.supportFragmentManager, HPMediaPickerDialog.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // The second option maps to onSecondOption, recorded here as "gallery".
        dialog.requireView().findViewById<View>(com.evdara.app.R.id.secondOptionButton).performClick()
        // Advancing 500 ms lets any delayed dismissal run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Exactly one callback must fire; onFirstOption must not also run.
        assertEquals(listOf("gallery"), picked)
        assertFalse(dialog.isAdded)
    }

    private companion object {
        /**
         * Two detail steps and a footer whose Value is the text expected on the clipboard.
         */
        const val REFUND = "{\"Heading\":\"Refund on its way\",\"Details\":[{\"Text\":\"Approved\",\"Value\":\"1 Dec\"}," +
            "{\"Text\":\"Sent to bank\",\"Value\":\"2 Dec\"}],\"Footer\":{\"Label\":\"UTR\",\"Value\":\"UTR-77\"}}"
    }
}

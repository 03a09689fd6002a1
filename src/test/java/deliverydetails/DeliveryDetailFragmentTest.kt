/*
 * Opens DeliveryDetailFragment in a FragmentActivity with an order's JSON under the
 * intent_hp_order_details argument, then checks its binding. The checks cover the header, OTP and
 * payment status views, one list row per history step, a step's CTA starting
 * HPOrderDetailsActivityV3, and the close image finishing the activity. List rows fill in later
 * than the views above, so those tests poll with awaitTrue.
 */
package deliverydetails

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elsavo.app.v2.orderdetails.HPOrderDetailsActivityV3
import com.evdara.app.AppHostRunner
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DeliveryDetailFragmentTest {

    /**
     * commitNow attaches the fragment synchronously. Idling the main looper then runs work posted
     * during startup before any test reads the binding.
     */
    private fun open(orderJson: String): Pair<FragmentActivity, DeliveryDetailFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DeliveryDetailFragment().apply {
            arguments = Bundle().apply { putString("intent_hp_order_details", orderJson) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theOrderHandedInShowsItsHeaderOtpPaymentStatusAndOneRowPerDeliveryStep() {
        val (_, fragment) = open(
            """{"OrderNo":"HP-1001","PaymentStatus":"Paid",
               "Header":{"ArrivalTimeStr":"Arriving by 6 pm","OtpStr":"OTP <b>4321</b>"},
               "OrderStatusHistory":[{"Status":"Packed","IsComplete":true},{"Status":"Out for delivery","IsComplete":false}]}"""
        )
        val binding = fragment.binding
        // The header text is fixed to Delivery details, while the sub header shows OrderNo.
        assertEquals("Delivery details", binding.headerTextHptv.text.toString())
        assertEquals("HP-1001", binding.subHeaderTextHptv.text.toString())
        assertEquals("Arriving by 6 pm", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        // OtpStr holds HTML; the bold tag is rendered rather than shown, so the text reads OTP
        // 4321.
        assertEquals("OTP 4321", binding.icon.text.toString())
        assertEquals(View.VISIBLE, binding.icon.visibility)
        assertEquals(View.VISIBLE, binding.paymentStatusHppsv.visibility)
        val rows = binding.recyclerView.adapter!!
        // The adapter fills after the fragment starts, so its count is polled. Two
        // OrderStatusHistory entries give two rows.
        awaitTrue { rows.itemCount == 2 }
        assertEquals(2, rows.itemCount)
    }

    @Test
    fun aStepsCtaOpensTheActionItCarries() {
        val (activity, fragment) = open(
            """{"OrderNo":"HP-1003","OrderStatusHistory":[{"Status":"Delivered","IsComplete":true,
               "DeliveryData":{"CTA":{"Text":"See order","Action":{"ActionType":"ORDER","ActionData":{"OrderNumber":"HP-1003"}}}}}]}"""
        )
        val list = fragment.binding.recyclerView
        var cta: View? = null
        awaitTrue {
            // Measuring and laying out the list at a fixed 1080 by 1920 px makes RecyclerView
            // create and bind its item views in the test. Repeating this on each poll picks up
            // rows that arrive later.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            cta = findText(list, "See order")
            cta != null
        }
        // The step's Action of type ORDER must start HPOrderDetailsActivityV3 with the OrderNumber
        // extra, read here from the shadow activity's next started intent.
        cta!!.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(HPOrderDetailsActivityV3::class.java.name, opened.component?.className)
        assertEquals("HP-1003", opened.getStringExtra("OrderNumber"))
    }

    /**
     * Depth first, returns the first TextView whose text equals the given text exactly, or null.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Tries the check up to 200 times, sleeping 5 ms and advancing the main looper by 20 ms
     * between tries. It returns quietly on timeout, so the caller's own assertions report the
     * failure.
     */
    private fun awaitTrue(check: () -> Boolean) {
        repeat(200) {
            if (check()) return
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun anOrderWithNoArrivalOtpOrKnownPaymentStatusHidesThoseViewsAndCloseFinishesTheScreen() {
        // No Header and a PaymentStatus of Unknown leave the title, OTP and payment status views
        // all GONE.
        val (activity, fragment) = open("""{"OrderNo":"HP-1002","PaymentStatus":"Unknown"}""")
        val binding = fragment.binding
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.icon.visibility)
        assertEquals(View.GONE, binding.paymentStatusHppsv.visibility)
        // The image view acts as the close control: a click finishes the activity.
        binding.image.performClick()
        assertTrue(activity.isFinishing)
    }
}

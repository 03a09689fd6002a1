package deliverydetails

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class DeliveryDetailFragmentTest {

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
        assertEquals("Delivery details", binding.headerTextHptv.text.toString())
        assertEquals("HP-1001", binding.subHeaderTextHptv.text.toString())
        assertEquals("Arriving by 6 pm", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals("OTP 4321", binding.icon.text.toString())
        assertEquals(View.VISIBLE, binding.icon.visibility)
        assertEquals(View.VISIBLE, binding.paymentStatusHppsv.visibility)
        val rows = binding.recyclerView.adapter!!
        repeat(200) {
            if (rows.itemCount == 2) return@repeat
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, rows.itemCount)
    }

    @Test
    fun anOrderWithNoArrivalOtpOrKnownPaymentStatusHidesThoseViewsAndCloseFinishesTheScreen() {
        val (activity, fragment) = open("""{"OrderNo":"HP-1002","PaymentStatus":"Unknown"}""")
        val binding = fragment.binding
        assertEquals(View.GONE, binding.titleText.visibility)
        assertEquals(View.GONE, binding.icon.visibility)
        assertEquals(View.GONE, binding.paymentStatusHppsv.visibility)
        binding.image.performClick()
        assertTrue(activity.isFinishing)
    }
}

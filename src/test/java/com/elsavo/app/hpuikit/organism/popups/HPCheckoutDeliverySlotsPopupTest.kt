package com.elsavo.app.hpuikit.organism.popups

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.elsavo.app.hpuikit.databinding.CheckoutDeliverySlotsPopupBinding
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPCheckoutDeliverySlotsPopupTest {

    @Test
    fun tappingASlotClosesThePopupAndConfirmsThatSlotWithThePackageAndSource() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val confirmed = mutableListOf<Triple<Int?, Long?, String?>>()

        HPCheckoutDeliverySlotsPopup.show(
            activity, header = "Select delivery slot", selectedDeliverySlotId = 11, selectedDeliveryPackageId = 7L,
            deliveryTimeSlots = arrayListOf(
                HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup(id = 11, timeSlot = "9 - 11 AM"),
                HPCheckoutDeliverySlotsPopup.DeliveryTimeV2Popup(id = 12, timeSlot = "2 - 4 PM")
            ),
            deliveryMessage = "", deliveryNudgeMessage = HPCheckoutDeliverySlotsPopup.TagPopup(text = "Free delivery"),
            deliveryMessagePopupSource = "checkout", isCloseEnabled = false, showClose = true, isCancelable = false,
            onConfirm = { slot, pkg, source -> confirmed += Triple(slot, pkg, source) }, onClose = null, onDismiss = null
        )
        shadowOf(Looper.getMainLooper()).idle()

        val popup = activity.supportFragmentManager.findFragmentByTag(HPCheckoutDeliverySlotsPopup.tag()) as HPCheckoutDeliverySlotsPopup
        val binding = DataBindingUtil.getBinding<CheckoutDeliverySlotsPopupBinding>(popup.requireView())!!
        assertEquals("Select delivery slot", binding.headerTv.text.toString())
        assertEquals("Free delivery", binding.nudgeTextItv.text.toString())
        assertEquals(View.GONE, binding.deliveryMessageItv.visibility)

        val list = binding.deliverySlotsRv
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.childCount)
        list.getChildAt(1).findViewById<View>(R.id.radioButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Triple<Int?, Long?, String?>(12, 7L, "checkout")), confirmed)
        assertNull(activity.supportFragmentManager.findFragmentByTag(HPCheckoutDeliverySlotsPopup.tag()))
    }
}

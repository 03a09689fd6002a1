/*
 * Checks GarreLiaSlotsPopup as showDeliverySlotsPopup opens it. The header text shows, a null
 * sub-header line hides its view, and the cancel button is hidden even though cancelCtaText is
 * given. The OK button stays disabled until a slot row in the RecyclerView is tapped. Tapping OK
 * then passes that slot's text to onOkClick.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ProductListBinding
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GarreLiaSlotsPopupTest {

    @Test
    fun confirmStaysDisabledUntilASlotIsChosenAndThenReportsThatSlot() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val chosen = mutableListOf<String>()

        GarreLiaSlotsPopup.showDeliverySlotsPopup(
            activity, header = "Choose a delivery slot", iconDrawable = null, icon = null,
            subHeader = "Tomorrow", subHeaderOne = null, subHeaderTwo = null,
            deliveryTimings = arrayListOf("9 - 11 AM", "2 - 4 PM"), isSoftUpdate = false,
            okCtaText = "Confirm", cancelCtaText = "Later", onOkClick = { chosen += it }
        )
        shadowOf(Looper.getMainLooper()).idle()

        // The fragment's tag comes from getLogTag().
        val popup = activity.supportFragmentManager.findFragmentByTag(GarreLiaSlotsPopup.getLogTag()) as GarreLiaSlotsPopup
        val binding = DataBindingUtil.getBinding<ProductListBinding>(popup.requireView())!!
        assertEquals("Choose a delivery slot", binding.headerTv.text.toString())
        assertEquals(View.GONE, binding.subHeaderOneHtv.visibility)
        assertEquals(View.GONE, binding.cancelCtaButton.visibility)
        // No slot has been chosen yet, so the OK button is off.
        assertFalse(binding.okCtaButton.isEnabled)

        val list = binding.deliverySlotsRv
        // A RecyclerView creates its row views only during layout, so it is measured and laid out
        // at an exact 1080 by 1920 px before its children are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // One row per timing.
        assertEquals(2, list.childCount)
        // Row index 1 holds "2 - 4 PM".
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(binding.okCtaButton.isEnabled)
        binding.okCtaButton.performClick()
        // Only the chosen slot's text is reported, and only once.
        assertEquals(listOf("2 - 4 PM"), chosen)
    }
}

/*
 * Checks GarreLiaProductsPopup, a fragment that show adds to the activity's fragment manager under
 * TAG. The main looper is idled after show and after each click, so that the fragment transaction
 * and the dismissal actually run. The first test passes an HTML header and two items. It expects
 * one row per item, a divider on every row but the last, and a primary button that calls
 * onPrimaryAction once and removes the popup. The second test passes null info and expects the
 * close button to run only onDismissAction.
 */
package com.elsavo.app.hpuikit.organism.popups

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.DeliveryDetailBinding
import app.ui.binding.ViewDeliveryProductBinding2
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
class GarreLiaProductsPopupTest {

    @Test
    fun deliveryProductsPopupListsTheItemsAndClosesOnThePrimaryButton() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        // The theme must be set before setup creates the activity.
        val activity = controller.setup().get()
        var primary = 0
        // The header's <b> tags are read as HTML, so the text shown is the plain "Arriving
        // tomorrow".
        val info = GarreLiaProductsPopup.DeliverProductsPopupInfo(
            headerIconURL = null, headerStr = "Arriving <b>tomorrow</b>",
            items = listOf(
                GarreLiaProductsPopup.DeliverItem(null, "Basmati rice", "2 x 5 kg"),
                GarreLiaProductsPopup.DeliverItem(null, "Sunflower oil", "1 x 15 l")
            )
        )

        // showDismissCTS = false is expected to hide the close button.
        GarreLiaProductsPopup.show(activity, info, showDismissCTS = false, onPrimaryAction = { primary++ })
        shadowOf(Looper.getMainLooper()).idle()

        val popup = activity.supportFragmentManager.findFragmentByTag(GarreLiaProductsPopup.TAG) as GarreLiaProductsPopup
        val binding = DataBindingUtil.getBinding<DeliveryDetailBinding>(popup.requireView())!!
        assertEquals("Arriving tomorrow", binding.headerHtv.text.toString())
        assertEquals(View.GONE, binding.closeButton.visibility)
        assertEquals(2, binding.itemsContainer.childCount)
        // Each row is a ViewDeliveryProductBinding2 in itemsContainer, in list order.
        val rows = (0 until 2).map { DataBindingUtil.getBinding<ViewDeliveryProductBinding2>(binding.itemsContainer.getChildAt(it))!! }
        assertEquals("Sunflower oil", rows[1].title.text.toString())
        assertEquals("2 x 5 kg", rows[0].subTitle.text.toString())
        assertEquals(View.VISIBLE, rows[0].divider.visibility)
        // The last row's divider is INVISIBLE rather than GONE, so it keeps its space.
        assertEquals(View.INVISIBLE, rows[1].divider.visibility)

        binding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, primary)
        // The primary button both calls back and dismisses, so the fragment is no longer in the
        // manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag(GarreLiaProductsPopup.TAG))
    }

    @Test
    fun theCloseButtonDismissesWithoutConfirming() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val calls = mutableListOf<String>()

        // The popup opens with null info, and showDismissCTS = true shows the close button.
        GarreLiaProductsPopup.show(activity, null, showDismissCTS = true, onPrimaryAction = { calls += "primary" }, onDismissAction = { calls += "dismiss" })
        shadowOf(Looper.getMainLooper()).idle()
        val popup = activity.supportFragmentManager.findFragmentByTag(GarreLiaProductsPopup.TAG) as GarreLiaProductsPopup
        DataBindingUtil.getBinding<DeliveryDetailBinding>(popup.requireView())!!.closeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the dismiss callback ran; the primary action was never triggered.
        assertEquals(listOf("dismiss"), calls)
        assertNull(activity.supportFragmentManager.findFragmentByTag(GarreLiaProductsPopup.TAG))
    }
}

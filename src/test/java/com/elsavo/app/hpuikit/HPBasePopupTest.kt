/*
 * Opens HPBasePopup through showPopup in a themed activity and reads its data binding. The test
 * checks that the first header shows, the blank second header is gone, the HTML description is
 * reduced to its text, the dismiss icon is gone without a URL and the CTA colour is parsed. A CTA
 * click and then a back key are recorded in that order, and the popup can still be found under its
 * tag afterwards.
 */
package com.elsavo.app.hpuikit

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.ui.binding.ProductDetailBinding
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPBasePopupTest {

    @Test
    fun basePopupShowsItsTextsHidesTheEmptyOnesAndReportsTheCtaAndBack() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme goes on before setup so the activity, and the popup it hosts, inflate with
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val calls = mutableListOf<String>()

        val popup = HPBasePopup.showPopup(
            activity, backgroundAnimationUrl = null, popupBackgroundUrl = null, popupBackgroundColor = "#FFFFFF",
            dismissIconUrl = null, headerIconUrl = null, headerText1 = "Congratulations", headerText2 = " ",
            title = "Order placed", description = "Arrives <b>tomorrow</b>", ctaText = "Track order", ctaColor = "#EF4F5F",
            dismissIconCallback = { calls += "dismiss" }, backPressedCallback = { calls += "back" },
            ctaCallback = { calls += "cta" }, headerCallback = null, wrapperCallback = null
        )!!
        // Idling runs the fragment transaction that showPopup queued; requireView would fail
        // before that.
        shadowOf(Looper.getMainLooper()).idle()

        val binding = DataBindingUtil.getBinding<ProductDetailBinding>(popup.requireView())!!
        assertEquals("Congratulations", binding.header1Htv.text.toString())
        assertEquals(View.GONE, binding.header2Htv.visibility)
        assertEquals("Order placed", binding.titleHtv.text.toString())
        assertEquals("Arrives tomorrow", binding.descriptionHtv.text.toString())
        assertEquals(View.GONE, binding.dismissIconView.visibility)
        // The ctaColor string parsed with full alpha gives 0xFFEF4F5F.
        assertEquals(0xFFEF4F5F.toInt(), binding.ctaHtv.currentTextColor)

        binding.ctaHtv.performClick()
        // Only ACTION_DOWN is sent, and that alone must reach backPressedCallback.
        popup.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        // The dismiss callback is never called by either the CTA click or the back key.
        assertEquals(listOf("cta", "back"), calls)
        assertEquals(popup, activity.supportFragmentManager.findFragmentByTag("HPStatusPopUp"))
    }
}

/*
 * Calls AnnouncementView.showSuccess and reads the inflated binding to check the text and its
 * fixed dark colour. It also checks that the title and left view are hidden, that the view itself
 * is visible, and that one tap on the badge view reaches the callback once.
 */
package com.elsavo.app.hpuikit

import android.graphics.Color
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.ui.binding.CartItemBinding
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnnouncementViewTest {

    /**
     * Wraps the plain Application in AppTheme so the view inflates with the app's theme
     * attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun successShowsOnlyItsTextAndTheIconTapReachesTheCaller() {
        val view = AnnouncementView(context)
        var taps = 0
        view.showSuccess("Order placed") { taps++ }

        val binding = DataBindingUtil.getBinding<CartItemBinding>(view.getChildAt(0))!!
        assertEquals("Order placed", binding.priceView.text.toString())
        assertEquals(Color.parseColor("#363636"), binding.priceView.currentTextColor)
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.leftHiv.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        // One click on the badge view must give exactly one call of the lambda.
        binding.badgeView.performClick()
        assertEquals(1, taps)
    }
}

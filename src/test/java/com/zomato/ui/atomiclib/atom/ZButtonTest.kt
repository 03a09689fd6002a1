/*
 * Binds ButtonData to a ZButton in a Material-themed context and reads back its visibility, text,
 * enabled flag, text colour and background tint. A second test shows that a disabled action
 * disables the button, and that data with no text, or null data, hides it.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZButtonTest {

    /**
     * Wrapped in a Material Components theme so the view can resolve its themed attributes; a
     * fresh button exists for each test.
     */
    private val button = ZButton(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun buttonDataIsShownWithItsColours() {
        button.setButtonData(ButtonData().apply {
            text = "Place order"
            color = ColorData(hex = "#FFFFFF")
            bgColor = ColorData(hex = "#E23744")
        })
        assertEquals(View.VISIBLE, button.visibility)
        assertEquals("Place order", button.text.toString())
        assertTrue(button.isEnabled)
        // "#FFFFFF" parses to Color.WHITE, so the text colour comes straight from color.hex.
        assertEquals(Color.WHITE, button.currentTextColor)
        // bgColor ends up as the default colour of the background tint list.
        assertEquals(Color.parseColor("#E23744"), button.backgroundTintList?.defaultColor)
    }

    @Test
    fun aDisabledActionOrNoTextChangesTheButton() {
        button.setButtonData(ButtonData().apply {
            text = "Pay"
            // Text is present here, so only the disabled flag accounts for isEnabled turning
            // false.
            isActionDisabled = ButtonData.BUTTON_ACTION_DISABLED
        })
        assertFalse(button.isEnabled)

        // A fresh ButtonData with no text hides the button, and null data then keeps it hidden.
        button.setButtonData(ButtonData())
        assertEquals(View.GONE, button.visibility)
        button.setButtonData(null)
        assertEquals(View.GONE, button.visibility)
    }
}

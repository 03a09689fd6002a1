/*
 * Checks the ViewUtils2 colour and text helpers. getColorFromData resolves hex with alpha or
 * transparency, theme tokens and named colours, and returns null for anything it cannot resolve.
 * parseColor returns null for text that is not a colour. setTextData applies text, colour and line
 * count, and hides the view for blank or null text. formatIconCode turns a hex code into a single
 * character.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.BucketData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.ColorToken
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewUtils2Test {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun hexColoursTakeTheirAlphaAndTransparency() {
        assertEquals(Color.parseColor("#E23744"), ViewUtils2.getColorFromData(context, ColorData(hex = "#E23744")))
        // Hex without a leading '#' is accepted. Alpha 0.5 of 255 is 127.5, which comes out as
        // 128.
        val half = ViewUtils2.getColorFromData(context, ColorData(hex = "E23744", alpha = 0.5))!!
        assertEquals(128, Color.alpha(half))
        assertEquals(0xE2, Color.red(half))
        // Transparency works the other way round: 0.75 leaves a quarter of 255, which is 63.75 and
        // comes out as 64.
        val faded = ViewUtils2.getColorFromData(context, ColorData(hex = "#000000", transparency = 0.75))!!
        assertEquals(64, Color.alpha(faded))
    }

    @Test
    fun aTokenGivesItsColourAndNamedColoursNeedAKnownName() {
        val tokenColour = ViewUtils2.getColorFromData(context, ColorData(ColorToken.COLOR_TEXT_BRAND))
        assertEquals(ColorToken.COLOR_TEXT_BRAND.defaultColor, tokenColour)
        assertEquals(Color.WHITE, ViewUtils2.getColorFromData(context, ColorData(type = "white")))
        // A type name with no known colour gives null even when a tint is set. A bucket with no
        // token, or null data, also gives null.
        assertNull(ViewUtils2.getColorFromData(context, ColorData(type = "no_such_colour", tint = "500")))
        assertNull(ViewUtils2.getColorFromData(context, ColorData(themeBucket = BucketData(null))))
        assertNull(ViewUtils2.getColorFromData(context, null))
    }

    @Test
    fun textThatIsNoColourParsesToNull() {
        assertNull(ViewUtils2.parseColor("#GGHHII"))
        assertNull(ViewUtils2.parseColor(" "))
        // A six-digit hex string without '#' still parses.
        assertEquals(Color.BLACK, ViewUtils2.parseColor("000000"))
    }

    @Test
    fun textDataIsShownAndBlankTextHidesTheView() {
        val view = TextView(context)
        ViewUtils2.setTextData(view, TextData("Pay now", color = ColorData(hex = "#24963F"), numberOfLines = 2))
        assertEquals("Pay now", view.text.toString())
        assertEquals(Color.parseColor("#24963F"), view.currentTextColor)
        assertEquals(2, view.maxLines)
        assertEquals(View.VISIBLE, view.visibility)

        ViewUtils2.setTextData(view, TextData(" "))
        assertEquals(View.GONE, view.visibility)
        // With goneIfEmpty false, null data makes the view INVISIBLE, so it keeps its space,
        // instead of GONE.
        ViewUtils2.setTextData(view, null, goneIfEmpty = false)
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun iconCodesInHexBecomeTheirGlyph() {
        // A hex string becomes the single character with that code point, while text that is not
        // hex passes through unchanged.
        assertEquals("\ue905", ViewUtils2.formatIconCode("e905"))
        assertEquals("★", ViewUtils2.formatIconCode("★"))
    }
}

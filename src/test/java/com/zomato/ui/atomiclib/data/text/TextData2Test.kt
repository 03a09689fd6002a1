/*
 * Checks how TextData2.create combines a size, optional TextData, plain text and screen fallbacks.
 * The data's colour beats the textColor resource, which beats having no colour at all, and the
 * data's line count yields to an explicit maxLines. resolveTextColor needs a Context to turn a
 * resource id into a colour int.
 */
package com.zomato.ui.atomiclib.data.text

import android.content.Context
import android.graphics.Color
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.data.ColorData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextData2Test {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theDataColourWinsOverTheScreensFallback() {
        val fallback = android.R.color.holo_red_dark
        val withColour = TextData2.create(22, TextData("Total", color = ColorData(hex = "#1C1C1C")), textColor = fallback)
        assertEquals(Color.parseColor("#1C1C1C"), withColour.resolveTextColor(context))

        val withoutColour = TextData2.create(22, TextData("Total"), textColor = fallback)
        assertEquals(context.getColor(fallback), withoutColour.resolveTextColor(context))
        assertEquals(22, withoutColour.textSize)

        // With no data colour and no fallback resource, resolveTextColor returns null rather than
        // a default colour.
        assertNull(TextData2.create(22, TextData("Total")).resolveTextColor(context))
    }

    @Test
    fun plainTextStandsInWhenThereIsNoData() {
        assertEquals("Rate us", TextData2.create(25, text = "Rate us").resolvedText().toString())
        // With neither data nor text, resolvedText gives an empty sequence, not null, so toString
        // works on it.
        assertEquals("", TextData2.create(25).resolvedText().toString())
        assertEquals(3, TextData2.create(25, TextData("a", numberOfLines = 3)).numberOfLines)
        assertEquals(1, TextData2.create(25, TextData("a", numberOfLines = 3), maxLines = 1).numberOfLines)
    }
}

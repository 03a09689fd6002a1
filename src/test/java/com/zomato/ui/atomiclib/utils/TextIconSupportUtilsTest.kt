/*
 * Checks TextIconSupportUtils.applyTextIcons. It replaces each dollar marker, in order, with the
 * next icon string and wraps it in a TextIconSpan painted in that icon's colour and size. When
 * those arrays run short, it uses the shared size and colour instead. Other spans stay on their
 * words when replacements change the text's length. The input comes back unchanged when there are
 * fewer markers than icons.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextIconSupportUtilsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = this@TextIconSupportUtilsTest.context
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun eachMarkerBecomesItsIconInTheIconFontColourAndSize() {
        val text = TextIconSupportUtils.applyTextIcons(
            context, "Rate \$ or \$", arrayOf("A", "BC"), intArrayOf(Color.RED), floatArrayOf(30f), true, 12f, Color.BLUE
        ) as Spanned

        assertEquals("RATE A OR BC", text.toString())
        val spans = text.getSpans(0, text.length, TextIconSpan::class.java).sortedBy { text.getSpanStart(it) }
        // "RATE " is five characters, so A covers 5 to 6. " OR " adds four more, so BC covers 10
        // to 12.
        assertEquals(listOf(5 to 6, 10 to 12), spans.map { text.getSpanStart(it) to text.getSpanEnd(it) })
        val paint = TextPaint()
        // The colour and size arrays hold one entry each, so the second icon falls back to the
        // last two arguments, 12f and blue.
        spans[1].updateDrawState(paint)
        assertEquals(Color.BLUE, paint.color)
        assertEquals(12f, paint.textSize)
        spans[0].updateDrawState(paint)
        assertEquals(Color.RED, paint.color)
        assertEquals(30f, paint.textSize)
    }

    @Test
    fun aStyledWordAfterAWideIconKeepsItsStyle() {
        val source = SpannableString("Pay \$ now").apply { setSpan(StyleSpan(Typeface.BOLD), 6, 9, 0) }
        val text = TextIconSupportUtils.applyTextIcons(context, source, arrayOf("AB"), null, null, false, 12f, Color.BLUE) as Spanned

        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        // Replacing the one-character marker with "AB" shifts "now" from 6..9 to 7..10, and the
        // bold span moves with it.
        assertEquals("now", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }

    @Test
    fun fewerMarkersThanIconsLeaveTheTextAsItIs() {
        val text = "Rate \$ now"
        // assertSame shows the very same input object is returned, not a copy.
        assertSame(text, TextIconSupportUtils.applyTextIcons(context, text, arrayOf("A", "B"), null, null, false, 12f, Color.BLUE))
    }
}

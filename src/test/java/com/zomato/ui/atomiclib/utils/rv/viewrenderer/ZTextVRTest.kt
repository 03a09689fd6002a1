/*
 * Binds two ZTextData in turn to the same ZTextVR holder and checks that the text, the letter
 * spacing and the highlight view follow each binding. Reusing one holder shows that a rebind
 * clears the spacing and highlight left by the earlier data instead of keeping them.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetHighlightData
import com.zomato.ui.lib.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTextVRTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val renderer = ZTextVR()

    @Test
    fun aRowShowsItsTextAndItsHighlightOnlyWhenTheDataHasOne() {
        val holder = renderer.createViewHolder(parent)
        val text = holder.itemView.findViewById<TextView>(ViewIds.text_view)
        val highlight = holder.itemView.findViewById<View>(ViewIds.highlight_view)

        // spaceLetters set to true is expected to give 0.2 letter spacing, and highlightData with
        // a colour is expected to make the highlight visible.
        renderer.bindView(
            ZTextData(plainText = "Offers", spaceLetters = true, highlightData = SnippetHighlightData(ColorData(hex = "#E23744"))),
            holder
        )
        assertEquals("Offers", text.text.toString())
        assertEquals(0.2f, text.letterSpacing, 0.001f)
        assertEquals(View.VISIBLE, highlight.visibility)

        // Data without spaceLetters or highlightData must reset the spacing to 0 and hide the
        // highlight with GONE, not INVISIBLE.
        renderer.bindView(ZTextData(plainText = "Menu"), holder)
        assertEquals("Menu", text.text.toString())
        assertEquals(0f, text.letterSpacing, 0.001f)
        assertEquals(View.GONE, highlight.visibility)
    }
}

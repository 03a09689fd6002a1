/*
 * Inflates and binds three auto-suggest renderers in a themed Robolectric context, then reads back
 * what each row shows: the text card's title and subtitle, the ResCard's name with its subtitle
 * hidden, and the deeplink card's button text. setUp hands a MaterialComponents-themed context to
 * AtomicLibInit and builds the parent from it before any row is made. text() turns a hidden
 * TextView into null, so one assertion checks both visibility and text.
 */
package com.zomato.android.zcommons.search.renderers

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AutoSuggestRenderersTest {

    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        // The row layouts are inflated from this MaterialComponents context rather than the bare
        // application.
        val themed: Context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = themed
        })
        parent = FrameLayout(themed)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun suggestionRowsShowTheirCardsTextsAndTheDeeplinkCardItsButton() {
        val textRenderer = AutoSuggestTextRenderer()
        // createViewHolder inflates the row into parent; bindView then fills that holder with the
        // card's data.
        val text = textRenderer.createViewHolder(parent)
        textRenderer.bindView(AutoSuggestTextRenderer.TextData2(AutoSuggestData.TextCard(TextData("Pizza"), TextData("in Dishes"))), text)
        assertEquals("Pizza", text.itemView.text(R.id.auto_suggest_title))
        assertEquals("in Dishes", text.itemView.text(R.id.auto_suggest_subtitle))

        val resRenderer = AutoSuggestResRenderer()
        val res = resRenderer.createViewHolder(parent)
        // Only name is set in the Data, so the subtitle view ends up hidden and reads as null.
        resRenderer.bindView(AutoSuggestResRenderer.ResData(AutoSuggestData.ResCard(AutoSuggestData.Data(name = TextData("Corner Cafe")))), res)
        assertEquals("Corner Cafe", res.itemView.text(R.id.auto_suggest_title))
        assertEquals(null, res.itemView.text(R.id.auto_suggest_subtitle))

        val deeplinkRenderer = AutoSuggestDeeplinkRenderer()
        val deeplink = deeplinkRenderer.createViewHolder(parent)
        deeplinkRenderer.bindView(AutoSuggestDeeplinkRenderer.DeeplinkData(AutoSuggestData.DeeplinkCard(TextData("See all results"))), deeplink)
        // getClickView is called with null and its result is cast to ZButton; the test expects the
        // button from the last deeplink bind, showing the card's text.
        val button = deeplinkRenderer.getClickView(null) as ZButton
        assertEquals("See all results", button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
    }
}

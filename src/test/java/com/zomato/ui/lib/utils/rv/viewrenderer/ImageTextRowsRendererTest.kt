/*
 * Builds rows from JSON with Gson, so the server-side field names are exercised. It binds them
 * through V3ImageTextViewRendererType1 and ImageTextViewRendererType30 under the host runner and
 * app theme. It then walks the view trees for visible texts and for the first Button to tap. A
 * second test rebinds one holder to check that image visibility follows the latest data.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextSnippetType1Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type1.V3ImageTextViewRendererType1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The UPI snippet page's v3 image-text type 1 and image-text type 30 rows, bound through their
 * renderers: each shows its texts and button, and a tap on the row or its button reaches the
 * listener with the row's data.
 */
@RunWith(AppHostRunner::class)
class ImageTextRowsRendererTest {

    /**
     * The parent's context wraps the application in R.style.AppTheme, so the rows inflate with the
     * app's theme.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun rowsShowTheirDataAndHandTapsToTheListener() {
        // Every listener call appends one string, so the test checks both which callback ran and
        // the order of the taps.
        val taps = mutableListOf<String?>()

        // click_action's type maps to clickAction.actionType, and right_button's own click_action
        // maps to rightButton.clickAction.actionType; the listener records each of these.
        val v3Data = Gson().fromJson(
            """{"title":{"text":"HDFC Bank"},"subtitle":{"text":"Savings 1234"},"right_title":{"text":"Primary"},
                "right_button":{"text":"Check balance","click_action":{"type":"check_balance"}},
                "click_action":{"type":"open_account"}}""",
            V3ImageTextSnippetType1Data::class.java
        )
        val v3Renderer = V3ImageTextViewRendererType1(object : V3ImageTextSnippetType1Listener {
            override fun onV3ImageTextSnippetType1Clicked(data: V3ImageTextSnippetType1Data) { taps += data.clickAction?.actionType }
            // Icon clicks would record icon. The expected list has none, so none of the four taps
            // reaches the icon callback.
            override fun onV3ImageTextSnippetType1ButtonClicked(data: V3ImageTextSnippetType1Data) { taps += data.rightButton?.clickAction?.actionType }
            override fun onV3ImageTextSnippetType1IconClicked(data: V3ImageTextSnippetType1Data) { taps += "icon" }
        })
        val v3Row = v3Renderer.createViewHolder(parent).also { v3Renderer.bindView(v3Data, it) }.itemView

        val type30Data = Gson().fromJson(
            """{"title":{"text":"Link your bank"},"subtitle1":{"text":"Pay from any account"},
                "right_button":{"text":"Link"},"click_action":{"type":"link_bank"}}""",
            ImageTextSnippetDataType30::class.java
        )
        val type30Renderer = ImageTextViewRendererType30(object : ImageTextType30Listener {
            override fun onImageTextType30Click(type: ImageTextSnippetDataType30?) { taps += type?.clickAction?.actionType }
            // The right button callback records the button's text with a 30: prefix, which tells
            // it apart from the row tap's action type.
            override fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) { taps += "30:" + type?.rightButton?.text }
        })
        val type30Row = type30Renderer.createViewHolder(parent).also { type30Renderer.bindView(type30Data, it) }.itemView

        // containsAll is used rather than equality, so other visible texts in the rows do not fail
        // the check.
        assertTrue(shownTexts(v3Row).containsAll(listOf("HDFC Bank", "Savings 1234", "Primary", "Check balance")))
        assertTrue(shownTexts(type30Row).containsAll(listOf("Link your bank", "Pay from any account", "Link")))
        // A row tap, then its button, for each row, giving in order open_account, check_balance,
        // link_bank and 30:Link.
        v3Row.performClick()
        buttonOf(v3Row).performClick()
        type30Row.performClick()
        buttonOf(type30Row).performClick()
        assertEquals(listOf("open_account", "check_balance", "link_bank", "30:Link"), taps)
    }

    @Test
    fun aRowFirstShownWithoutAnImageShowsTheSecondImageItIsReboundWith() {
        // Built with no listener, since this test only reads visibility.
        val renderer = ImageTextViewRendererType30()
        val holder = renderer.createViewHolder(parent)
        renderer.bindView(Gson().fromJson("""{"title":{"text":"Link your bank"}}""", ImageTextSnippetDataType30::class.java), holder)
        // The same holder is bound first without an image and then with image1. The image view
        // must be visible after the second bind, so a view hidden by the first bind has to be
        // shown again.
        renderer.bindView(Gson().fromJson("""{"title":{"text":"HDFC Bank"},"image1":{"url":"https://example.com/hdfc.png"}}""", ImageTextSnippetDataType30::class.java), holder)

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(ViewIds.image).visibility)
    }

    /**
     * A view that is not VISIBLE hides its whole subtree, so texts under a hidden parent are
     * skipped.
     */
    private fun shownTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first Button. A branch without one throws, and runCatching turns
     * that into null so the search moves on. A tree with no Button throws NoSuchElementException
     * from firstNotNullOf.
     */
    private fun buttonOf(view: View): Button = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { i -> runCatching { buttonOf(view.getChildAt(i)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}

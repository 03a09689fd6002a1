/*
 * Binds ZImageWithTextView with text and an optional image and checks its two children: the image
 * at child 0 and a StaticTextView at child 1. With an image, the image takes the given width and
 * height converted from dp, and the text gets the image_text_spacing offset as left padding.
 * Without an image, the image is hidden and the padding drops to 0.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.snippet.commons.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZImageWithTextViewTest {

    private val view = ZImageWithTextView(RuntimeEnvironment.getApplication())
    private val image get() = view.getChildAt(0)
    private val text get() = view.getChildAt(1) as StaticTextView

    @Test
    fun theRowShowsItsImageAtTheGivenSizeBeforeTheText() {
        // Width 20 and height 16 are expected back as dpToPx(20) and dpToPx(16); only sizes and
        // visibility are checked, not the loaded image.
        view.bind(TextData2(plainText = "Free delivery"), ImageData(url = "http://localhost/tag.png", width = 20, height = 16))

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(dpToPx(20), image.layoutParams.width)
        assertEquals(dpToPx(16), image.layoutParams.height)
        assertEquals("Free delivery", text.getText().toString())
        assertEquals(view.resources.getDimensionPixelOffset(R.dimen.image_text_spacing), text.paddingLeft)
    }

    @Test
    fun noImageDropsTheGapAndNoTextEitherHidesTheRow() {
        view.bind(TextData2(plainText = "Free delivery"), null)
        assertEquals(View.GONE, image.visibility)
        assertEquals(0, text.paddingLeft)
        assertEquals(View.VISIBLE, view.visibility)

        // Empty text together with an empty image hides the whole row, not just its parts.
        view.bind(TextData2(), ImageData())
        assertEquals(View.GONE, view.visibility)
    }
}

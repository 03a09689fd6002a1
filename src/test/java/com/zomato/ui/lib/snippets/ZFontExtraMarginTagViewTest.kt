/*
 * Binds ZFontExtraMarginTagView with tag data and checks what it shows: the title text, an icon
 * text built from the prefix icon's hex code, and a background colour taken from the tag's hex
 * colour. It also checks that a tag without an icon code hides only the icon, and that null tag
 * data hides the whole view.
 */
package com.zomato.ui.lib.snippets

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZFontExtraMarginTagViewTest {

    private val view = ZFontExtraMarginTagView(RuntimeEnvironment.getApplication())
    private val title get() = view.findViewById<ZTextView>(R.id.zfont_extra_margin_tag_title)
    private val icon get() = view.findViewById<ZTextView>(R.id.zfont_extra_margin_tag_icon)

    @Test
    fun theTagShowsItsTextIconAndColour() {
        view.bindData(TagData(tagText = TextData("Offer", prefixIcon = IconData("e905")), tagColorData = ColorData(hex = "#00FF00")), 1)

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("Offer", title.text.toString())
        assertEquals(View.VISIBLE, icon.visibility)
        // The icon code "e905" is read as hex and shown as the single character with that code
        // point.
        assertEquals(String(Character.toChars(0xe905)), icon.text.toString())
        // The background is a ColorDrawable holding the parsed hex, which here is pure green.
        assertEquals(Color.GREEN, (view.background as ColorDrawable).color)
    }

    @Test
    fun noIconCodeHidesTheIconAndNoTagHidesTheView() {
        view.bindData(TagData(tagText = TextData("Offer")), 2)
        assertEquals(View.GONE, icon.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        view.bindData(null, 2)
        assertEquals(View.GONE, view.visibility)
    }
}

/*
 * Binds TagData to a ZTag: a title with a colour and corner radius makes it visible with that text
 * on a GradientDrawable background, and an empty title hides it.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTagTest {

    private val tag = ZTag(RuntimeEnvironment.getApplication())

    @Test
    fun aTagShowsItsTitleOnItsColourAndATagWithoutTextIsHidden() {
        tag.setTagData(TagData(tagText = TextData("Bestseller"), tagColorData = ColorData(hex = "#FF2E7D32"), cornerRadius = 4))
        assertEquals(View.VISIBLE, tag.visibility)
        assertEquals("Bestseller", tag.text.toString())
        assertTrue(tag.background is GradientDrawable)

        // An empty string, not null, is enough to hide the tag.
        tag.setTagData(TagData(tagText = TextData("")))
        assertEquals(View.GONE, tag.visibility)
    }
}

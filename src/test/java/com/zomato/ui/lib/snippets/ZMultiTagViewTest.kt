/*
 * Feeds ZMultiTagView one, two or no tags with a delimiter icon and checks the layout. Two tags
 * sit side by side with the delimiter between them. A vertical orientation stacks the second tag
 * below the first and hides the delimiter. One tag hides the second tag view and the delimiter,
 * and an empty list hides the view. The second tag's placement is read from its RelativeLayout
 * rules, and each tag's title from that tag view's title child.
 */
package com.zomato.ui.lib.snippets

import android.view.View
import android.widget.RelativeLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.MultiTagData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZMultiTagViewTest {

    private val view = ZMultiTagView(RuntimeEnvironment.getApplication())
    private val delimiter get() = view.findViewById<ZIconFontTextView>(R.id.delimiterView)
    private val second get() = view.findViewById<View>(R.id.secondTagView)
    private val tags = listOf(TagData(tagText = TextData("Veg")), TagData(tagText = TextData("Bestseller")))

    /**
     * Each tag view holds its own zfont_extra_margin_tag_title, so the lookup is scoped to the tag
     * view with the given id.
     */
    private fun title(tagId: Int) =
        view.findViewById<View>(tagId).findViewById<ZTextView>(R.id.zfont_extra_margin_tag_title).text.toString()

    /**
     * A rule's value is the anchor view id, or 0 when the rule is not set.
     */
    private fun rule(verb: Int) = (second.layoutParams as RelativeLayout.LayoutParams).rules[verb]

    @Test
    fun twoTagsShowSideBySideWithTheDelimiterBetween() {
        view.setMultiTagData(MultiTagData(IconData("e905"), tags))

        assertEquals("Veg", title(R.id.firstTagView))
        assertEquals("Bestseller", title(R.id.secondTagView))
        assertEquals(View.VISIBLE, second.visibility)
        assertEquals(R.id.firstTagView, rule(RelativeLayout.RIGHT_OF))
        assertEquals(View.VISIBLE, delimiter.visibility)
        assertEquals(String(Character.toChars(0xe905)), delimiter.text.toString())
    }

    @Test
    fun stackedTagsHideTheDelimiterAndOneTagOrNoneHidesTheRest() {
        // The view showed the tags side by side before.
        view.setMultiTagData(MultiTagData(IconData("e905"), tags))
        // The same view is now switched to vertical, so RIGHT_OF and ALIGN_TOP left from the call
        // above must be reset to 0 as BELOW is added.
        view.setMultiTagData(MultiTagData(IconData("e905"), tags, "vertical"))
        assertEquals(R.id.firstTagView, rule(RelativeLayout.BELOW))
        assertEquals(0, rule(RelativeLayout.RIGHT_OF))
        assertEquals(0, rule(RelativeLayout.ALIGN_TOP))
        assertEquals(View.GONE, delimiter.visibility)

        view.setMultiTagData(MultiTagData(IconData("e905"), tags.take(1)))
        assertEquals(View.GONE, second.visibility)
        assertEquals(View.GONE, delimiter.visibility)
        assertEquals(View.VISIBLE, view.visibility)

        view.setMultiTagData(MultiTagData(tagDataList = emptyList()))
        assertEquals(View.GONE, view.visibility)
    }
}

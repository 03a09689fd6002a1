/*
 * Builds ZSeparator from an attribute set with a type and a left-indent flag, inside a FrameLayout
 * with MarginLayoutParams 100 px wide. The measured height is checked against the library's
 * separator dimensions and the left margin against separatorIndent. Type 5 measures to the large
 * height and type 0 to the plain one.
 */
package com.zomato.ui.atomiclib.atom

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZSeparatorTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * UNSPECIFIED with size 0 leaves the height up to the separator.
     */
    private val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    private fun separator(type: String, leftIndent: Boolean): ZSeparator {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.zSeparatorType, type)
            .addAttribute(R.attr.zSeparatorLeftIndent, leftIndent.toString())
            .build()
        return ZSeparator(context, attrs).also {
            // Margin layout params give the separator a leftMargin for its indent, which the tests
            // read back; the parent only holds the params.
            FrameLayout(context).addView(it, ViewGroup.MarginLayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    @Test
    fun aLargeSeparatorIsTallAndTakesItsIndentAsAMarginOnce() {
        val view = separator("5", leftIndent = true)
        view.measure(unspecified, unspecified)
        // A second measure pass; the margin check below shows the indent is still applied once,
        // not added again.
        view.measure(unspecified, unspecified)
        // The attribute string "5" is read as the integer type 5.
        assertEquals(5, view.separatorType)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.separatorHeightLarge), view.measuredHeight)
        assertEquals(
            context.resources.getDimensionPixelSize(R.dimen.separatorIndent),
            (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin
        )
    }

    @Test
    fun aPlainSeparatorIsOneLineHighWithoutIndent() {
        val view = separator("0", leftIndent = false)
        view.measure(unspecified, unspecified)
        assertEquals(context.resources.getDimensionPixelSize(R.dimen.separatorHeight), view.measuredHeight)
        // With leftIndent false, the margin stays at the params' default of 0.
        assertEquals(0, (view.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
    }
}

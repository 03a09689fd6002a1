/*
 * Checks HPIconTextView under Robolectric with the app theme. applyStyle is expected to set the
 * text and text colour, put the background colour on the parent's GradientDrawable, and hide the
 * parent as well when the view is its only child. Blank or unparsable colour strings keep the
 * current colour, and null HTML text shows as empty. The drawable size comes either from the
 * hpDrawableWidth/hpDrawableHeight XML attributes or from widthPx/heightPx, and the sized icon is
 * the relative start drawable. setData styles the view as a badge with its own background, padding
 * and visibility.
 */
package com.elsavo.app.hpuikit.atom

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import com.evdara.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPIconTextViewTest {

    /**
     * Every test shares this context, wrapped in R.style.AppTheme so theme attributes that the
     * view's constructor reads can resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun styledViewShowsItsTextColourAndBackground() {
        // The parent gets a GradientDrawable so the test can read back, through
        // color.defaultColor, the colour that applyStyle puts on it.
        val parent = FrameLayout(context).apply { background = GradientDrawable() }
        val view = HPIconTextView(context).also { parent.addView(it) }

        view.applyStyle(text = "Free delivery", textColor = "#3AB757", backgroundColor = "#FFF4E5")

        assertEquals("Free delivery", view.text.toString())
        assertEquals(Color.parseColor("#3AB757"), view.currentTextColor)
        // The background colour is checked on the parent, not on the view itself.
        assertEquals(Color.parseColor("#FFF4E5"), (parent.background as GradientDrawable).color!!.defaultColor)
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun hiddenOnlyChildHidesItsParentButNotItsSiblings() {
        val alone = FrameLayout(context)
        val single = HPIconTextView(context).also { alone.addView(it) }
        // The view is its parent's only child, so visible = false is expected to make both of them
        // GONE.
        single.applyStyle(text = "x", visible = false)
        assertEquals(View.GONE, single.visibility)
        assertEquals(View.GONE, alone.visibility)

        val shared = FrameLayout(context)
        val first = HPIconTextView(context).also { shared.addView(it) }
        // A second child keeps the shared parent visible when the first child is hidden.
        shared.addView(View(context))
        first.applyStyle(text = "x", visible = false)
        assertEquals(View.GONE, first.visibility)
        assertEquals(View.VISIBLE, shared.visibility)
    }

    @Test
    fun unparsableOrBlankColoursKeepTheCurrentOnesAndHtmlNullIsEmpty() {
        val view = HPIconTextView(context)
        view.setTextColor(Color.BLUE)

        // This call passes a blank colour string and null HTML text. The blue set above survives
        // and the text becomes empty.
        view.applyStyle(text = null, textColor = " ", isHtml = true)
        assertEquals(Color.BLUE, view.currentTextColor)
        assertEquals("", view.text.toString())

        view.applyStyle(text = "y", textColor = "not a colour")
        assertEquals(Color.BLUE, view.currentTextColor)
    }

    @Test
    fun drawableSizeFromXmlAttributesSizesResourceDrawables() {
        // Pixel units make the expected sizes independent of density, so 12px reads back as 12.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.hpDrawableWidth, "12px")
            .addAttribute(R.attr.hpDrawableHeight, "8px")
            .build()
        val view = HPIconTextView(context, attrs)
        assertEquals(12, view.drawableWidth)

        view.applyStyle(text = "z", startDrawableRes = android.R.drawable.ic_menu_add)
        // updateCompoundBounds sets them back through setCompoundDrawablesRelative, so the start
        // drawable stays at the start.
        val start = view.compoundDrawablesRelative[0]!!
        assertEquals(12, start.bounds.width())
        assertEquals(8, start.bounds.height())

        // A restyle that passes no drawable resource clears the start drawable.
        view.applyStyle(text = "z")
        assertNull(view.compoundDrawablesRelative[0])
    }

    @Test
    fun aSizedStartIconStaysAtTheStartAndIsKeptByALaterStyle() {
        val view = HPIconTextView(context)
        // This time the size comes from widthPx/heightPx rather than XML attributes.
        view.applyStyle(text = "z", startDrawableRes = android.R.drawable.ic_menu_add, widthPx = 12, heightPx = 8)
        assertEquals(12, view.compoundDrawablesRelative[0]!!.bounds.width())

        // With its second positional argument true, a restyle that names no drawable keeps the
        // start icon sized by the previous call.
        view.applyStyle("z", true)
        assertNotNull(view.compoundDrawablesRelative[0])
    }

    @Test
    fun badgeShowsItsTextOnItsColourWithItsPaddingAndHidesWhenAsked() {
        val badge = HPIconTextView(context).apply { background = GradientDrawable() }

        // The four 8f values are padding, converted by screen density. Only the top one is checked
        // below.
        badge.setData("New", "#FFFFFF", "#EF4F5F", 8f, 8f, 8f, 8f, isVisible = true)

        assertEquals("New", badge.text.toString())
        assertEquals(Color.WHITE, badge.currentTextColor)
        assertEquals(Color.parseColor("#EF4F5F"), (badge.background as GradientDrawable).color!!.defaultColor)
        // The expected padding in pixels is 8 times the density, rounded: 8 at density 1.0 and 16
        // at 2.0.
        val px = Math.round(8 * context.resources.displayMetrics.density)
        assertEquals(px, badge.paddingTop)
        assertEquals(View.VISIBLE, badge.visibility)

        // With null text and colours, isVisible = false still has to hide the badge.
        badge.setData(null, null, null, 8f, 8f, 8f, 8f, isVisible = false)
        assertEquals(View.GONE, badge.visibility)
    }
}

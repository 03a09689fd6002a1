/*
 * Exercises GenericSeparatorView's setData across separator types: a dashed line, a thick bar, a
 * centred triangle, and a triangle row reused for a line. The view is created lazily, after setUp
 * has initialised AtomicLibInit with the application context and a Gson. The line, thick and
 * triangle children are looked up by id on every read, so each assertion sees the view's current
 * state. Margins are compared as left, top, right and bottom in pixels.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.snippets.SeparatorUIConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.SnippetSpacingConfigData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.snippet.commons.CommonsDimens
import com.zomato.ui.snippet.commons.RatingIds
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GenericSeparatorViewTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before the lazy view is first touched, so the view is built only after the library
        // has its context.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = this@GenericSeparatorViewTest.context
            override val gson: Gson = Gson()
        })
    }

    private val view by lazy { GenericSeparatorView(context) }
    private val line get() = view.findViewById<View>(RatingIds.separatorLine)
    private val thick get() = view.findViewById<View>(RatingIds.separatorThick)
    private val triangle get() = view.findViewById<View>(RatingIds.separatorTriangle)
    /**
     * Returns margins in left, top, right, bottom order, and fails the cast on a view whose layout
     * params carry no margins.
     */
    private fun margins(v: View) = (v.layoutParams as ViewGroup.MarginLayoutParams).let {
        listOf(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin)
    }

    @Test
    fun aDashedLineTakesItsSpacingInDpAndTheDefaultsForTheRest() {
        view.setData(SnippetConfigSeparatorType(type = "dashed", spacingConfig = SnippetSpacingConfigData(topSpacing = 4, startSpacing = 8)))

        assertEquals(View.VISIBLE, line.visibility)
        assertEquals(View.GONE, thick.visibility)
        val res = context.resources
        // With start 8 and top 4, those two become dp-converted pixels on the left and the top.
        // Right and bottom fall back to the base and vertical spacing dimensions.
        assertEquals(
            listOf(ViewUtils2.dpToPx(8), ViewUtils2.dpToPx(4), res.getDimensionPixelSize(CommonsDimens.baseSpacing), res.getDimensionPixelSize(CommonsDimens.verticalSpacing)),
            margins(line)
        )
    }

    @Test
    fun aThickSeparatorTakesTheHeightItsConfigGives() {
        view.setData(SnippetConfigSeparatorType(type = "thick_v2_16", data = SeparatorUIConfigData(height = 6f)))

        assertEquals(View.VISIBLE, thick.visibility)
        assertEquals(View.GONE, line.visibility)
        // A height of 6f in the config becomes dpToPx(6) pixels.
        assertEquals(ViewUtils2.dpToPx(6), thick.layoutParams.height)
    }

    @Test
    fun aCentredTriangleSitsAtItsOffset() {
        view.setData(SnippetConfigSeparatorType(type = "triangle", triangle = TriangleData(leftOffset = 12, position = "center")))

        assertEquals(View.VISIBLE, triangle.visibility)
        assertEquals(View.GONE, line.visibility)
        assertEquals(View.GONE, thick.visibility)
        // A left offset of 12 shows up as dpToPx(12) in the triangle's left margin.
        assertEquals(ViewUtils2.dpToPx(12), margins(triangle)[0])
        assertEquals(Gravity.CENTER, (triangle.layoutParams as LinearLayout.LayoutParams).gravity)
    }

    @Test
    fun aTriangleRowReusedForALineShowsOnlyTheLine() {
        view.setData(SnippetConfigSeparatorType(type = "triangle"))
        // The second call on the same view must hide the triangle shown by the first.
        view.setData(SnippetConfigSeparatorType(type = "line"))

        assertEquals(View.VISIBLE, line.visibility)
        assertEquals(View.GONE, triangle.visibility)
    }
}

/*
 * Binds SnippetConfigSeparatorType values through SnippetSeparatorVR. For each type string, it
 * checks which of the three views with RatingIds triangle, separator and thick_separator is
 * visible. Each test inflates its own holder from a parent under the plain application.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.snippet.commons.RatingIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SnippetSeparatorVRTest {

    private val renderer = SnippetSeparatorVR()
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun triangleTypeShowsOnlyTheTriangle() {
        val holder = renderer.createViewHolder(parent)
        // With type triangle and a left offset of 12, only the triangle view shows and both
        // separator lines are GONE.
        renderer.bindView(SnippetConfigSeparatorType(type = "triangle", triangle = TriangleData(leftOffset = 12)), holder)

        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(RatingIds.triangle).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(RatingIds.separator).visibility)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(RatingIds.thick_separator).visibility)
    }

    @Test
    fun thickTypeShowsBothLinesAndHidesTheTriangle() {
        val holder = renderer.createViewHolder(parent)
        // Type thick shows the thin and the thick separator lines together and hides the triangle,
        // so this type maps to two views rather than one.
        renderer.bindView(SnippetConfigSeparatorType(type = "thick"), holder)

        assertEquals(View.GONE, holder.itemView.findViewById<View>(RatingIds.triangle).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(RatingIds.separator).visibility)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(RatingIds.thick_separator).visibility)
    }
}

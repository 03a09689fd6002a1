/*
 * Robolectric tests that pass pages of width 100 and height 200 to CubeOutTransformer at chosen
 * positions. They read back the rotation, pivots, translation and alpha it sets on each page.
 */
package com.zomato.android.zcommons.zStories

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CubeOutTransformerTest {

    private fun page() = View(RuntimeEnvironment.getApplication()).apply { layout(0, 0, 100, 200) }

    @Test
    fun leavingPageTurnsAboutItsRightEdgeAndEnteringPageAboutItsLeft() {
        val transformer = CubeOutTransformer()
        val leaving = page()
        val entering = page()

        transformer.transformPage(leaving, -0.5f)
        transformer.transformPage(entering, 0.5f)

        // At position -0.5 the rotation is -45, which is 90 times the position. The pivot sits on
        // the right edge (the width, 100) and at half the height (100).
        assertEquals(-45f, leaving.rotationY, 0f)
        assertEquals(100f, leaving.pivotX, 0f)
        assertEquals(100f, leaving.pivotY, 0f)
        assertEquals(45f, entering.rotationY, 0f)
        assertEquals(0f, entering.pivotX, 0f)
        // The pager's own sliding stays in place and visible pages keep full alpha.
        assertEquals(0f, leaving.translationX, 0f)
        assertEquals(1f, leaving.alpha, 0f)
    }

    @Test
    fun positionsOutsideTheScreenAreClampedAndHidden() {
        val transformer = CubeOutTransformer()
        val far = page()
        val undefined = page()

        transformer.transformPage(far, 3f)
        transformer.transformPage(undefined, Float.NaN)

        // Position 3 is held at 1, giving 90 degrees and an alpha of 0, while NaN leaves the page
        // unrotated and fully visible.
        assertEquals(90f, far.rotationY, 0f)
        assertEquals(0f, far.alpha, 0f)
        assertEquals(0f, undefined.rotationY, 0f)
        assertEquals(1f, undefined.alpha, 0f)
    }
}

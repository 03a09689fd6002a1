/*
 * Binds ResSeperatorData twice to one SeperatorItemVR holder. The first binding must take its
 * height from the res_separator_height dimension, its start margin from data.margin in pixels, and
 * a ColorDrawable background from data.color. The second binding, with visible false, must hide
 * the same holder's view with GONE.
 */
package com.zomato.ui.lib.organisms.separator.resseparator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zomato.ui.lib.DimenRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SeperatorItemVRTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val renderer = SeperatorItemVR()

    @Test
    fun theSeparatorTakesItsHeightColourAndMarginAndGoesWhenNotVisible() {
        val holder = renderer.createViewHolder(parent)
        val view = holder.itemView

        // The margin of 8 is compared directly with marginStart, so it is used as pixels with no
        // density conversion.
        renderer.bindView(ResSeperatorData(color = Color.RED, margin = 8), holder)
        assertEquals(View.VISIBLE, view.visibility)
        // The height comes from the dimension resource; the data carries no height.
        assertEquals(parent.resources.getDimensionPixelSize(DimenRes.res_separator_height), view.layoutParams.height)
        assertEquals(8, (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart)
        assertEquals(Color.RED, (view.background as ColorDrawable).color)

        renderer.bindView(ResSeperatorData(visible = false), holder)
        assertEquals(View.GONE, view.visibility)
    }
}

/*
 * Builds a horizontal ZProgressBar and digs the GradientDrawable out of its progress layer to read
 * the colours setGradientColor applied. Entries that are null or don't resolve are dropped, and a
 * single colour is doubled so the gradient paints flat. The progress listener reports each new
 * progress value.
 */
package com.zomato.ui.atomiclib.atom

import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.zomato.ui.atomiclib.data.ColorData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZProgressBarTest {

    private val bar = ZProgressBar(RuntimeEnvironment.getApplication(), null, android.R.attr.progressBarStyleHorizontal)

    /**
     * The casts assume the progress drawable is a LayerDrawable whose progress layer is a
     * ClipDrawable around a GradientDrawable; any other structure throws ClassCastException.
     */
    private fun progressGradient(): GradientDrawable {
        val progress = (bar.progressDrawable as LayerDrawable).findDrawableByLayerId(android.R.id.progress)
        return (progress as ClipDrawable).drawable as GradientDrawable
    }

    @Test
    fun theProgressIsPaintedWithTheResolvedGradientAndChangesAreReported() {
        // Four entries resolve to two: null is skipped and type "unknown" gives no colour, leaving
        // red then blue in that order.
        bar.setGradientColor(listOf(ColorData(hex = "#FF0000"), null, ColorData(type = "unknown"), ColorData(hex = "#0000FF")))
        assertArrayEquals(intArrayOf(Color.RED, Color.BLUE), progressGradient().colors)

        var reported = -1
        bar.setZProgressChangeListener(object : ZProgressBar.ZProgressChangeListener {
            override fun onProgressChanged(progressBar: ZProgressBar) { reported = progressBar.progress }
        })
        // Setting progress calls the listener synchronously, so reported changes from -1 to 30 at
        // once.
        bar.progress = 30
        assertEquals(30, reported)
    }

    @Test
    fun oneColourFillsTheProgressFlat() {
        bar.setGradientColor(listOf(ColorData(hex = "#00FF00")))
        // One colour becomes two equal stops, since a gradient needs at least two colours.
        assertArrayEquals(intArrayOf(Color.GREEN, Color.GREEN), progressGradient().colors)
    }
}

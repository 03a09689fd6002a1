/*
 * Draws a 90 by 90 RatingItemV2 at rating 0.5 into a bitmap and samples pixels: the left edge
 * should show filledColor, the right edge defaultColor and the centre white. NATIVE graphics mode
 * makes Robolectric actually rasterise the drawing, so getPixel returns real colours.
 */
package com.zomato.ui.atomiclib.snippets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RatingItemV2Test {

    @Test
    fun theRatingFillsItsShareOfTheItemFromTheLeft() {
        val view = RatingItemV2(RuntimeEnvironment.getApplication())
        view.filledColor = Color.RED
        view.defaultColor = Color.GRAY
        view.measure(View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(90, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 90, 90)
        // Half of 90 pixels puts the fill boundary at 45, so x=2 lies in the filled part and x=87
        // in the unfilled part.
        view.setRating(0.5)

        val bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(2, 2))
        assertEquals(Color.GRAY, bitmap.getPixel(87, 2))
        assertEquals(Color.WHITE, bitmap.getPixel(45, 45))
    }
}

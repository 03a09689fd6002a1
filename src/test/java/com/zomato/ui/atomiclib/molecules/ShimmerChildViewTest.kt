/*
 * Checks ShimmerChildView's background. Without attributes it is a ColorDrawable in the
 * shimmer_background_color resource. With a shimmerColor attribute it takes that colour, and
 * cornerRadius reads a dimension attribute.
 */
package com.zomato.ui.atomiclib.molecules

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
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
class ShimmerChildViewTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theBlockTakesItsLayoutColourElseTheShimmerColour() {
        val plain = ShimmerChildView(context)
        assertEquals(ContextCompat.getColor(context, R.color.shimmer_background_color), (plain.background as ColorDrawable).color)

        // buildAttributeSet feeds the attribute strings directly, so "8px" resolves to exactly 8
        // pixels with no density scaling, which matches the expected 8f.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shimmerColor, "#FF336699")
            .addAttribute(R.attr.cornerRadius, "8px")
            .build()
        val styled = ShimmerChildView(context, attrs)
        assertEquals(0xFF336699.toInt(), (styled.background as ColorDrawable).color)
        assertEquals(8f, styled.cornerRadius)
    }
}

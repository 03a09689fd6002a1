package com.elsavo.app.v2.productdetails

import androidx.recyclerview.widget.LinearSmoothScroller
import org.robolectric.RuntimeEnvironment
import com.elsavo.app.v2.productdetailsv2.CenteredSmoothScroller
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProductDetailsSmoothScrollerTest {

    @Test
    fun bothProductScreensScrollASectionToTheCentreWhateverTheSnapPreference() {
        val context = RuntimeEnvironment.getApplication()
        for (scroller in listOf(ProductDetailsSmoothScroller(context), CenteredSmoothScroller(context))) {
            // A section low in a 0..1000 list moves up until its centre is at 500, one above it
            // moves down; the preference that LinearSmoothScroller would honour does not count.
            assertEquals(-350, scroller.calculateDtToFit(800, 900, 0, 1000, LinearSmoothScroller.SNAP_TO_START))
            assertEquals(300, scroller.calculateDtToFit(100, 300, 0, 1000, LinearSmoothScroller.SNAP_TO_END))
        }
    }
}

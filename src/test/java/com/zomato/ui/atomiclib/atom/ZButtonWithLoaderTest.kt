/*
 * ZButtonWithLoader holds a button and a ProgressBar found by ViewIds.progressBar. Each test
 * measures and lays the view out at 400 by 100 px, then toggles showLoader. While the loader
 * shows, the button text is empty, the loader is visible and clicks don't fire; hiding it brings
 * back the text and the clicks. The second test checks that showing the loader twice still
 * restores the label.
 */
package com.zomato.ui.atomiclib.atom

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.ViewIds
import com.zomato.ui.atomiclib.data.button.ButtonData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZButtonWithLoaderTest {

    private val view = ZButtonWithLoader(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun theLoaderTakesTheTextsPlaceAndClicksWaitUntilItEnds() {
        var clicks = 0
        // The listener is set on the wrapper while the test clicks getButton(); the count shows
        // that clicks on the inner button reach it.
        view.setOnClickListener { clicks++ }
        view.setData(ButtonData().apply { text = "Verify" })
        // Measured and laid out at a fixed 400 by 100 px so the view has real bounds before
        // showLoader is called.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 400, 100)
        val button = view.getButton()!!
        val loader = view.findViewById<ProgressBar>(ViewIds.progressBar)
        assertEquals("Verify", button.text.toString())
        assertEquals(View.GONE, loader.visibility)

        view.showLoader(true)
        // Showing the loader clears the label rather than hiding the button.
        assertEquals("", button.text.toString())
        assertEquals(View.VISIBLE, loader.visibility)
        button.performClick()
        // A click while loading doesn't reach the listener.
        assertEquals(0, clicks)

        view.showLoader(false)
        assertEquals("Verify", button.text.toString())
        assertEquals(View.GONE, loader.visibility)
        button.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun aLoaderShownTwiceStillGivesBackTheLabel() {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 400, 100)
        val button = view.getButton()!!
        button.text = "Verify"

        view.showLoader(true)
        // The second call sees text the first call already cleared; the assertion shows that the
        // label saved by the first call still comes back.
        view.showLoader(true)
        view.showLoader(false)
        assertEquals("Verify", button.text.toString())
    }
}

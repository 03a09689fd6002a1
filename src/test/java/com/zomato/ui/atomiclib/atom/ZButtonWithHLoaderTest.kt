/*
 * Drives ZButtonWithHLoader through setData and reads the label from its first child ZTextView.
 * While progress is under 100, the label is the primary title plus the whole-percent value and the
 * button is disabled. At 100 the label becomes the secondary title, the button enables, and a
 * click hands the bound data to the InteractionListener. The second test covers hiding the
 * percentage and keeping the button enabled.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ButtonWithHLoaderData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZButtonWithHLoaderTest {

    @Before
    fun setUp() {
        // Set up before each test's setData; the view itself is built during field initialization,
        // which runs before this method.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    private val view = ZButtonWithHLoader(RuntimeEnvironment.getApplication())
    /**
     * Casts child 0 to ZTextView, so it depends on the label being the view's first child.
     */
    private val text get() = (view.getChildAt(0) as ZTextView).text.toString()

    @Test
    fun theTitleShowsTheProgressAndTheButtonWaitsForItsEnd() {
        val data = ButtonWithHLoaderData(primaryTitle = TextData("Uploading "), secondaryTitle = TextData("Done"), progressPercentage = 42.7f)
        view.setData(data)
        // 42.7 shows as 42, so the fraction is dropped, not rounded; the trailing space in the
        // primary title separates it from the number.
        assertEquals("Uploading 42%", text)
        assertFalse(view.isEnabled)

        // The same object is changed and bound again; the new label shows that setData reads
        // progressPercentage again.
        data.progressPercentage = 100f
        view.setData(data)
        assertEquals("Done", text)
        assertTrue(view.isEnabled)

        var clicked: ButtonWithHLoaderData? = null
        view.interaction = object : ZButtonWithHLoader.InteractionListener {
            override fun onLoaderClick(data: ButtonWithHLoaderData?) { clicked = data }
        }
        view.performClick()
        // assertSame shows that the listener receives the very object passed to setData.
        assertSame(data, clicked)
    }

    @Test
    fun hiddenPercentageAndAlwaysEnabledButton() {
        view.setData(
            ButtonWithHLoaderData(primaryTitle = TextData("Uploading"), shouldHidePercentage = true, progressPercentage = 10f, enableButtonAlways = true)
        )
        // shouldHidePercentage drops the "10%" suffix, and enableButtonAlways keeps the button
        // enabled below 100.
        assertEquals("Uploading", text)
        assertTrue(view.isEnabled)
    }
}

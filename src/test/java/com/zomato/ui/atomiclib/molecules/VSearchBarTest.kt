/*
 * Drives a VSearchBar built on a themed context. Setting text shows the clear cross, and clicking
 * it empties the field and hides the cross again. A right image from SearchBarRightContainerData
 * replaces the mic, and the cross still reacts after the bar is detached and reattached.
 * AtomicLibInit has to be initialised before any bar is built, and setUp does this before each
 * test.
 */
package com.zomato.ui.atomiclib.molecules

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.google.gson.Gson
import com.zomato.ui.atomiclib.ViewIds
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VSearchBarTest {

    /**
     * The bar is built with the app theme laid over the application context, so themed attributes
     * in its layout can resolve.
     */
    private val context: Context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.evdara.app.R.style.AppTheme)

    @Before
    fun setUp() {
        // The library's global init gets the same themed context and a new Gson for every test.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = this@VSearchBarTest.context
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun typedTextShowsTheClearIconThatEmptiesTheField() {
        val bar = VSearchBar(context)
        val cross = bar.findViewById<View>(ViewIds.icon_cross)
        bar.setText("rice")
        assertEquals(View.VISIBLE, cross.visibility)

        cross.performClick()
        assertEquals("", bar.getText())
        assertEquals(View.GONE, cross.visibility)
    }

    @Test
    fun aRightImageTakesTheMicsPlace() {
        val bar = VSearchBar(context)
        bar.setEnableMic(true)
        assertEquals(View.VISIBLE, bar.getMicView().visibility)

        bar.setRightContainerData(SearchBarRightContainerData(rightImage = ZImageData("https://host/mic.png")))
        assertEquals(View.GONE, bar.getMicView().visibility)
        assertEquals(View.VISIBLE, bar.findViewById<View>(ViewIds.right_image).visibility)
    }

    @Test
    fun typingStillShowsTheClearIconAfterTheBarIsShownAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = FrameLayout(activity)
        activity.setContentView(root)
        // Removing the bar and adding it again detaches and reattaches it. The final check
        // confirms the cross still responds to setText afterwards.
        val bar = VSearchBar(context)
        root.addView(bar)
        root.removeView(bar)
        root.addView(bar)

        bar.setText("rice")
        assertEquals(View.VISIBLE, bar.findViewById<View>(ViewIds.icon_cross).visibility)
    }
}

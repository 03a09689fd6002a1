/*
 * Shows the media source bottom sheet in an activity and checks what its listener hears. setUp
 * initialises AtomicLibInit with the app context and a Gson before any sheet is built. showSheet
 * themes the activity, sets the listener before show and idles the looper so the sheet is actually
 * on screen. heard records every callback in order: a picked source by its name, and a finish
 * request as "finish" with its flag.
 */
package com.zomato.android.zmediakit.mediapicker.view

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdara.app.R as AppR
import com.google.gson.Gson
import com.zomato.android.zmediakit.R
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SelectMediaSourceFragmentTest {

    /**
     * A new list for each test, since JUnit creates a fresh instance of the class for each test
     * method.
     */
    private val heard = mutableListOf<String>()

    @Before
    fun setUp() {
        // Runs before each test, ahead of showSheet.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    private val listener = object : MediaSourceListener {
        override fun onMediaSourceSelected(mediaSource: String) {
            heard.add(mediaSource)
        }

        override fun onFinishRequested(bool: Boolean) {
            heard.add("finish $bool")
        }
    }

    private fun showSheet(): SelectMediaSourceFragment {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(AppR.style.AppTheme)
        val activity = controller.setup().get()
        val sheet = SelectMediaSourceFragment.newInstance("Select photos")
        // The listener is set before show, so every callback from the shown sheet reaches it.
        sheet.setListener(listener)
        sheet.show(activity.supportFragmentManager, "SelectMediaSourceFragment")
        // DialogFragment.show commits asynchronously, so the looper has to run before requireView
        // can succeed.
        idle()
        return sheet
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theSheetShowsItsTitleAndAGalleryPickIsHeardBeforeItCloses() {
        val sheet = showSheet()
        val view = sheet.requireView()
        assertEquals("Select photos", view.findViewById<TextView>(R.id.title).text.toString())

        view.findViewById<android.view.View>(R.id.pickFromGalleryContainer).performClick()
        idle()

        // The gallery choice is heard first, and any finish callbacks after it carry false.
        assertEquals("pick_from_gallery", heard.first())
        assertTrue(heard.drop(1).all { it == "finish false" })
        // Once the sheet is dismissed it is no longer added.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theCrossClosesTheSheetWithoutAPick() {
        val sheet = showSheet()
        sheet.requireView().findViewById<android.view.View>(R.id.crossButton).performClick()
        idle()

        // The cross reports a finish with true first and never reports a camera pick.
        assertEquals("finish true", heard.first())
        assertFalse(heard.contains("pick_from_camera"))
        assertFalse(sheet.isAdded)
    }
}

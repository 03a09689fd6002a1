/*
 * Shows subclasses of BaseBottomSheetProviderFragment as dialogs in Robolectric activities and
 * checks two paths. A back press goes to a sheet that implements BackPressListener and leaves it
 * shown, while a sheet that does not listen is dismissed. The sheet's get(clazz) is answered by a
 * hosting activity that is a DependencyProvider.
 */
package com.zomato.android.zcommons.baseClasses

import androidx.fragment.app.FragmentActivity
import com.google.android.material.R as MaterialR
import com.zomato.android.zcommons.baseinterface.BackPressListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBottomSheetProviderFragmentTest {

    /**
     * Counts calls to onBackPressed so the test can see that the dialog's back press reached the
     * fragment.
     */
    class ListeningSheet : BaseBottomSheetProviderFragment(), BackPressListener {
        var backPresses = 0
        override fun onBackPressed() {
            backPresses++
        }
    }

    class PlainSheet : BaseBottomSheetProviderFragment()

    private fun activity(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        /**
         * The theme is set on the activity before any sheet is shown, so the sheet's Material
         * Components views inflate against Material attributes.
         */
        activity.setTheme(MaterialR.style.Theme_MaterialComponents_Light)
        return activity
    }

    @Test
    fun backPressGoesToTheListeningSheetAndLeavesItShown() {
        val activity = activity()
        val sheet = ListeningSheet()
        // showNow adds the sheet synchronously, so its dialog exists right after.
        sheet.showNow(activity.supportFragmentManager, "sheet")

        // Calling the dialog's onBackPressed stands in for the system back key.
        sheet.dialog!!.onBackPressed()

        assertEquals(1, sheet.backPresses)
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun backPressDismissesASheetThatDoesNotListen() {
        val activity = activity()
        val sheet = PlainSheet()
        sheet.showNow(activity.supportFragmentManager, "sheet")
        val dialog = sheet.dialog!!

        dialog.onBackPressed()

        assertFalse(dialog.isShowing)
    }

    /**
     * Answers every get with "from host", whatever class is asked for. The unchecked cast holds
     * here only because the test asks for a String.
     */
    class ProvidingActivity : FragmentActivity(), DependencyProvider {
        @Suppress("UNCHECKED_CAST")
        override fun <T> get(clazz: Class<T>): T = "from host" as T
    }

    @Test
    fun dependenciesAreAskedOfTheHostingActivity() {
        val activity = Robolectric.buildActivity(ProvidingActivity::class.java).setup().get()
        activity.setTheme(MaterialR.style.Theme_MaterialComponents_Light)
        val sheet = PlainSheet()
        sheet.showNow(activity.supportFragmentManager, "sheet")

        // The sheet forwards get to its activity, so the host's answer comes back unchanged.
        assertEquals("from host", sheet.get(String::class.java))
    }
}

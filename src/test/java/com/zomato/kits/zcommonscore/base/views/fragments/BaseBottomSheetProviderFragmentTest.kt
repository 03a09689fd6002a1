/*
 * Shows OverridingSheet, which implements BackPressOverride, inside HostActivity, a
 * BaseAppCompactActivity that is also a DependencyProvider. A back press on the sheet's dialog
 * should reach handleBackPress and leave the dialog showing. sheet.get should forward to the host,
 * returning its String and null for any other class. setUp first initializes AtomicLibInit with
 * the application context and a Gson.
 */
package com.zomato.kits.zcommonscore.base.views.fragments

import android.content.Context
import android.os.Bundle
import com.google.gson.Gson
import com.zomato.kits.zcommonscore.base.interfaces.BackPressOverride
import com.zomato.kits.zcommonscore.base.interfaces.DependencyProvider
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseBottomSheetProviderFragmentTest {

    class HostActivity : BaseAppCompactActivity(), DependencyProvider {
        override fun onCreate(savedInstanceState: Bundle?) {
            // A Material Components theme rather than plain AppCompat, for the Material views of
            // the bottom sheet.
            setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
            super.onCreate(savedInstanceState)
        }

        @Suppress("UNCHECKED_CAST")
        override fun <T> get(clazz: Class<T>): T? = if (clazz == String::class.java) "from host" as T else null
    }

    class OverridingSheet : BaseBottomSheetProviderFragment(), BackPressOverride {
        var backPresses = 0
        override fun handleBackPress() {
            backPresses++
        }
    }

    /** The sheet reads its resources through the UI library, which no other test may have started yet. */
    @Before
    fun setUp() {
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = RuntimeEnvironment.getApplication()
            override val gson: Gson = Gson()
        })
    }

    @Test
    fun sheetShownInABaseActivityTakesItsBackPressAndAsksTheHostForDependencies() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val sheet = OverridingSheet()
        // showNow commits the transaction at once, so the dialog exists on the next line.
        sheet.showNow(activity.supportFragmentManager, "sheet")

        // Pressed on the dialog, not the activity, so it is the sheet's own back handling under
        // test.
        sheet.dialog!!.onBackPressed()

        assertEquals(1, sheet.backPresses)
        // The dialog is still showing, so the override took the press instead of dismissing the
        // sheet.
        assertTrue(sheet.dialog!!.isShowing)
        assertEquals("from host", sheet.get(String::class.java))
        assertNull(sheet.get(Int::class.java))
        // A live host stays on the process-wide EventBus: a later test's theme switch would recreate it.
        controller.pause().stop().destroy()
    }
}

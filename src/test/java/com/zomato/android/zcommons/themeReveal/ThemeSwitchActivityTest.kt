/*
 * Launches ThemeSwitchActivity under AppHostRunner after setting a light appearance and handing
 * AppearanceProvider a snapshot bitmap, then moves the main looper's clock forward. Right away the
 * reveal view shows that very bitmap and the provider's slot is empty. After one second the app is
 * dark, "DARK" is stored under app_appearance, and the activity is still running. Three seconds
 * later, four in all, it is finishing.
 */
package com.zomato.android.zcommons.themeReveal

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.evdara.app.AppHostRunner
import com.zomato.android.zcommons.IdRes
import com.zomato.android.zcommons.utils.AppearanceUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.Appearance
import com.zomato.ui.atomiclib.utils.AppearanceProvider
import com.zomato.ui.lib.snippets.ThemeRevealView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The theme switch: the old screen's picture, the flip of the appearance, then the reveal. */
@RunWith(AppHostRunner::class)
class ThemeSwitchActivityTest {

    /**
     * idleFor moves the main looper's clock ahead and runs every task that falls due, so the test
     * steps through the delays without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** The UI library keeps the dark look for the process: the later tests' screens start light. */
    @After
    fun backToLight() = AppearanceUtils.resetAppearance()

    @Test
    fun thePictureOfTheOldScreenIsShownWhileTheThemeTurnsDark() {
        // Starting from light makes the switch go to dark, which the later checks expect.
        AppearanceUtils.setAppearance(Appearance.LIGHT)
        val snapshot = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        AppearanceProvider.setSnapshotBitmap(snapshot)

        val activity = Robolectric.buildActivity(ThemeSwitchActivity::class.java).setup().get()
        val reveal = activity.findViewById<ThemeRevealView>(IdRes.theme_reveal_view)
        assertEquals(View.VISIBLE, reveal.visibility)
        // assertSame demands the very same bitmap object, not an equal one.
        assertSame(snapshot, (reveal.imageview?.drawable as BitmapDrawable).bitmap)
        // The activity takes the snapshot and leaves the provider's slot empty.
        assertNull(AppearanceProvider.getSnapshotBitmap())

        idle(1)
        assertTrue(AppearanceProvider.isDarkMode())
        assertEquals("DARK", BasePreferencesManager.getString("app_appearance", null))
        assertFalse(activity.isFinishing)

        idle(3)
        assertTrue(activity.isFinishing)
    }
}

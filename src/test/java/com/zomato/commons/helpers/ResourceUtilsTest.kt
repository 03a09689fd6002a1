/*
 * Checks the ResourceUtils colour helpers against a Material light theme that is handed to the UI
 * library as its context. getColorWithAlpha replaces only the alpha byte. getThemeColor returns
 * the theme's value for an attribute id and the colour itself for a colour resource id.
 */
package com.zomato.commons.helpers

import android.content.Context
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.evdara.app.R
import com.zomato.sushilib.utils.theme.ThemeColors
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceUtilsTest {

    /**
     * The Material light theme defines colorPrimary, so the attribute lookup has a value to
     * resolve.
     */
    private val themed: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)

    @Before
    fun handTheContextToTheLibrary() {
        // The themed context is handed over before each test, and the lookups below resolve
        // against it.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = themed
        })
    }

    @Test
    fun colourWithAlphaKeepsTheColourAndReplacesItsAlpha() {
        // colorBlue is #FF1565C0; 0.9 of 255 rounds to 0xE6.
        assertEquals(0xE61565C0.toInt(), ResourceUtils.getColorWithAlpha(R.color.colorBlue, 0.9f))
        // An alpha of 0 keeps the RGB bytes 1565C0 and clears the alpha byte to 00.
        assertEquals(0x001565C0, ResourceUtils.getColorWithAlpha(R.color.colorBlue, 0f))
    }

    @Test
    fun aThemeColourIsReadFromTheThemeAttributeOrElseFromTheColourResource() {
        // The expected value is read straight from the colour resource, and both
        // ThemeColors.resolveColor and ResourceUtils must match it.
        val primary = ContextCompat.getColor(themed, MaterialR.color.design_default_color_primary)
        assertEquals(primary, ThemeColors.resolveColor(themed, MaterialR.attr.colorPrimary))
        assertEquals(primary, ResourceUtils.getThemeColor(MaterialR.attr.colorPrimary))
        // colorBlue is a colour resource, not a theme attribute, so getThemeColor returns its
        // colour, FF1565C0.
        assertEquals(0xFF1565C0.toInt(), ResourceUtils.getThemeColor(R.color.colorBlue))
    }
}

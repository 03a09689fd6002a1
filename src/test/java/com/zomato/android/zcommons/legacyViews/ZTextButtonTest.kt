/*
 * Builds a ZTextButton in a Material-themed context, giving AtomicLibInit that same context before
 * each test. It checks the button's title text, and the caps and ellipsize that each text size
 * type sets, and that blank text is ignored.
 */
package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.view.ContextThemeWrapper
import com.zomato.ui.atomiclib.init.AtomicLibInit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTextButtonTest {

    /**
     * A Material theme, so the button's views can be built outside an activity.
     */
    private val themed: Context =
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), MaterialR.style.Theme_MaterialComponents_Light)

    @Before
    fun handTheContextToTheLibrary() {
        // Runs before each test so the library holds the same themed context the button is built
        // with.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = themed
        })
    }

    @Test
    fun buttonShowsItsTextAndTheSizeTypeDecidesCapsWhenNoAttributeSetsThem() {
        val button = ZTextButton(themed)
        button.setButtonText("Apply")
        // The asserts read the state of this inner text view, not of the button.
        val title = button.zTextView

        assertEquals("Apply", title.text.toString())
        // Type 0, the default, shows the big text in capitals; ellipsize type 0 lets it wrap.
        button.setTextSizeType(0)
        assertTrue(title.isAllCaps)
        assertEquals(null, title.ellipsize)
        // Type 1 turns the capitals off on the same title.
        button.setTextSizeType(1)
        assertFalse(title.isAllCaps)

        // Blank text leaves the shown text as it was.
        button.setButtonText("")
        assertEquals("Apply", title.text.toString())
    }
}

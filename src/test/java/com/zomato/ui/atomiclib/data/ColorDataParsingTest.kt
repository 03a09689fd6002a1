/*
 * Checks that Gson fills ColorData from snake_case JSON keys, including the nested theme bucket,
 * whose token string maps to a ColorToken constant. It also checks that hasValidColor tells a
 * usable colour from one that is not.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Robolectric supplies the Android classes here, and the plain Application keeps the app's own
 * start-up code out of the run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ColorDataParsingTest {

    @Test
    fun aColourIsReadWithItsTokenAndAlpha() {
        val color = Gson().fromJson(
            """{"type":"red","tint":"500","alpha":0.4,"theme_bucket":{"token":"text_brand"},"should_invert_for_theme":true}""",
            ColorData::class.java
        )
        assertEquals("red", color.type)
        assertEquals("500", color.tint)
        assertEquals(0.4, color.alpha!!, 0.0)
        assertSame(ColorToken.COLOR_TEXT_BRAND, color.themeBucket?.token)
        assertEquals(true, color.shouldInvertForTheme)
        assertTrue(color.hasValidColor())
    }

    @Test
    fun anUnknownTokenStillGivesABucketButNoColour() {
        val color = Gson().fromJson("""{"theme_bucket":{"token":"no_such_token"}}""", ColorData::class.java)
        // An unrecognised token string still creates the bucket object, but its token reads as
        // null. The ?. yields null here because the token is null, not because the bucket is
        // missing.
        assertNull(color.themeBucket?.token)
        assertNull(color.alpha)
        assertEquals(false, color.hasValidColor())
    }
}

/*
 * Checks that KeyboardUtil.showKeyboard, given a field on a live screen, gives that field focus
 * and leaves the input method manager's shadow reporting the soft keyboard as shown.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KeyboardUtilTest {

    @Test
    fun showKeyboardFocusesTheFieldAndOpensTheKeyboard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = EditText(activity)
        // The field becomes the screen's content so that it is attached to the screen's window
        // when the keyboard is asked for.
        activity.setContentView(field)
        val ime = shadowOf(activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

        KeyboardUtil.showKeyboard(field)

        assertTrue(field.hasFocus())
        assertTrue(ime.isSoftInputVisible)
    }
}

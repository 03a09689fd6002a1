/*
 * Exercises ZTextInputField's setTextWithSelection and setMaxLines on a field built in a Material
 * Components theme. JUnit creates a new test instance, and so a new field, for each test, so the
 * length filter set in one test does not reach the others.
 */
package com.zomato.ui.atomiclib.molecules

import android.text.InputFilter
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZTextInputFieldTest {

    private val field = ZTextInputField(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun textSetWithSelectionPutsTheCursorAfterItAndNullKeepsTheText() {
        field.setTextWithSelection("Andheri East")
        assertEquals("Andheri East", field.inputText.toString())
        // "Andheri East" has 12 characters, so the cursor lands at the end of the text.
        assertEquals(12, field.editText.selectionStart)

        field.setTextWithSelection(null)
        assertEquals("Andheri East", field.inputText.toString())
    }

    @Test
    fun textLongerThanTheLimitIsCutAndTheCursorEndsAfterIt() {
        field.editText.filters = arrayOf(InputFilter.LengthFilter(4))
        // The LengthFilter cuts the 12 characters down to 4. The cursor follows the stored text
        // and lands at 4, not 12.
        field.setTextWithSelection("Andheri East")
        assertEquals("Andh", field.inputText.toString())
        assertEquals(4, field.editText.selectionStart)
    }

    @Test
    fun oneMaxLineMakesTheInputSingleLine() {
        field.setMaxLines(1)
        assertEquals(1, field.editText.maxLines)
        field.setMaxLines(3)
        assertEquals(3, field.editText.maxLines)
    }
}

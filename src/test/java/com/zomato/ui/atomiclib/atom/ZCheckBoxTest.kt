/*
 * Binds CheckBoxData, wrapped through CheckBoxData2.create, to a ZCheckBox and checks the label,
 * the checked state and the text size. With no size in the data, the size equals the dimension
 * that ZTextView.getTextSizeRes(13) resolves to. Binding null afterwards leaves the label as it
 * was.
 */
package com.zomato.ui.atomiclib.atom

import android.view.ContextThemeWrapper
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData2
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZCheckBoxTest {

    private val checkBox = ZCheckBox(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun theBoxShowsItsLabelAndTickAtTheDefaultSizeAndANullBindKeepsThem() {
        checkBox.setCheckBoxData(CheckBoxData2.create(CheckBoxData(title = TextData("Save this card"), checkedState = true)))
        assertEquals("Save this card", checkBox.text.toString())
        assertTrue(checkBox.isChecked)
        // Compared as resolved pixel sizes, so the check holds whatever density the resources use.
        assertEquals(checkBox.resources.getDimension(ZTextView.getTextSizeRes(13)), checkBox.textSize)

        // Null data doesn't clear the view; the earlier label stays.
        checkBox.setCheckBoxData(null)
        assertEquals("Save this card", checkBox.text.toString())
    }
}

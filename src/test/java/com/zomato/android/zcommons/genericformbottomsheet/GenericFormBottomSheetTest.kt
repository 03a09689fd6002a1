/*
 * Shows GenericFormBottomSheet in a Material-themed host activity and checks its header and form
 * row, the error and disabled button for a required field left empty, the sheet staying open
 * across activity recreation, and the kit's click handler opening it for
 * open_generic_form_bottom_sheet. setUp builds a fresh host for each test. The sheet is shown
 * under the tag GenericFormBottomSheet, and shownSheet idles the main looper before looking it up
 * by that tag. formData gives one header, one FormFieldDataType2 with a single mandatory phone
 * text field, and a Submit button.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.AppKit
import com.google.android.material.R as MaterialR
import com.zomato.android.zcommons.R
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.InputFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The form sheet shown with its data: its header and fields, a required field's error and the
 * disabled button, and the kit's click handler opening it for open_generic_form_bottom_sheet.
 */
@RunWith(AppHostRunner::class)
class GenericFormBottomSheetTest {

    /**
     * The Material theme is set before super.onCreate so the sheet's Material components can
     * inflate.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(MaterialR.style.Theme_MaterialComponents_Light)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Kept so a test can recreate the activity.
     */
    private lateinit var controller: ActivityController<HostActivity>
    /**
     * Reassigned after recreation, because the old activity is destroyed.
     */
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        activity = controller.get()
    }

    private fun formData() = GenericFormBottomSheetData(
        header = GenericFormBottomSheetData.Header(title = TextData("Tell us more")),
        items = arrayListOf(SnippetResponseData().apply {
            snippetData = FormFieldDataType2(
                id = "contact",
                inputFields = arrayListOf(
                    InputFieldData(
                        "phone", InputFieldData.TYPE_TEXT_FIELD,
                        textField = TextFieldData(isMandatory = true, errorText = TextData("Enter your number"))
                    )
                )
            )
        }),
        bottomButton = ButtonData().apply { text = "Submit" }
    )

    /**
     * Idles the looper so the show transaction commits; the cast throws if no sheet is under the
     * tag.
     */
    private fun shownSheet(): GenericFormBottomSheet {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("GenericFormBottomSheet") as GenericFormBottomSheet
    }

    /** The form row's views: its title, then the field's title, input and error text. */
    private fun GenericFormBottomSheet.row(): FormFieldType2View {
        // Measuring and laying out at a fixed 1080 by 1920 makes the recycler attach its rows, so
        // child 0 can be read.
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.getChildAt(0) as FormFieldType2View
    }

    @Test
    fun sheetShowsTheHeaderAndTheFormsFields() {
        GenericFormBottomSheet.newInstance(formData(), TAG).show(activity.supportFragmentManager, "GenericFormBottomSheet")
        val sheet = shownSheet()

        assertEquals("Tell us more", sheet.requireView().findViewById<ZTextView>(R.id.title).text.toString())
        assertEquals("contact", (sheet.getAdapter()?.getItems()?.single() as FormFieldDataType2).id)
        // Per the row's layout, child 2 is the field's input.
        assertTrue(sheet.row().getChildAt(2) is EditText)
    }

    @Test
    fun aSheetRecreatedWithItsActivityStaysOpenWithItsForm() {
        GenericFormBottomSheet.newInstance(formData(), TAG).show(activity.supportFragmentManager, "GenericFormBottomSheet")
        shownSheet()
        // recreate() returns the controller, whose get() is the new activity.
        activity = controller.recreate().get()

        // Looked up again in the new activity's fragment manager, which holds the restored sheet.
        val sheet = shownSheet()
        assertEquals("Tell us more", sheet.requireView().findViewById<ZTextView>(R.id.title).text.toString())
    }

    @Test
    fun requiredFieldLeftEmptyShowsItsErrorAndKeepsTheButtonDisabled() {
        GenericFormBottomSheet.newInstance(formData(), TAG).show(activity.supportFragmentManager, "GenericFormBottomSheet")
        val sheet = shownSheet()
        val row = sheet.row()
        val field = row.getChildAt(2) as EditText

        // Typing then clearing makes a real edit to the field, which an empty text set on an
        // already empty field might not.
        field.setText("98")
        field.setText("")
        // Runs any work the edit posted before the error and button are checked.
        shadowOf(Looper.getMainLooper()).idle()

        val error = row.getChildAt(3) as ZTextView
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Enter your number", error.text.toString())
        assertFalse(sheet.requireView().findViewById<View>(R.id.action_button).isEnabled)
    }

    @Test
    fun theKitsClickHandlerOpensTheSheetWithTheActionsData() {
        // Only the tag is overridden, so handleClickAction runs the base class's own handling.
        val handler = object : BaseCommonsClickActionHandler() {
            override val commonsKitTag = TAG
        }

        // The call is expected to return true and show the sheet in the given activity.
        assertTrue(handler.handleClickAction(ActionItemData("open_generic_form_bottom_sheet", formData()), activity))

        val sheet = shownSheet()
        // The opened sheet carries the handler's commons tag.
        assertEquals(TAG, sheet.commonsTag)
        assertEquals("Tell us more", sheet.requireView().findViewById<ZTextView>(R.id.title).text.toString())
    }

    companion object {
        private const val TAG = AppKit.TAG
    }
}

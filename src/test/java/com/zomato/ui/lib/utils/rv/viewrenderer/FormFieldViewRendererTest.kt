/*
 * Drives FormFieldType2VR inside a Robolectric activity: a form of TextFieldData rows is bound and
 * text is typed into the generated EditTexts. The test then reads back the form's extras, each
 * field's value, the interaction callback and the visibility of error texts. Payloads passed to
 * rebindView move focus between fields and toggle errors by input field id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.InputFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormFieldViewRendererTest {

    /**
     * The activity is set up and given parent as its content view, so bound rows sit in an
     * attached hierarchy where focus can move between them.
     */
    private val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
    private val parent = FrameLayout(activity).also { activity.setContentView(it) }
    /**
     * Each reported edit is kept as a pair of input field id and text, in the order the renderer
     * reports them.
     */
    private val edits = mutableListOf<Pair<String?, String?>>()
    private val renderer = FormFieldType2VR(object : FormFieldType2Interaction {
        override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, inputFieldId: String?, text: String?) {
            edits += inputFieldId to text
        }
    })

    /**
     * A mandatory field whose regex takes exactly six digits. Its errorText is the string the
     * second test searches for among the rendered TextViews.
     */
    private fun pinField() = TextFieldData(
        title = TextData("Pincode"),
        validationRegex = "[0-9]{6}",
        isOptional = false,
        errorText = TextData("Enter a 6 digit pincode")
    )

    /**
     * Wraps each id and TextFieldData in an InputFieldData of TYPE_TEXT_FIELD in argument order.
     * The second test's destructuring into pincode and city relies on the EditTexts appearing in
     * that order.
     */
    private fun form(vararg fields: Pair<String, TextFieldData>) = FormFieldDataType2(
        id = "address",
        inputFields = ArrayList(fields.map { (id, field) -> InputFieldData(id, InputFieldData.TYPE_TEXT_FIELD, textField = field) })
    )

    @Test
    fun aFormRowTakesTheTypedTextIntoTheFormsValuesAndReportsTheEdit() {
        val data = form("pincode" to pinField())
        val holder = renderer.createViewHolder(parent)
        // The holder's view is added to parent before binding, so the inputs are in the activity's
        // hierarchy when text and focus change.
        parent.addView(holder.itemView)
        renderer.bindView(data, holder)

        val input = inputs(holder.itemView).single()
        // One setText must reach three places: the form's extras keyed by field id, the field's
        // TextFieldData value, and the interaction listener with the id and text.
        input.setText("560001")

        assertEquals("560001", data.extras?.get("pincode"))
        assertEquals("560001", (data.inputFields!![0].itemData as TextFieldData).value?.text)
        assertEquals(listOf<Pair<String?, String?>>("pincode" to "560001"), edits)
    }

    @Test
    fun aBrokenRuleShowsTheFieldsErrorOnceFocusLeavesAndConsumeFocusPicksTheField() {
        val data = form("pincode" to pinField(), "city" to TextFieldData())
        val holder = renderer.createViewHolder(parent)
        parent.addView(holder.itemView)
        renderer.bindView(data, holder)
        val (pincode, city) = inputs(holder.itemView)

        // ConsumeFocus names an input field id and moves focus to that field. Moving from pincode
        // to city is the focus loss after which pincode's partial text is judged.
        renderer.rebindView(data, holder, listOf(FormFieldViewRenderer.Payload.ConsumeFocus("pincode")))
        assertTrue(pincode.hasFocus())
        pincode.setText("5600")
        renderer.rebindView(data, holder, listOf(FormFieldViewRenderer.Payload.ConsumeFocus("city")))
        assertTrue(city.hasFocus())

        // Four digits break the six-digit regex, so pincode's error text is visible. Typing valid
        // text hides it again without another focus change.
        val error = texts(holder.itemView).first { it.text.toString() == "Enter a 6 digit pincode" }
        assertEquals(View.VISIBLE, error.visibility)
        pincode.setText("560001")
        assertEquals(View.GONE, error.visibility)

        // ToggleErrorPayload(true, message, id) shows the given message for the city field, while
        // pincode's now-valid error stays hidden.
        renderer.rebindView(data, holder, listOf(ViewRendererPayloads.Payload.ToggleErrorPayload(true, "Enter your city", "city")))
        val cityError = texts(holder.itemView).single { it.text.toString() == "Enter your city" }
        assertEquals(View.VISIBLE, cityError.visibility)
        assertEquals(View.GONE, error.visibility)
    }

    private fun inputs(root: View): List<EditText> = all(root).filterIsInstance<EditText>()

    /**
     * EditText extends TextView, so EditTexts are filtered out to leave only labels and error
     * texts.
     */
    private fun texts(root: View): List<TextView> = all(root).filterIsInstance<TextView>().filter { it !is EditText }

    /**
     * Walks the tree depth first and lists each parent after its children.
     */
    private fun all(root: View): List<View> =
        if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { all(root.getChildAt(it)) } + root else listOf(root)
}

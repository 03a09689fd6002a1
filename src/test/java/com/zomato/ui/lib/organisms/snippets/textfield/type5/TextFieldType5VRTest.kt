/*
 * Drives the type 5 text field renderer through a bind, a typed edit, a payload rebind and a
 * second bind on the same holder. One test checks that typing writes back into the bound
 * TextFieldData and that an update payload carrying a new field with the same id replaces the
 * shown text. The other test checks that a holder first bound read-only becomes typeable when it
 * is bound again with an editable field.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.widget.EditText
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextFieldType5VRTest {

    private val renderer = TextFieldType5VR()

    @Test
    fun theFieldTakesTheTypedTextAndAnUpdatePayloadShowsTheNewField() {
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        val field = TextFieldData(value = TextData("Gate 2"))
        val data = TextFieldType5Data(id = "instructions", textField = field)
        renderer.bindView(data, holder)
        // The EditText is searched for among the direct children of the TextFieldType5View only,
        // and single() fails unless there is exactly one.
        val input = (holder.itemView as TextFieldType5View).let { view ->
            (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single()
        }
        assertEquals("Gate 2", input.text.toString())

        input.setText("Leave at the door")
        // The typed text must land in the very TextFieldData instance that was bound.
        assertEquals("Leave at the door", field.value?.text)

        val updated = TextFieldType5Data(id = "instructions", textField = TextFieldData(value = TextData("Call on arrival")))
        val response = SnippetResponseData().apply { snippetData = SnippetItemListResponse(itemList = listOf(updated)) }
        // The payload wraps the updated data in a SnippetItemListResponse inside
        // SnippetResponseData, and the renderer is expected to reach the field through that
        // nesting.
        renderer.rebindView(data, holder, listOf(UpdateSnippetActionData(data = response)))
        assertEquals("Call on arrival", input.text.toString())
    }

    @Test
    fun anEditableFieldShownWhereAReadOnlyOneWasCanBeTypedInto() {
        val holder = renderer.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()))
        renderer.bindView(TextFieldType5Data(id = "gate", textField = TextFieldData(isReadOnly = true)), holder)
        renderer.bindView(TextFieldType5Data(id = "instructions", textField = TextFieldData()), holder)
        val input = (holder.itemView as TextFieldType5View).let { view ->
            (0 until view.childCount).map { view.getChildAt(it) }.filterIsInstance<EditText>().single()
        }

        // Being focusable in touch mode stands for being typeable here; it must not stay false
        // from the earlier read-only bind.
        assertTrue(input.isFocusableInTouchMode)
    }
}

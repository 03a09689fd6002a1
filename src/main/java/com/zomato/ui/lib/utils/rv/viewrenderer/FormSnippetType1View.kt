/*
 * Lays out a title, an input and a button in code, and keeps the last bound item in a field. The
 * focus and click listeners are set once in init and read that field when they fire, so they
 * report whichever item the recycled row shows at that moment.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.organisms.snippets.form.type1.FormSnippetType1Listener
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1

/**
 * The type 1 form: its title, an input field showing the placeholder, and a button. The field's
 * focus and the button's tap (with the field's text) go to the listener.
 */
class FormSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: FormSnippetType1Listener? = null
) : LinearLayout(context, attrs), DataConsumer<ZFormSnippetDataType1> {

    private val title = ZTextView(context)
    private val input = EditText(context)
    private val button = ZButton(context)
    /**
     * Null until the first bind. It is also set when the item has no form data, so the listeners
     * may report an item without a form.
     */
    private var data: ZFormSnippetDataType1? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(input)
        addView(button)
        // Only gaining focus is reported; losing it calls nothing.
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) listener?.onFormSnippetEditTextHasFocus(data)
        }
        // The text is read at tap time, or is empty when there is none, and goes along with the
        // item and the tapped view.
        button.setOnClickListener { listener?.onFormActionButtonClicked(data, input.text ?: "", it) }
    }

    override fun setData(data: ZFormSnippetDataType1?) {
        this.data = data
        // Without form data, the title, hint and button keep whatever an earlier item set on this
        // row.
        val form = data?.formData ?: return
        ViewUtils2.setTextData(title, form.title)
        // Only the hint is set; text typed before the row was rebound stays in the input.
        input.hint = form.placeholder?.text
        button.setButtonData(form.button)
    }
}

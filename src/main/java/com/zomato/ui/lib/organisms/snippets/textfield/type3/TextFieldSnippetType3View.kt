/*
 * Shows a horizontal row of leading text, a weighted EditText and a button, all bound from
 * TextFieldSnippetType3Data. The user's edits and the button's taps go to the interaction along
 * with the currently bound data. setData raises the binding flag around its writes, so the text
 * change that setText causes is not reported as a user edit. doAfterTextChanged runs synchronously
 * inside setText, which is why the flag can be lowered right after.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.doAfterTextChanged
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * An amount field: the text before it, the field with its placeholder and value, and a button.
 * The user's edits (not the bound value) and the button's taps go to the interaction.
 */
class TextFieldSnippetType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: TextFieldSnippetType3Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<TextFieldSnippetType3Data> {

    private val preText = ZTextView(context)
    private val field = EditText(context)
    private val button = ZButton(context)
    private var currentData: TextFieldSnippetType3Data? = null
    /**
     * True only while setData writes into the views; the text watcher checks it to tell a
     * programmatic setText from typing.
     */
    private var binding = false

    init {
        orientation = HORIZONTAL
        addView(preText)
        addView(field, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        // Sends the field's current text with the data bound at that moment; before any binding
        // that data is null.
        field.doAfterTextChanged { if (!binding) interaction?.onTextChanged(it?.toString(), currentData) }
        button.setOnClickListener { interaction?.onActionClicked(currentData?.getButton()?.clickAction) }
    }

    override fun setData(data: TextFieldSnippetType3Data?) {
        // Null data returns before currentData is touched, so later edits and taps still refer to
        // the previous data.
        data ?: return
        currentData = data
        binding = true
        ViewUtils2.setTextData(preText, data.getPreTextFieldText())
        val textField = data.getTextField()
        field.hint = textField?.placeholder?.text
        // A null value clears the field; the resulting text change is swallowed because binding is
        // still true.
        field.setText(textField?.value?.text)
        button.setButtonData(data.getButton())
        binding = false
    }
}

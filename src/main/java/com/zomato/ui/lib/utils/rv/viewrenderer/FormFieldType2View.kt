package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.TextFieldValidator

/** Hears each edit of a form field snippet's text fields. */
interface FormFieldType2Interaction {
    fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2, inputFieldId: String?, text: String?)
}

/**
 * A form field snippet: its title, then one input per text field of the data, each under its own
 * title. What is typed goes into the field's value and into the data's extras under the field's
 * id, which is what the form sends, and each edit is handed to [interaction]. A field shows its
 * error text while its text breaks its rules (see TextFieldValidator) once it has lost focus, and
 * whenever the form asks.
 */
class FormFieldType2View(
    context: Context,
    private val interaction: FormFieldType2Interaction? = null
) : LinearLayout(context), DataConsumer<FormFieldDataType2> {

    private val title = ZTextView(context)
    private val inputs = LinkedHashMap<String?, Pair<EditText, ZTextView>>()
    private var data: FormFieldDataType2? = null

    init {
        orientation = VERTICAL
        addView(title)
    }

    override fun setData(data: FormFieldDataType2?) {
        this.data = data
        removeViews(1, childCount - 1)
        inputs.clear()
        ViewUtils2.setTextData(title, data?.titleData)
        data?.inputFields?.forEach { input ->
            val field = input.itemData as? TextFieldData ?: return@forEach
            addField(data, input.id ?: field.id, field)
        }
    }

    private fun addField(data: FormFieldDataType2, id: String?, field: TextFieldData) {
        val fieldTitle = ZTextView(context)
        ViewUtils2.setTextData(fieldTitle, field.title)
        val input = EditText(context)
        input.hint = field.placeholder?.text
        input.setText(field.value?.text)
        input.isEnabled = field.isReadOnly != true && field.isInactive != true
        val error = ZTextView(context)
        error.visibility = View.GONE
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                field.value = field.value?.apply { this.text = text } ?: TextData(text)
                if (id != null) {
                    val extras = data.extras ?: HashMap<String, Any?>().also { data.extras = it }
                    extras[id] = text
                }
                if (error.visibility == View.VISIBLE) showError(field, error, text)
                interaction?.onFormFieldType2SnippetInteracted(data, id, text)
            }
        })
        input.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) showError(field, error, input.text) }
        addView(fieldTitle)
        addView(input)
        addView(error)
        inputs[id] = input to error
    }

    private fun showError(field: TextFieldData, error: ZTextView, text: CharSequence?) {
        if (TextFieldValidator.isValid(field, text)) {
            error.visibility = View.GONE
        } else {
            ViewUtils2.setTextData(error, field.errorText)
        }
    }

    /** Puts the cursor in the input of the field [key]. */
    fun consumeFocus(key: String?) {
        inputs[key]?.first?.requestFocus()
    }

    /**
     * Shows [errorText] under the field [inputFieldId] (the first one when none is named) while
     * [showError] is true, and hides it otherwise.
     */
    fun toggleError(showError: Boolean?, errorText: String?, inputFieldId: String?) {
        val error = (if (inputFieldId != null) inputs[inputFieldId] else inputs.values.firstOrNull())?.second ?: return
        if (showError == true) {
            error.text = errorText
            error.visibility = View.VISIBLE
        } else {
            error.visibility = View.GONE
        }
    }

    /** Fills the first read-only field (the one that opens the picker) with the picked place. */
    fun setLocation(address: String) {
        val fields = data?.inputFields ?: return
        val id = fields.firstOrNull { (it.itemData as? TextFieldData)?.isReadOnly == true }
            ?.let { it.id ?: (it.itemData as? TextFieldData)?.id } ?: return
        inputs[id]?.first?.setText(address)
    }
}

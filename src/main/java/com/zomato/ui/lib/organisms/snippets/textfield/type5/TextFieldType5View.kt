/*
 * Binds TextFieldType5Data to a title, an EditText and a RecyclerView of the snippet's items.
 * Whatever the user types is written back into the data's text field value, where a form can read
 * it later. When the data has a click action, the field cannot be focused, and a tap passes that
 * action to the interaction instead. setItem detaches the data while it fills the views, so the
 * watcher drops the writes caused by setText, and then attaches the data again.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/** Hears the taps on a type 5 text field that opens something (a picker, a page). */
interface TextFieldType5Interaction {
    fun onTextFieldType5SnippetItemClicked(clickAction: ActionItemData?)
}

/**
 * A text field with its title, and the snippet's own rows under it. What is typed goes into the
 * field's value; a field with a click action is not typed in, a tap hands the action on.
 */
class TextFieldType5View @JvmOverloads constructor(
    context: Context,
    private val interactionListener: TextFieldType5Interaction? = null,
    extraRenderers: List<BindingViewRenderer<*, *>>? = null
) : LinearLayout(context), DataConsumer<TextFieldType5Data> {

    private val title = ZTextView(context)
    private val input = EditText(context)
    /**
     * The renderers passed in decide which item types the list can show; when none are given, the
     * adapter gets an empty list.
     */
    private val itemsAdapter = UniversalAdapter(extraRenderers.orEmpty())
    private val itemsList = RecyclerView(context)
    private var data: TextFieldType5Data? = null

    init {
        orientation = VERTICAL
        itemsList.layoutManager = LinearLayoutManager(context)
        itemsList.adapter = itemsAdapter
        addView(title)
        addView(input)
        addView(itemsList)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // With no data or no text field the edit is dropped; this is also how setItem
                // keeps its own setText from writing back.
                val field = data?.textField ?: return
                // Changes the existing value's text in place, or creates a TextData when the field
                // had none; typing 5 into a field with no value sets its value to a TextData
                // holding "5".
                field.value = field.value?.apply { text = s?.toString() } ?: TextData(s?.toString())
            }
        })
        // Reports a tap only when a click action is present; a tap on a typeable field sends
        // nothing.
        input.setOnClickListener { data?.clickAction?.let { interactionListener?.onTextFieldType5SnippetItemClicked(it) } }
    }

    override fun setData(data: TextFieldType5Data?) = setItem(data)

    fun setItem(data: TextFieldType5Data?) {
        // Cleared first so that the text watcher ignores the setText below.
        this.data = null
        val field = data?.textField
        ViewUtils2.setTextData(title, field?.title)
        input.hint = field?.placeholder?.text
        input.setText(field?.value?.text)
        // The field is typeable only when there is no click action and the text field is not
        // read-only; a null isReadOnly, or a null text field, counts as not read-only.
        input.isFocusable = data?.clickAction == null && field?.isReadOnly != true
        input.isFocusableInTouchMode = input.isFocusable
        // Null data or null items empty the list.
        itemsAdapter.updateItems(data?.items.orEmpty())
        // Set last, once the views show the new data, so only later user edits reach it.
        this.data = data
    }
}

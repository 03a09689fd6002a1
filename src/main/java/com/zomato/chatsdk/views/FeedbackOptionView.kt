/*
 * Builds one feedback question as a vertical list. The title always sits at index 0, and the
 * answer views below it are rebuilt on each setData call. User actions go only to the listener.
 * The view model's answer comes back through updateOption, which resets every button's checked
 * state from selectedIds.
 */
package com.zomato.chatsdk.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import com.zomato.chatsdk.chatuikit.data.FeedbackOptionData
import com.zomato.chatsdk.chatuikit.helpers.ViewHelper
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * One question of the picked rating: its title, then its options (check boxes when several may
 * be picked, else radio buttons), or a text field when it has no options.
 */
class FeedbackOptionView(ctx: Context?, private val listener: Listener?) : LinearLayout(ctx) {

    /**
     * Null until setData runs; after that, the id of the question this view shows.
     */
    var questionId: Int? = null
        private set

    private val titleView = ZTextView(context)
    /**
     * Non-null only while the question has no options; clearInputFocus relies on it.
     */
    private var input: EditText? = null

    init {
        orientation = VERTICAL
        addView(titleView)
    }

    fun setData(option: FeedbackOptionData) {
        questionId = option.questionId
        ViewUtils2.setTextData(titleView, TextData2.create(23, text = option.title))
        // Keeps the title and drops the previous answer views; on the first call childCount is 1,
        // so nothing is removed.
        removeViews(1, childCount - 1)
        input = null
        if (option.options.isEmpty()) {
            input = EditText(context).apply {
                hint = option.placeholder
                setText(option.text)
                // Every edit, including each keystroke, is reported with the whole current text;
                // an empty or null text is sent as an empty string.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        listener?.onTextChange(option.questionId, s?.toString().orEmpty())
                    }
                })
            }
            addView(input)
        } else {
            option.options.forEach { (id, title) ->
                val button: CompoundButton = if (option.multiSelect) CheckBox(context) else RadioButton(context)
                button.text = title
                // The option id is stored as the tag, so updateOption can match buttons to
                // selectedIds.
                button.tag = id
                button.isChecked = id in option.selectedIds
                // Radio buttons are added straight to this layout and not to a RadioGroup, so only
                // updateOption unchecks the others after a pick.
                button.setOnClickListener { listener?.onOptionChanged(option.questionId, id) }
                addView(button)
            }
        }
    }

    /** Shows the answer the view model now holds for this question. */
    fun updateOption(option: FeedbackOptionData) {
        // Starts at 1 to skip the title; a text field is not a CompoundButton, so it is left
        // untouched.
        for (index in 1 until childCount) {
            (getChildAt(index) as? CompoundButton)?.let { it.isChecked = it.tag in option.selectedIds }
        }
    }

    fun clearInputFocus(activity: Activity) {
        // Acts only when the text field holds focus; otherwise the keyboard is left as it is.
        input?.takeIf { it.hasFocus() }?.let {
            it.clearFocus()
            ViewHelper.hideKeyboard(activity, it.context)
        }
    }

    interface Listener {
        fun onOptionChanged(questionId: Int, answerId: Int)
        fun onTextChange(questionId: Int, inputText: String)
    }
}

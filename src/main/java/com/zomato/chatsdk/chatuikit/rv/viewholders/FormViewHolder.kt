/*
 * A single TextWatcher is attached in init and lives as long as the holder. It reads the data
 * field at the moment the text changes, so when the holder is reused its reports carry the id of
 * the item most recently bound. The renderer calls bind for a full bind and updateError for a
 * partial one.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.atoms.ChatInputTextField
import com.zomato.chatsdk.chatuikit.rv.data.TextFormItemData
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A text input's row: each change of the text goes to the interaction with the input's id, and
 * emptying it clears the input.
 */
class FormViewHolder(itemView: View, private val interaction: FormInputInteraction?) : RecyclerView.ViewHolder(itemView) {

    interface FormInputInteraction {
        fun onTextChanged(inputId: String, text: String)
        fun onInputCleared(inputId: String)
    }

    private val title: ZTextView = itemView.findViewById(IdRes.form_title)
    private val input: ChatInputTextField = itemView.findViewById(IdRes.form_input)
    private val error: ZTextView = itemView.findViewById(IdRes.form_error)
    /**
     * Null means no item is bound yet, or bind is still running. While it is null, the watcher
     * reports nothing.
     */
    private var data: TextFormItemData? = null

    init {
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A row whose item has a null id never reports its text.
                val id = data?.id ?: return
                val text = s?.toString().orEmpty()
                // Blank and non-blank text go to different callbacks: "" calls onInputCleared(id),
                // while "a" calls onTextChanged(id, "a"). Whitespace such as " " counts as text.
                if (text.isEmpty()) interaction?.onInputCleared(id) else interaction?.onTextChanged(id, text)
            }
        })
    }

    fun bind(item: TextFormItemData) {
        // The new item is stored only after the title and hint are set. Until then, the watcher
        // returns early at the null data and reports nothing.
        data = null
        title.text = item.title?.text
        title.visibility = if (item.title?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        input.hint = item.placeholder?.text
        data = item
        updateError(item)
    }

    fun updateError(item: TextFormItemData) {
        // The item's text field is shown as the error line. When it is null or empty the line is
        // hidden with GONE.
        error.text = item.text?.text
        error.visibility = if (item.text?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

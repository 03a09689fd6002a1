/*
 * Shows a DeleteNote's text in a row of the account-deletion list; taps are not handled.
 */
package com.elsavo.app.v2.viewholders

import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.DeleteAccountNoteItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DeleteNote
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A note of the account deletion: its text.
 */
class NoteItemViewHolder(
    viewBinding: ViewBinding,
    listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as DeleteAccountNoteItemBinding

    override fun bindData(data: Any?) {
        // Any other data leaves the row as it was, so a recycled row keeps its previous text.
        val note = data as? DeleteNote ?: return
        binding.noteTv.text = note.text
    }
}

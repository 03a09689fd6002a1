/*
 * Binds a deletion reason to a radio row and a comment field, and writes the typed comment back
 * into the Reason object itself, so the adapter's list sees it.
 */
package com.elsavo.app.v2.viewholders

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.DeleteAccountReasonItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A deletion reason's row: a tap selects it ("action_delete_account_reason"); a selected reason
 * that needs a comment shows a field whose text becomes the reason's text, and each change asks the
 * listener to check the button ("action_delete_account_button").
 */
class ReasonItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as DeleteAccountReasonItemBinding
    /**
     * The reason being shown; it is null while bindData sets up the views, so the field's listener
     * ignores text set there.
     */
    private var reason: Reason? = null

    init {
        binding.reasonRb.setOnClickListener {
            reason?.let { listener?.onItemClick("action_delete_account_reason", bindingAdapterPosition, it) }
        }
        binding.commentEt.doAfterTextChanged { text ->
            val reason = reason ?: return@doAfterTextChanged
            if (reason.isSelected != true || reason.commentRequired != true) return@doAfterTextChanged
            reason.text = text?.toString()
            listener?.onItemClick("action_delete_account_button", bindingAdapterPosition, reason)
        }
    }

    override fun bindData(data: Any?) {
        val reason = data as? Reason ?: return
        // Cleared first, because otherwise setText below would write into the previously bound
        // reason and notify the listener for it.
        this.reason = null
        val selected = reason.isSelected == true
        val commenting = selected && reason.commentRequired == true
        binding.reasonRb.isChecked = selected
        // The reason's text now holds the comment, so the label becomes the fixed "Others".
        binding.reasonRb.text = if (commenting) "Others" else reason.text
        binding.commentEt.visibility = if (commenting) View.VISIBLE else View.GONE
        // Text is set only when it differs, so a rebind does not reset the cursor while the user
        // types.
        if (commenting && binding.commentEt.text?.toString() != reason.text) binding.commentEt.setText(reason.text)
        this.reason = reason
        // Binding a selected reason also asks the listener to check the button, so the button
        // reflects that reason as soon as it is shown.
        if (selected) listener?.onItemClick("action_delete_account_button", bindingAdapterPosition, reason)
    }
}

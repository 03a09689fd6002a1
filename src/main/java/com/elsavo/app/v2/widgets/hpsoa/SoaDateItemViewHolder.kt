package com.elsavo.app.v2.widgets.hpsoa

import android.graphics.Typeface
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.OwnerOptionItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.SoaOption
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A date range row of the statement of account: its title, in bold while it is the picked range.
 * A tap hands the option to the listener as "action_soa_date_select".
 */
class SoaDateItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as OwnerOptionItemBinding

    override fun bindData(data: Any?) {
        val option = data as? SoaOption ?: return
        val selected = option.selected == true
        binding.optionTv.text = option.title
        binding.optionTv.isSelected = selected
        binding.optionTv.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        binding.root.setOnClickListener {
            listener?.onItemClick(ACTION_SELECT, bindingAdapterPosition, option)
        }
    }

    companion object {
        const val ACTION_SELECT = "action_soa_date_select"
    }
}

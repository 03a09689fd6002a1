package com.elsavo.app.v2.viewholders

import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.UniversalListItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.UniversalListItem
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * One row of the universal list pop-up: the item's serial number beside its text; a blank serial
 * number or text hides its view.
 */
class ListItemViewHolder(
    viewBinding: ViewBinding,
    listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as UniversalListItemBinding

    override fun bindData(data: Any?) {
        val item = data as? UniversalListItem
        binding.tvSerialNumber.setData(item?.serialNumber, !item?.serialNumber.isNullOrBlank())
        binding.tvText.setData(item?.text, !item?.text.isNullOrBlank())
    }
}

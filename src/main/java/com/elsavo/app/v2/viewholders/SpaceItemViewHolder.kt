package com.elsavo.app.v2.viewholders

import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.SpaceItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.elsavo.app.v2.utilities.dpToPx

/**
 * A blank gap in a widget list: its height is the item's size in dp.
 */
class SpaceItemViewHolder(
    viewBinding: ViewBinding,
    listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as SpaceItemBinding

    override fun bindData(data: Any?) {
        val height = data as? Int ?: return
        binding.root.layoutParams = binding.root.layoutParams.apply { this.height = height.dpToPx() }
    }
}

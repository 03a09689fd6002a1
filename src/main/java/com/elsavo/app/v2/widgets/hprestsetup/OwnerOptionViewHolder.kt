package com.elsavo.app.v2.widgets.hprestsetup

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.OwnerOptionItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.OnItemClickListener
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * An owner option of the personal details screen (HpRestPersonalDetailsVM's
 * OwnerOptionItemWidgetType): its text in its colour on its selected or unselected background and
 * border, with its corner radius in dp; a tap hands the option to the view model as picked.
 */
class OwnerOptionViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as OwnerOptionItemBinding
    private var option: OwnerDetailsOption? = null

    init {
        binding.optionTv.setOnClickListener {
            option?.let { listener?.onItemClick("action_owner_option_select", bindingAdapterPosition, it) }
        }
    }

    override fun bindData(data: Any?) {
        val option = data as? OwnerDetailsOption ?: return
        this.option = option
        val selected = option.selected == true
        binding.optionTv.text = option.text
        binding.optionTv.isSelected = selected
        HeaderUtils.parseColor(option.textColor)?.let { binding.optionTv.setTextColor(it) }
        ViewUtils2.setRoundedBackground(
            binding.optionTv,
            color = HeaderUtils.parseColor(if (selected) option.selectedBackgroundColor else option.unSelectedBackgroundColor) ?: Color.WHITE,
            radius = HeaderUtils.dpToPx((option.cornerRadius ?: 0).toFloat()),
            strokeColor = HeaderUtils.parseColor(if (selected) option.selectedBorderColor else option.unSelectedBorderColor),
            strokeWidth = HeaderUtils.dpToPx(1)
        )
    }
}

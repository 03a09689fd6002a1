package com.elsavo.app.v2.widgets.hprestsetup

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.ItemChooseDocBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A document row of the FSSAI document picker (HpChooseDocBottomSheet's ListItemWidgetType): the
 * document's name as a choice, checked when it is the picked one; a tap on an unpicked row tells
 * the sheet. The last row has no divider.
 */
class FssaiDocumentViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as ItemChooseDocBinding
    private var item: DocumentFssaiData? = null

    init {
        binding.docRb.setOnClickListener {
            val row = item ?: return@setOnClickListener
            if (row.isSelected != true) listener?.onItemClick(SELECTED, bindingAdapterPosition, row)
        }
    }

    override fun bindData(data: Any?) {
        val item = data as? DocumentFssaiData ?: return
        this.item = item
        binding.docRb.text = item.text
        binding.docRb.isChecked = item.isSelected == true
        binding.dividerView.visibility = if (item.lastItem == true) View.GONE else View.VISIBLE
    }

    private companion object {
        const val SELECTED = "action_fssai_selected_onboarding"
    }
}

/*
 * Binds one GST row; the click handlers set once in init read the current item at tap time, so
 * they act on the row last bound. Typed text goes straight into item.inputStr, which bindData
 * writes back into the field.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.OnboardingGstItemBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.GSTInfoData
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A GST row of the GST details screen (HpGstDetailsVM's OnboardingGSTItemWidgetType): a tap picks
 * the row; a picked row that needs input shows the typed number, which its verify link sends; a
 * failed check shows its text and its CTA.
 */
class OnboardingGstItemViewHolder(
    viewBinding: ViewBinding,
    private val listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as OnboardingGstItemBinding
    private var item: GSTInfoData? = null

    init {
        binding.gstRb.setOnClickListener {
            val row = item ?: return@setOnClickListener
            // Only an unselected row is reported; tapping the picked row sends nothing.
            if (row.isSelected != true) listener?.onItemClick(SELECTED, bindingAdapterPosition, row)
        }
        binding.gstInputEt.doAfterTextChanged { item?.inputStr = it?.toString() }
        binding.verifyTv.setOnClickListener {
            // The payload is the field's current text, not the item.
            listener?.onItemClick(VERIFY, bindingAdapterPosition, binding.gstInputEt.text.toString())
        }
        binding.errorCtaTv.setOnClickListener { item?.let { listener?.onItemClick(LOCATION, bindingAdapterPosition, it) } }
    }

    override fun bindData(data: Any?) {
        val item = data as? GSTInfoData ?: return
        // Set before setText below, so the text watcher's write-back lands on this item, not the
        // previous one.
        this.item = item
        val selected = item.isSelected == true
        binding.gstRb.text = item.text
        binding.gstRb.isChecked = selected
        // Needs both flags, e.g. an unselected row with isInputRequired true keeps the container
        // hidden.
        binding.inputContainer.visibility = if (selected && item.isInputRequired == true) View.VISIBLE else View.GONE
        // orEmpty makes null and "" equal, so setText runs only on a real change, e.g. field
        // "29AB" with inputStr "29AB" is left alone.
        if (binding.gstInputEt.text.toString() != item.inputStr.orEmpty()) binding.gstInputEt.setText(item.inputStr)
        binding.errorTv.text = item.errorStr
        binding.errorTv.visibility = if (item.errorStr.isNullOrBlank()) View.GONE else View.VISIBLE
        val errorCta = item.errorCta
        binding.errorCtaTv.text = errorCta?.text
        binding.errorCtaTv.visibility = if (errorCta?.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.dividerView.visibility = if (item.isLastItem == true) View.GONE else View.VISIBLE
    }

    private companion object {
        const val SELECTED = "action_gst_selected_onboarding"
        const val VERIFY = "action_verify_gst_onboarding"
        const val LOCATION = "action_gst_location_onboarding"
    }
}

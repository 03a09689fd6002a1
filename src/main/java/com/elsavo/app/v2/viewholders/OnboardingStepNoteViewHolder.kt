/*
 * Fills an onboarding note row with the note's header and one freshly built line for each note
 * item.
 */
package com.elsavo.app.v2.viewholders

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elsavo.app.databinding.ItemOnboardingStepNoteBinding
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.Note
import com.elsavo.app.v2.utilities.OnItemClickListener

/**
 * A note: its header, then one line for each of its items, numbered by the item's serial number.
 */
class OnboardingStepNoteViewHolder(
    viewBinding: ViewBinding,
    listener: OnItemClickListener?
) : WidgetAdapter.BindingViewHolder(viewBinding.root) {

    private val binding = viewBinding as ItemOnboardingStepNoteBinding

    override fun bindData(data: Any?) {
        val note = data as? Note ?: return
        binding.noteHeaderTv.text = note.header
        // A recycled holder still holds the last note's lines, so they are cleared before new ones
        // are added.
        binding.noteItemsLl.removeAllViews()
        note.noteItems.orEmpty().forEach { item ->
            val line = TextView(binding.root.context)
            // Missing parts are dropped: serial "1." and text "Sign" give "1. Sign", and an item
            // with neither gives an empty line.
            line.text = listOfNotNull(item.serialNumber, item.text).joinToString(" ")
            binding.noteItemsLl.addView(line)
        }
    }
}

/*
 * A list row that shows one radio button, bound from RadioButtonSnippetData, and reports a tap on
 * it, with the row's adapter position, to the optional interaction. setData keeps the bound item
 * so that the click listener set up in init can hand it on.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonSnippetData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** A radio button row: the button's title and picked state; a tap that picks it goes to [interaction]. */
class ZRadioButtonSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : FrameLayout(context, attrs), DataConsumer<RadioButtonSnippetData> {

    interface Interaction {
        fun onZRadioButtonChecked(data: RadioButtonSnippetData, position: Int)
    }

    private val radioButton = ZRadioButton(context).also { addView(it) }
    private var data: RadioButtonSnippetData? = null

    init {
        radioButton.setOnClickListener {
            // A tap before any data is bound, or after setData(null), is reported to no one.
            val current = data ?: return@setOnClickListener
            // Outside a RecyclerView the position passed on is RecyclerView.NO_POSITION (-1).
            val position = (parent as? RecyclerView)?.getChildAdapterPosition(this) ?: RecyclerView.NO_POSITION
            interaction?.onZRadioButtonChecked(current, position)
        }
    }

    override fun setData(data: RadioButtonSnippetData?) {
        this.data = data
        radioButton.text = data?.radioButtonData?.titleData?.text
        // A null isSelected shows the button unchecked. Setting isChecked here does not fire the
        // click listener, so binding reports nothing.
        radioButton.isChecked = data?.isSelected == true
    }
}

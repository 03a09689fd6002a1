/*
 * Shows two text options, left and right, with exactly one selected at a time. setData sets the
 * selection and both labels without notifying anyone. A tap on the unselected side swaps the
 * selected flags and reports 0 for left or 1 for right to the listener. A tap on the side that is
 * already selected does nothing.
 */
package com.zomato.ui.lib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.SwitchData

class ZTvSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: OnSwitchListener? = null
) : LinearLayout(context, attrs, defStyleAttr),
    DataConsumer<SwitchData> {

    interface OnSwitchListener {
        fun onSwitchSelected(position: Int)
    }

    private val leftTextView: ZTextView
    private val rightTextView: ZTextView
    private var data: SwitchData? = null

    init {
        inflate(context, R.layout.layout_zttv_swtich, this)
        leftTextView = findViewById(R.id.left_text_view)
        rightTextView = findViewById(R.id.right_text_view)
        leftTextView?.setOnClickListener { handleLeftClick() }
        rightTextView?.setOnClickListener { handleRightClick() }
    }

    fun setZTvSwitchInteraction(interaction: OnSwitchListener?) { this.interaction = interaction }

    private fun handleLeftClick() {
        // Guards against repeat taps, so the listener hears only real changes of selection.
        if (!leftTextView.isSelected) {
            leftTextView.isSelected = true
            rightTextView.isSelected = false
            interaction?.onSwitchSelected(0)
        }
    }

    private fun handleRightClick() {
        if (!rightTextView.isSelected) {
            leftTextView.isSelected = false
            rightTextView.isSelected = true
            interaction?.onSwitchSelected(1)
        }
    }

    override fun setData(data: SwitchData?) {
        this.data = data
        // Only a defaultSelection of 1 selects the right option; 0, any other value, or null data
        // selects the left.
        if (data?.defaultSelection == 1) {
            leftTextView.isSelected = false
            rightTextView.isSelected = true
        } else {
            leftTextView.isSelected = true
            rightTextView.isSelected = false
        }
        // The labels come from the first and second entries of data.data.
        ViewUtils.setTextData(
            leftTextView, ZTextData.create(23, data?.data?.get(0))
        )
        ViewUtils.setTextData(
            rightTextView, ZTextData.create(23, data?.data?.get(1))
        )
    }
}

package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonDataType7

/**
 * The type 7 radio row, under the name its renderer gives it: a radio button beside the option's
 * title and subtitle. A tap on an unselected row hands its data to the listener, which settles the
 * group's selection; the row shows the state its data holds, or a selection payload gives it.
 */
class AeroBarDao @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val stepperListener: StepperListener? = null
) : LinearLayout(context, attrs), DataConsumer<RadioButtonDataType7> {

    /** Hears a type 7 radio row picked. */
    interface StepperListener {
        fun onRadioButtonType7Selected(data: RadioButtonDataType7)
    }

    private val radioButton = ZRadioButton(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    private var data: RadioButtonDataType7? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        radioButton.isClickable = false
        addView(radioButton)
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        })
        setOnClickListener {
            val current = data ?: return@setOnClickListener
            if (!radioButton.isChecked) stepperListener?.onRadioButtonType7Selected(current)
        }
    }

    override fun setData(data: RadioButtonDataType7?) {
        this.data = data
        ViewUtils2.setTextData(title, data?.titleData)
        ViewUtils2.setTextData(subtitle, data?.subtitleData)
        updateSelectedState(data?.isDefaultSelected() == true)
        ViewUtils2.getColorFromData(context, data?.bgColor)?.let { setBackgroundColor(it) }
    }

    fun updateSelectedState(isSelected: Boolean) {
        radioButton.isChecked = isSelected
    }

    /** The type 7 row has no stepper (its data carries none), so a stepper payload leaves it as it is. */
    fun updateStepper(stepperType: Int?, position: Int?) {}
}

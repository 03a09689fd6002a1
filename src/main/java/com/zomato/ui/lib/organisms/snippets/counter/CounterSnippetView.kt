/*
 * Shows a CounterSnippetDataType1 as a vertically stacked title, counter value and submit button.
 * setData stores the data, fills the title and button, and then calls updateData, which can also
 * be called alone to refresh only the counter. The interaction comes in through setInteraction,
 * and the click handler reads it at click time, so it can be set after init.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The counter snippet: its title, the counter's value (in the digit colour, on the counter's
 * background colour) and a submit button that tells the interaction.
 */
class CounterSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<CounterSnippetDataType1> {

    interface Interaction {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    private val title = ZTextView(context)
    private val counter = ZTextView(context)
    private val button = ZButton(context)
    private var interaction: Interaction? = null
    private var mData: CounterSnippetDataType1? = null

    init {
        orientation = VERTICAL
        addView(title)
        addView(counter)
        addView(button)
        // If there is no interaction, a click does nothing; before any setData, it sends null.
        button.setOnClickListener { interaction?.onCounterSnippetType1ButtonClicked(mData?.btnSubmitData) }
    }

    fun setInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setMData(data: CounterSnippetDataType1) {
        mData = data
    }

    override fun setData(data: CounterSnippetDataType1?) {
        data ?: return
        setMData(data)
        ViewUtils2.setTextData(title, data.titleData)
        // The button is hidden when the data has no submit button, but setButtonData still
        // receives the null.
        button.visibility = if (data.btnSubmitData == null) GONE else VISIBLE
        button.setButtonData(data.btnSubmitData)
        updateData(data)
    }

    /** Shows the data's counter: its value, capped at its maximum where it has one. */
    fun updateData(data: CounterSnippetDataType1) {
        val counterData = data.counterData
        val value = counterData?.value
        if (value == null) {
            counter.visibility = GONE
            return
        }
        counter.visibility = VISIBLE
        // The shown value is the smaller of value and maxValue: value 12 with maxValue 9 shows 9,
        // and with no maxValue it shows 12.
        counter.text = (counterData?.maxValue?.let { minOf(value, it) } ?: value).toString()
        // A colour is applied only when present, so a later bind without one keeps the previous
        // colour.
        ViewUtils2.getColorFromData(context, counterData?.digitTextColor)?.let { counter.setTextColor(it) }
        ViewUtils2.getColorFromData(context, counterData?.bgColor)?.let { counter.setBackgroundColor(it) }
    }
}

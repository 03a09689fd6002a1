/*
 * Shows the title and subtitle of TextSnippetType7Data in a weighted column, beside a text view
 * holding the stepper's count. setData fills all three views. updateStepper can also be called on
 * its own to refresh just the count without rebinding the texts. The count view stays GONE
 * whenever there is no count to show.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/** The type 7 text snippet: its title and subtitle beside its stepper's count. */
class TextSnippetType7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs), DataConsumer<TextSnippetType7Data> {

    /** The host of the snippet. */
    interface Interaction

    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)
    /**
     * Shows only the stepper's count, as plain text.
     */
    private val stepperCount = ZTextView(context)

    init {
        orientation = HORIZONTAL
        val texts = LinearLayout(context).apply {
            orientation = VERTICAL
            addView(title)
            addView(subtitle)
        }
        // The text column takes the width left over after the count.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(stepperCount)
    }

    override fun setData(data: TextSnippetType7Data?) {
        // Null data leaves every view as it was, the count included.
        data ?: return
        ViewUtils2.setTextData(title, data.titleData)
        ViewUtils2.setTextData(subtitle, data.subtitleData)
        updateStepper(data.stepperData)
    }

    /** Shows the stepper's count; a hidden or missing stepper shows nothing. */
    fun updateStepper(stepperData: StepperData?) {
        // Only shouldHide equal to true hides the stepper; null or false shows it, so a count of 3
        // is shown as "3".
        val count = stepperData?.takeIf { it.shouldHide != true }?.count
        stepperCount.visibility = if (count == null) GONE else VISIBLE
        stepperCount.text = count?.toString()
    }
}

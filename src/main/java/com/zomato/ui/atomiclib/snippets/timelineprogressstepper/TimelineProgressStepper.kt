/*
 * Rebuilds a row of ZTextViews from a StepperData's steps, one per step, each with equal weight so
 * the steps share the width.
 */
package com.zomato.ui.atomiclib.snippets.timelineprogressstepper

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.timelineprogressstepper.StepperData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** Shows a stepper's steps side by side, each its title, sharing the width. */
class TimelineProgressStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun setData(data: StepperData) {
        // Old step views go first, so binding again replaces the steps rather than adding to them.
        // Null steps leave the row empty.
        removeAllViews()
        data.steps?.forEach { step ->
            val stepView = ZTextView(context)
            ViewUtils2.setTextData(stepView, step)
            addView(stepView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}

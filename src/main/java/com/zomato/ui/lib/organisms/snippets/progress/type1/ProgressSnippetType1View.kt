/*
 * Lays out a horizontal bar and a button in one row. The button's listener is set once and reads
 * the data field only at click time, so it passes the rightButtonData of the data last bound, or
 * null.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * The type 1 progress snippet: a bar at the data's progress (out of 100) and its right button; a
 * tap on the button goes to the listener with the button's data.
 */
class ProgressSnippetType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: InteractionListener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ProgressSnippetType1Data> {

    interface InteractionListener {
        fun onProgressSnippetType1RightButtonClicked(data: ButtonData?)
    }

    /**
     * A max of 100 makes progress a percentage: a totalProgress of 40 fills 40% of the bar.
     * ProgressBar clamps values that fall outside 0 to max.
     */
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    private val button = ZButton(context)
    private var data: ProgressSnippetType1Data? = null

    init {
        orientation = HORIZONTAL
        // The weight gives the bar whatever width the button leaves, so the bar fills the whole
        // row when the button is gone.
        addView(bar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button)
        button.setOnClickListener { interactionListener?.onProgressSnippetType1RightButtonClicked(data?.rightButtonData) }
    }

    override fun setData(data: ProgressSnippetType1Data?) {
        this.data = data
        data ?: return
        bar.progress = data.progressBarData?.totalProgress ?: 0
        button.setButtonData(data.rightButtonData)
        // The button is hidden when there is no button data, so no empty button takes space beside
        // the bar.
        button.visibility = if (data.rightButtonData == null) GONE else VISIBLE
    }
}

package com.zomato.ui.lib.organisms.snippets.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer

/**
 * A gap of the data's height (in dp) in the data's background colour, the view that the type 2
 * empty snippet and the type 2 separator share; each names where its data keeps the two.
 */
abstract class ColouredGapView<T>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val heightOf: (T) -> Int?,
    private val colourOf: (T) -> ColorData?
) : View(context, attrs, defStyleAttr), DataConsumer<T> {

    override fun setData(data: T?) {
        data ?: return
        val height = ViewUtils2.dpToPx(heightOf(data) ?: 0)
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)).also { it.height = height }
        setBackgroundColor(ViewUtils2.getColorFromData(context, colourOf(data)) ?: 0)
    }
}

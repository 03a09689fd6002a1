/*
 * Builds recycler view holders for DatePickerType1Data. Each holder gets a DatePickerType1View
 * that is tied to the optional interaction and sized from viewWidth.
 */
package com.zomato.ui.lib.data.dates

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.applyViewWidth
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes

class DatePickerType1VR(
    // Hears the taps on the rows' date buttons.
    private val interaction: DatePickerType1Interaction? = null,
    viewWidth: Int = 1,
) : BaseViewRenderer<DatePickerType1Data>(DatePickerType1Data::class.java, viewWidth) {

    /**
     * Each call builds a fresh view, so no view instance is shared between holders.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<DatePickerType1Data> {
        val context = parent.context
        val view = DatePickerType1View(context, interaction = interaction)
        // Sets the width from viewWidth and the item spacing dimension before the view is wrapped
        // in its holder.
        view.applyViewWidth(
            DimenRes.itemSpacing,
            viewWidth
        )
        return ViewHolder(view, view)
    }
}

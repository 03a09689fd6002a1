package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * Renders RadioButton4ItemData items, not RadioButton4Data. Every view it creates shares this one
 * callback, which may be null.
 */
class RadioButtonViewRendererType4(
    private val callback: RadioButton4View.Callback? = null,
) : BaseViewRenderer<RadioButton4ItemData>(RadioButton4ItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButton4ItemData> {
        val context = parent.context
        val view = RadioButton4View(
            context = context,
            callback = callback,
        )
        return ViewHolder(view)
    }
}

package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * Renders RadioButton4Data items. Every view it creates shares this one callback, which may be
 * null.
 */
class RadioButtonViewRendererType4(
    private val callback: RadioButton4View.Callback? = null,
) : BaseViewRenderer<RadioButton4Data>(RadioButton4Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButton4Data> {
        val context = parent.context
        val view = RadioButton4View(
            context = context,
            callback = callback,
        )
        return ViewHolder(view)
    }
}

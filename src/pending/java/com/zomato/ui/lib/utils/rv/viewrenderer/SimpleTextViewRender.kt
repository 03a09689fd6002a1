/*
 * Renders SimpleTextData items with a SimpleTextView built from the parent's context, wrapped in a
 * ViewHolder with the view as both arguments. There is no bindView override.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.utils.rv.SimpleTextView
import com.zomato.ui.lib.utils.rv.data.SimpleTextData

class SimpleTextViewRender : BaseViewRenderer<SimpleTextData>(SimpleTextData::class.java){

    override fun createViewHolder(parent: ViewGroup): ViewHolder<SimpleTextData> = SimpleTextView(
        context = parent.context
    ).let {
        ViewHolder(it, it)
    }
}

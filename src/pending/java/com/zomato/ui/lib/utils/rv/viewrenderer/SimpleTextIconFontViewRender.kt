/*
 * Renders SimpleTextIconFontData items by building a SimpleTextIconFontView from the parent's
 * context and wrapping it in a ViewHolder that uses that one view for both arguments. Binding
 * stays with the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.utils.rv.SimpleTextIconFontView
import com.zomato.ui.lib.utils.rv.data.SimpleTextIconFontData

class SimpleTextIconFontViewRender: BaseViewRenderer<SimpleTextIconFontData>(SimpleTextIconFontData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SimpleTextIconFontData> = SimpleTextIconFontView(
        context = parent.context
    ).let {
        ViewHolder(it, it)
    }
}

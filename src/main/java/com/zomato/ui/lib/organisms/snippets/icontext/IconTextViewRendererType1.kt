package com.zomato.ui.lib.organisms.snippets.icontext

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.snippets.ZIconWithTextView

/**
 * An icon-and-text row of type 1, on ZIconWithTextView. Its data carries no fields yet, so the
 * row binds nothing.
 */
class IconTextViewRendererType1 : BaseViewRenderer<ZIconTextSnippetType1Data>(ZIconTextSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZIconTextSnippetType1Data> =
        ViewHolder(ZIconWithTextView(parent.context), null)
}

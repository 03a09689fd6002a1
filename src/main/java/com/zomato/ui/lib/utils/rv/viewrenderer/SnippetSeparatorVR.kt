/*
 * Renders SnippetConfigSeparatorType items by creating a SnippetConfigSeparatorTypeView from the
 * parent's context. There is no bindView override, so binding is left to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.snippets.SnippetConfigSeparatorTypeView

class SnippetSeparatorVR: BaseViewRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<SnippetConfigSeparatorType> = SnippetConfigSeparatorTypeView(
        context = parent.context
    ).let {
        ViewHolder(it, it)
    }
}

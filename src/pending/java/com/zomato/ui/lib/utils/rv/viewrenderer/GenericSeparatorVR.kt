/*
 * Builds one GenericSeparatorView per created holder for SnippetConfigSeparatorType items. Binding
 * is left entirely to the base renderer.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.snippets.GenericSeparatorView

class GenericSeparatorVR : BaseViewRenderer<SnippetConfigSeparatorType>(SnippetConfigSeparatorType::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<SnippetConfigSeparatorType> {
        val context = parent.context
        val view = GenericSeparatorView(context)
        // The separator view itself serves as the holder's data consumer.
        return ViewHolder(view, view)
    }
}

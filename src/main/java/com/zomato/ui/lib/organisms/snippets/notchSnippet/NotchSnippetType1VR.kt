/*
 * Builds views for NotchSnippetType1Data items in a recycler list. The renderer is keyed by the
 * data class and creates a new NotchSnippetType1View for each holder.
 */
package com.zomato.ui.lib.organisms.snippets.notchSnippet

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class NotchSnippetType1VR : BaseViewRenderer<NotchSnippetType1Data>(NotchSnippetType1Data::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<NotchSnippetType1Data> {
        // Uses the parent's context, so the view takes on the parent's theme.
        val notchView = NotchSnippetType1View(parent.context)
        // The same view object fills both ViewHolder arguments.
        return ViewHolder(notchView, notchView)
    }
}

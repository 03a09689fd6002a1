/*
 * Renders TimerSnippetDataType1 items by creating a TimerSnippetType1View for each holder;
 * marginResId defaults to 1 and goes straight to BaseViewRenderer.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type1

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class TimerSnippetType1VR(marginResId: Int = 1) : BaseViewRenderer<TimerSnippetDataType1>(TimerSnippetDataType1::class.java, marginResId) {
    /**
     * The same view instance is passed as both ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<TimerSnippetDataType1> = TimerSnippetType1View(parent.context).let { ViewHolder<TimerSnippetDataType1>(it, it) }
}

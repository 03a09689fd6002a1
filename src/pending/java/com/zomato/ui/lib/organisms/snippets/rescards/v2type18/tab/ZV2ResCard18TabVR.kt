/*
 * Builds view holders for ZV2ResCard18TabData items and hands the same optional tab listener to
 * every ZV2ResCard18TabView it creates.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZV2ResCard18TabVR(private val actionListener: ZV2ResCard18TabView.TabActionListener? = null)
    : BaseViewRenderer<ZV2ResCard18TabData>(ZV2ResCard18TabData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV2ResCard18TabData> {
        val view = ZV2ResCard18TabView(parent.context, actionListeners = actionListener).apply {
            // Wrap content in both directions lets each tab take the size of its own content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // The tab view fills both ViewHolder arguments.
        return ViewHolder(view, view)
    }

}

/*
 * Renders SingleTagData items by inflating the single-tag layout into a SingleTagViewHolder that
 * gets the optional config, then binds each item through the holder after the base binding.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.LayoutIds
import com.zomato.ui.lib.utils.rv.data.SingleTagData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder

class SingleTagSnippetVR(private val config: SingleTagViewHolder.Config? = null) : BindingViewRenderer<SingleTagData, SingleTagViewHolder>(SingleTagData::class.java) {
    override fun createViewHolder(parent: ViewGroup): SingleTagViewHolder = SingleTagViewHolder(
        LayoutInflater.from(parent.context).inflate(LayoutIds.single_tag_snippet, parent, false),
        config
    )

    override fun bindView(item: SingleTagData, holder: SingleTagViewHolder?) {
        super.bindView(item, holder)
        holder?.bind(item)
    }
}

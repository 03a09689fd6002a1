/*
 * Renders V2ImageTextSnippetType26Data through view binding. createViewHolder inflates the
 * generated binding and wraps it in V2ImageTextSnippetType26ViewHolder. bindView runs the base
 * bind first and then delegates to the holder's bind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.lib.databinding.V2ImageTextSnippetType26Binding
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type26.V2ImageTextSnippetType26ViewHolder

class V2ImageTextSnippetType26VR :
    BindingViewRenderer<V2ImageTextSnippetType26Data, V2ImageTextSnippetType26ViewHolder>(
        V2ImageTextSnippetType26Data::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): V2ImageTextSnippetType26ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the list attaches rows itself. Passing parent still lets
        // the layout root's params resolve against it.
        val binding = V2ImageTextSnippetType26Binding.inflate(inflater, parent, false)

        return V2ImageTextSnippetType26ViewHolder(
            binding
        )
    }

    override fun bindView(
        item: V2ImageTextSnippetType26Data,
        holder: V2ImageTextSnippetType26ViewHolder?,
    ) {
        super.bindView(item, holder)
        // With a null holder, only the base bind runs.
        holder?.bind(item)
    }
}

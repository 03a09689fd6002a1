/*
 * Builds the item view for InteractiveSnippetDataType4 entries in a RecyclerView by creating an
 * InteractiveSnippetType4 and handing it the listener supplied to this renderer.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType4

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The data class token tells the base renderer which item type this renderer handles; viewType
 * defaults to 1 when none is given.
 */
class InteractiveSnippetType4VR(
    private val interactionListener: InteractiveSnippetType4.InteractionListener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<InteractiveSnippetDataType4>(
        InteractiveSnippetDataType4::class.java,
        viewType
    ) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType4> {
        val interactiveSnippetType4 =
            InteractiveSnippetType4(parent.context, interactionListener = interactionListener)
        // The view is created without a parent, so its layout params are set here: it fills the
        // parent's width and wraps its content vertically.
        interactiveSnippetType4.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The same view object is passed as both arguments of ViewHolder.
        return ViewHolder(interactiveSnippetType4,interactiveSnippetType4)
    }
}

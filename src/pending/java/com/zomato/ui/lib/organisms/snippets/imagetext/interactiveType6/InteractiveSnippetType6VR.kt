/*
 * Creates and rebinds InteractiveSnippetType6 item views for InteractiveSnippetDataType6 entries
 * in a RecyclerView. createViewHolder builds the view with the listener. rebindView first runs the
 * base rebind and then, when the first payload is a ChangeData, calls the view's onDataChanged, so
 * a partial update can refresh the view without a new view holder.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType6

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.safeGet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

class InteractiveSnippetType6VR(
    private val interactionListener: InteractiveSnippetType6.InteractionListener? = null,
    viewType: Int = 1
) :
    BaseViewRenderer<InteractiveSnippetDataType6>(
        InteractiveSnippetDataType6::class.java,
        viewType
    ) {

    /**
     * Only payload index 0 is checked: [ChangeData()] triggers onDataChanged, while [x,
     * ChangeData()] or an empty list does nothing beyond the base rebind.
     */
    override fun rebindView(item: InteractiveSnippetDataType6, holder: ViewHolder<InteractiveSnippetDataType6>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // The test is by type, so any ChangeData instance matches, and the safe cast skips the
        // call if the item view is not an InteractiveSnippetType6.
        if (payloads.safeGet(0) is InteractiveSnippetType6Payload.ChangeData)
            (holder?.itemView as? InteractiveSnippetType6)?.onDataChanged()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType6> {
        val interactiveSnippetType6 = InteractiveSnippetType6(parent.context, interactionListener = interactionListener)
        // The width matches the parent and the height wraps its content, because the view is
        // created without a parent.
        interactiveSnippetType6.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(interactiveSnippetType6,interactiveSnippetType6)

    }

    /**
     * Payload types for this renderer. ChangeData is the only subclass and the one rebindView
     * reacts to.
     */
    sealed class InteractiveSnippetType6Payload{
        class ChangeData: InteractiveSnippetType6Payload()
    }
}

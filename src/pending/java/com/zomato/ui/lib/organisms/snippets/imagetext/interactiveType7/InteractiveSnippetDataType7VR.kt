/*
 * Connects InteractiveSnippetDataType7 items to InteractiveSnippetDataType7View rows in a recycler
 * list. createViewHolder builds each view with the listener given to this renderer. rebindView
 * runs the base rebind and then applies partial updates carried as payloads.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType7

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class InteractiveSnippetDataType7VR(
    private val listener: InteractiveSnippetDataType7View.Listener? = null,
    type: Int = 1
) : BaseViewRenderer<InteractiveSnippetDataType7>(InteractiveSnippetDataType7::class.java, type){

    override fun rebindView(item: InteractiveSnippetDataType7, holder: ViewHolder<InteractiveSnippetDataType7>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are skipped if the holder is null or its view is not an
        // InteractiveSnippetDataType7View.
        val view = holder?.itemView as? InteractiveSnippetDataType7View ?: return
        // Payloads are applied in list order, so a later payload of the same kind overrides an
        // earlier one. Any other payload type is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is InteractiveSnippetDataType7Payloads.DotsPayload -> {
                    view.updateDots(payload.data)
                }
                is InteractiveSnippetDataType7Payloads.TitlePayload -> {
                    view.updateTitle(payload.data)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType7> {
        val context = parent.context
        val view = InteractiveSnippetDataType7View(context, listener = listener)
        return ViewHolder(view, view)
    }
}

/*
 * Renders TextFieldType5Data rows in a recycler list by building TextFieldType5View holders and
 * applying partial updates to them. createViewHolder hands the same interaction listener and extra
 * renderers to every view it builds. rebindView then looks for UpdateSnippetActionData in the
 * payloads and pushes the new item into the view that already exists, without creating a new one.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type5

import android.view.ViewGroup


import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse

class TextFieldType5VR(
    private val interactionListener: TextFieldType5Interaction? = null,
    private val extraRenderers: List<BindingViewRenderer<*, *>>? = null
) : BaseViewRenderer<TextFieldType5Data>(TextFieldType5Data::class.java) {

    override fun rebindView(
        item: TextFieldType5Data,
        holder: ViewHolder<TextFieldType5Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Payloads of any other type are ignored. If the snippet data is not a
            // SnippetItemListResponse, or its first element is not TextFieldType5Data, setItem is
            // called with null.
            if (it is UpdateSnippetActionData) {
                // If the holder is null or its view is not a TextFieldType5View, the payload is
                // skipped.
                val view = holder?.itemView as? TextFieldType5View
                // Re-binds the view with the first item of the updated snippet response
                view?.setItem(
                    (it.data?.snippetData as? SnippetItemListResponse<*>)?.itemList?.let { itemList ->
                        ListUtils2.getItemAt(itemList, 0) as? TextFieldType5Data
                    }
                )
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TextFieldType5Data> {
        return ViewHolder(
            TextFieldType5View(
                parent.context,
                interactionListener = interactionListener,
                extraRenderers = extraRenderers
            )
        )
    }

}

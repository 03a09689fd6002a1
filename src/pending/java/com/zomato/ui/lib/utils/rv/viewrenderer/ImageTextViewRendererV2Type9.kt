/*
 * Renders V2ImageTextSnippetDataType9 rows with a holder that tells its view when it is attached
 * to or detached from the window. Payload updates can also refresh the view in place.
 * createViewHolder builds the snippet with the optional click listener and returns an anonymous
 * AttachAwareViewHolder that forwards both events to it. rebindView runs the base rebind first,
 * then applies each payload that is itself a data object.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.ImageTextType9ClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetType9

class ImageTextViewRendererV2Type9(
    private val clickListener: ImageTextType9ClickListener? = null,
    layoutType: Int = 1,
) : BaseViewRendererV2<V2ImageTextSnippetDataType9>(V2ImageTextSnippetDataType9::class.java, layoutType) {

    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<V2ImageTextSnippetDataType9> {
        val view = V2ImageTextSnippetType9(parent.context,
            clickListener = clickListener)

        // The anonymous holder captures view, so each holder forwards attach and detach events
        // only to the snippet it was created with.
        return object : AttachAwareViewHolder<V2ImageTextSnippetDataType9>(view, view) {

            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }

            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType9,
        holder: AttachAwareViewHolder<V2ImageTextSnippetDataType9>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, so the payload data is applied after whatever it does.
        super.rebindView(item, holder, payloads)
        // If the holder is null or its itemView is not a V2ImageTextSnippetType9, the method
        // returns after the base rebind and leaves the view alone.
        val view = holder?.itemView as? V2ImageTextSnippetType9 ?: return
        // Payloads of any other type are skipped. With several data payloads, setData runs for
        // each in list order, and the last one is applied last.
        payloads.forEach {
            if (it is V2ImageTextSnippetDataType9)
                view.setData(it)
        }
    }
}

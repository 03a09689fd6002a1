/*
 * Renders ChatMultiItemSelectionSnippetData rows as ChatMultiItemSelectionSnippet views wrapped in
 * an attach-aware holder. Partial rebinds pass selection changes straight to the snippet's
 * updateSelection, so the whole item does not need to bind again. Attach and detach callbacks
 * reach the holder but trigger nothing.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ChatMultiItemSelectionSnippetData
import com.zomato.chatsdk.chatuikit.snippets.ChatMultiItemSelectionSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2

class ChatMultiItemSelectionSnippetVR(
    private val listener: ChatMultiItemSelectionSnippet.Listener? = null,
    viewType: Int = 1
) : BaseViewRendererV2<ChatMultiItemSelectionSnippetData>(
    ChatMultiItemSelectionSnippetData::class.java,
    viewType
) {

    /**
     * The snippet is built in code, not inflated, and every snippet shares the renderer's
     * listener.
     */
    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<ChatMultiItemSelectionSnippetData> {
        return ChatMultiItemSelectionViewHolder(
            ChatMultiItemSelectionSnippet(
                context = parent.context,
                listener = listener
            )
        )
    }
    
    override fun rebindView(
        item: ChatMultiItemSelectionSnippetData,
        holder: AttachAwareViewHolder<ChatMultiItemSelectionSnippetData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The method stops early if the holder is null or its itemView is not a
        // ChatMultiItemSelectionSnippet.
        val view = holder?.itemView as? ChatMultiItemSelectionSnippet ?: return
        // Each ChatMultiItemSelectionPayload applies its sections, bottom button and selected
        // count in order, and other payload types are ignored.
        payloads.forEach { payload -> 
            when(payload) {
                is ChatMultiItemSelectionPayload -> view.updateSelection(
                    payload.itemSelectionSections, 
                    payload.bottomButton,
                    payload.totalSelectedItemsCount
                )
            } 
        }
    }
    
    /**
     * The snippet is passed as both base constructor arguments, so it serves as the item view and
     * as the second view the base class takes.
     */
    class ChatMultiItemSelectionViewHolder(
        mainView:
        ChatMultiItemSelectionSnippet
    ) : AttachAwareViewHolder<ChatMultiItemSelectionSnippetData>(mainView,mainView) {
        /**
         * Both hooks are empty, so attaching to or detaching from the window has no effect on the
         * snippet.
         */
        override fun onAttachToWindow() {
        }

        override fun onDetachFromWindow() {
        }
    }
}

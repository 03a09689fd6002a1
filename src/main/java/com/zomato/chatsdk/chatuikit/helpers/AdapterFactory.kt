package com.zomato.chatsdk.chatuikit.helpers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatGenericListingSnippetVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatTextSnippetType3VR
import com.zomato.chatsdk.chatuikit.snippets.ChatGenericListingSnippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9View
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37

/**
 * The renderers of the snippets that the chat's listings show; their taps go to the interaction,
 * else to the listing's listener.
 */
object AdapterFactory {
    fun getSnippetRenderers(
        interaction: SnippetInteractionListener?,
        listingListener: ChatGenericListingSnippet.Listener?
    ): List<Any> {
        val listener = interaction ?: listingListener
        return listOf(
            ChatGenericListingSnippetVR(listener),
            ChatTextSnippetType3VR(listener),
            V2ImageTextViewRendererType37(listener),
            object : BaseViewRenderer<V2ImageTextSnippetDataType9>(V2ImageTextSnippetDataType9::class.java) {
                override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType9> =
                    ViewHolder(V2ImageTextType9View(parent.context, interaction = listener))
            }
        )
    }
}

/*
 * Renders ChatSnippetData rows by inflating the chat snippet layout into a ChatSnippetViewHolder
 * that receives an optional listener. A full bind goes through the holder's bind, and partial
 * rebinds send each typed payload to the matching holder setter. A changed field can therefore be
 * refreshed without rebinding the whole row.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.ChatSnippetData
import com.zomato.chatsdk.chatuikit.helpers.DeliveryStatus2
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatSnippetViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class ChatSnippetVR (
    private val listener: ChatSnippetViewHolder.Listener? = null
): BindingViewRenderer<ChatSnippetData, ChatSnippetViewHolder>(ChatSnippetData::class.java){
    /**
     * attachToRoot is false, so the parent only supplies layout params, and the same listener goes
     * to every holder.
     */
    override fun createViewHolder(parent: ViewGroup): ChatSnippetViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutRes.chatSnippet, parent, false)
        return ChatSnippetViewHolder(view, listener)
    }

    override fun bindView(
        item: ChatSnippetData,
        holder: ChatSnippetViewHolder?
    ) {
        super.bindView(item, holder)
        // After the base bind, a null holder makes this a no-op.
        holder?.bind(item)
    }

    override fun rebindView(
        item: ChatSnippetData,
        holder: ChatSnippetViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The when covers all seven ChatSnippetPayload subclasses, with one setter each. Payloads
        // run in list order, so if two TitlePayloads arrive, the second title is what remains.
        // Objects of any other type fall through without effect.
        payloads.forEach { payload ->
            when (payload) {
                is ChatSnippetPayload.ImagePayload -> holder?.setImageData(payload.imageData)
                is ChatSnippetPayload.TitlePayload -> holder?.setTitle(payload.title)
                is ChatSnippetPayload.SubtitlePayload -> holder?.setSubtitle(payload.subtitle)
                is ChatSnippetPayload.PrefixSubtitlePayload -> holder?.setPrefixSubtitle(payload.prefixSubtitle)
                is ChatSnippetPayload.SubtitleIconPayload -> holder?.setSubtitleIcon(payload.subtitleIcon)
                is ChatSnippetPayload.ValuePayload -> holder?.setValue(payload.value)
                is ChatSnippetPayload.DeliveryStatusPayload -> holder?.setDeliveryStatus(payload.deliveryStatus)

            }
        }
    }

    /**
     * Each subclass carries exactly one field. To add a new partial update, add a subclass here, a
     * branch in rebindView and a setter on the holder.
     */
    sealed class ChatSnippetPayload {
        class ImagePayload(val imageData: ImageData): ChatSnippetPayload()
        class TitlePayload(val title: TextData): ChatSnippetPayload()
        class SubtitlePayload(val subtitle: TextData): ChatSnippetPayload()
        class PrefixSubtitlePayload(val prefixSubtitle: TextData): ChatSnippetPayload()
        class SubtitleIconPayload(val subtitleIcon: IconData): ChatSnippetPayload()
        /**
         * The value is a plain Int handed straight to setValue, with no range checks here.
         */
        class ValuePayload(val value: Int): ChatSnippetPayload()
        /**
         * Lets the delivery status change on its own, without touching the title, image or other
         * fields.
         */
        class DeliveryStatusPayload(val deliveryStatus: DeliveryStatus2): ChatSnippetPayload()
    }
}

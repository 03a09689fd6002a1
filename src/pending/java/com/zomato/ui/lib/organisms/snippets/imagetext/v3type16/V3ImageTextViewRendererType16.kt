/*
 * Renderer that builds an ImageTextViewType16 holder for V3ImageTextSnippetDataType16 items. It
 * applies a title-only payload on rebind, so a title change updates the existing view without a
 * full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type16

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The optional listener goes to every view this renderer creates. viewType defaults to 1.
 */
class V3ImageTextViewRendererType16(
    private val listener: ImageTextViewType16.ImageTextViewListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<V3ImageTextSnippetDataType16>(V3ImageTextSnippetDataType16::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType16> {
        val context = parent.context
        val view = ImageTextViewType16(context, listener = listener)
        // The same view is passed as both arguments. rebindView later casts holder.dataConsumer
        // back to ImageTextViewType16, and that cast only succeeds if the consumer is this view.
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: V3ImageTextSnippetDataType16,
        holder: ViewHolder<V3ImageTextSnippetDataType16>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, and the payload is applied on top of it.
        super.rebindView(item, holder, payloads)

        // Only the first payload is read. An empty list gives null, which falls to the else branch
        // and does nothing more.
        val payload = payloads?.getOrNull(0)
        // TitlePayload writes the new title into the item itself and then refreshes the view. If
        // the holder is null or is not an ImageTextViewType16, only the item changes.
        when (payload) {
            is RendererPayload.TitlePayload -> {
                // This payload is used when only change in data is Title.
                item.title = payload.titleTextData
                (holder?.dataConsumer as? ImageTextViewType16)?.refresh()
            }

            else -> Unit
        }
    }

    /**
     * Payloads handled in [rebindView].
     */
    sealed class RendererPayload {

        class TitlePayload(val titleTextData: TextData) : RendererPayload()
    }
}

/*
 * Renders ImageBubbleData rows by building an ImageBubbleSnippet in code and wrapping it in an
 * ImageBubbleViewHolder through the ImageRenderer base. Partial rebinds only update the image URL
 * on the existing snippet.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.rv.viewholders.ImageBubbleViewHolder
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet

class ImageBubbleVR(
    private val listener: ImageBubbleSnippet.Listener? = null
) : ImageRenderer<ImageBubbleData>(ImageBubbleData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ImageBubbleViewHolder<ImageBubbleData> {
        // Every bubble created here shares one optional listener.
        val snippet = ImageBubbleSnippet(
            context = parent.context,
            listener = listener
        )
        // The snippet is passed for both holder arguments, and rebindView later gets it back
        // through getSnippet.
        return ImageBubbleViewHolder(
            snippet,
            snippet
        )
    }

    override fun rebindView(
        item: ImageBubbleData,
        holder: ImageBubbleViewHolder<ImageBubbleData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // The method stops early if there is no holder or the holder's snippet is not an
        // ImageBubbleSnippet.
        val view = holder?.getSnippet() as? ImageBubbleSnippet ?: return
        // If several UrlPayloads arrive, they apply in order and the last URL wins. Other payload
        // types are ignored.
        for (payload in payloads) {
            when (payload) {
                is ImageBubblePayload.UrlPayload -> view.setUrl(payload.url)
            }
        }
    }

    /**
     * UrlPayload is the only rebind payload defined and handled.
     */
    sealed class ImageBubblePayload {
        class UrlPayload(val url: String) : ImageBubblePayload()
    }
}

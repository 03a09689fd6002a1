/*
 * Renders ImageTimerSnippetType1Data rows by building an ImageTimerSnippetType1View in code with
 * the given listener, and on partial rebinds pushes changed data into the existing view instead of
 * building a new one.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.ChangePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolderImpl

class ImageTimerSnippetType1VR(
        private val listener: ImageTimerSnippetType1View.Listener? = null,
        viewType: Int = 1,
) : BaseViewRendererV2<ImageTimerSnippetType1Data>(ImageTimerSnippetType1Data::class.java, viewType) {
    override fun createViewHolder(parent: ViewGroup): AttachAwareViewHolder<ImageTimerSnippetType1Data> {
        val context = parent.context
        val view = ImageTimerSnippetType1View(context, null, 0, listener)
        // The same view instance is passed as all three ViewHolderImpl arguments.
        return ViewHolderImpl(view, view, view)
    }

    override fun rebindView(item: ImageTimerSnippetType1Data, holder: AttachAwareViewHolder<ImageTimerSnippetType1Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Each ChangePayload is applied in order through updateData; other payload types are
        // skipped, and nothing happens when holder is null or its itemView is not an
        // ImageTimerSnippetType1View.
        for (o in payloads.iterator()) {
            if (o is ChangePayload) {
                (holder?.itemView as? ImageTimerSnippetType1View)?.updateData(o.data)
            }
        }
    }
}

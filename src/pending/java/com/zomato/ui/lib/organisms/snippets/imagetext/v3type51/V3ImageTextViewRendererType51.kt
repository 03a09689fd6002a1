/*
 * Creates and rebinds the recycler view holders for ZV3ImageTextSnippetDataType51 items. Each
 * holder wraps a new V3ImageTextView that is given the renderer's listener, and partial updates
 * pass their payloads to that view's stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.utils.rv.RvUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder

class V3ImageTextViewRendererType51(
    private val listener: V3ImageTextView.Listener? = null,
    viewType: Int = 2
) :
    BaseViewRenderer<ZV3ImageTextSnippetDataType51>(ZV3ImageTextSnippetDataType51::class.java, viewType) {

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType51,
        holder: ViewHolder<ZV3ImageTextSnippetDataType51>?,
        payloads: List<Any>
    ) {
        // The base rebind runs before any payload reaches the stepper.
        super.rebindView(item, holder, payloads)
        // Stepper payloads are handed to the view's stepper helper
        payloads.forEach {
            // Only DataMarker payloads are passed on. A null holder, or an item view of another
            // type, makes the safe calls skip the handoff.
            if (it is DataMarker)
                (holder?.itemView as? V3ImageTextView)?.stepperHelper?.handlePayload(it)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType51> {
        val view = V3ImageTextView(parent.context, listener = listener)
        RvUtils.prepare(view)
        return ViewRendererHolder(view, view)
    }
}

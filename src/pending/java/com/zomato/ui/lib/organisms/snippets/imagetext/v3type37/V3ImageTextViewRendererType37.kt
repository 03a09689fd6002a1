/*
 * Renders V3ImageTextSnippetDataType37 items with a V3ImageTextView37 built from the optional
 * listener. It also forwards partial-update payloads to the view, so the view can change without a
 * full rebind.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type37

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType37 @JvmOverloads constructor(private val listener: V3ImageTextView37.Listener? = null, viewType: Int = 1) : BaseViewRenderer<V3ImageTextSnippetDataType37>(V3ImageTextSnippetDataType37::class.java,viewType) {

    /**
     * Runs the base rebind first, then passes each RecyclerPayload to the view's bindPayload in
     * list order. Other payload types are skipped, and so is the whole loop body when the holder
     * is null or its itemView is not a V3ImageTextView37.
     */
    override fun rebindView(item: V3ImageTextSnippetDataType37, holder: ViewHolder<V3ImageTextSnippetDataType37>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        for (o in payloads) {
            if (o is RecyclerPayload) {
                (holder?.itemView as? V3ImageTextView37)?.bindPayload(o)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup) : ViewHolder<V3ImageTextSnippetDataType37> {
        val context = parent.context
        val v = V3ImageTextView37(context, listener = listener)
        // Sets the new view to MATCH_PARENT in both width and height before it is wrapped.
        v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return ViewHolder(v, v)
    }
}

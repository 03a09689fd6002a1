/*
 * Connects ZV3ImageTextSnippetDataType12 items to V3ImageTextView rows through BaseViewRenderer.
 * createViewHolder builds each row's view wired to the shared listener, and rebindView handles
 * partial updates. Stepper changes arrive as DataMarker payloads and are forwarded to the view's
 * stepper helper.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType12(
    private val listener: V3ImageTextView.V3ImageTextViewListener? = null,
    dimensions: Int = 1
) :
    BaseViewRenderer<ZV3ImageTextSnippetDataType12>(ZV3ImageTextSnippetDataType12::class.java, dimensions) {

    /**
     * Width matches the parent and height wraps content. The same view instance is passed as both
     * ViewHolder arguments.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3ImageTextSnippetDataType12> {
        val ctx = parent.context
        val view = V3ImageTextView(ctx, listener = listener)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType12,
        holder: ViewHolder<ZV3ImageTextSnippetDataType12>?,
        payloads: List<Any>
    ) {
        // Base handling runs first, so stepper payloads are applied after it. Payloads that are
        // not DataMarker are ignored here. A null holder, or an itemView of another type, skips
        // the stepper call through the safe calls.
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            if (it is DataMarker) {
                val view = (holder?.itemView as? V3ImageTextView)
                view?.getStepperHelper()?.handlePayload(it)
            }
        }
    }
}

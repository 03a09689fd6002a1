/*
 * Connects V3VideoTextView to the recycler framework for items of type
 * ZV3VideoTextSnippetDataType45. createViewHolder builds the view with the renderer's optional
 * config, and rebindView applies partial updates. A payload rebind first runs the base
 * implementation, then sends each payload, by its type, to the view's stepper, its animation state
 * or its video playback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.data.interfaces.MultiCardAeroBarView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewHolderMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3VideoTextViewRendererType45(
    private val rendererConfig: V3VideoTextView.RendererConfig? = null,
    spanCount: Int = 1
) : BaseViewRenderer<ZV3VideoTextSnippetDataType45>(
    ZV3VideoTextSnippetDataType45::class.java,
    spanCount
) {
    /**
     * Payloads are handled in list order, so if one list carries both a play and a stop payload,
     * the later one wins. Payloads of other types, and item views that are not V3VideoTextView,
     * are ignored.
     */
    override fun rebindView(
        item: ZV3VideoTextSnippetDataType45,
        rvViewHolder: ViewHolder<ZV3VideoTextSnippetDataType45>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, rvViewHolder, payloads)
        payloads.forEach { payload ->
            if (payload is DataMarker) {
                val view = rvViewHolder?.itemView
                if (view is V3VideoTextView) view.stepperHelper?.handleDataMarker(payload)
            } else if (payload is V3VideoTextAnimationPayload) {
                // The check is == true, so a null shouldUpdateState behaves like false and leaves
                // the state unchanged.
                if (payload.shouldUpdateState == true) {
                    val view = rvViewHolder?.itemView
                    if (view is V3VideoTextView) view.updateState(payload.state)
                }
            } else if (payload is MultiCardAeroBarView) {
                if (payload.shouldPlay) {
                    val view = rvViewHolder?.itemView
                    if (view is V3VideoTextView) view.startVideo()
                } else {
                    val view = rvViewHolder?.itemView
                    if (view is V3VideoTextView) view.stopVideo()
                }
            }
        }
    }


    /**
     * A new view is built for every holder and receives the same rendererConfig, which may be
     * null. Its width matches the parent and its height wraps its content.
     */
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV3VideoTextSnippetDataType45> {
        val view = V3VideoTextView(parent.context, rendererConfig = rendererConfig)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The holder passes the same view as both the item view and the binder, through a cast to
        // DataBindable.
        return V3VideoTextViewHolder(view)
    }

    /**
     * Default view holder instantiated by this type.
     *
     * @param V3VideoTextView the single view this holder contains
     */
    class V3VideoTextViewHolder(V3VideoTextView: V3VideoTextView) :
        ViewHolder<ZV3VideoTextSnippetDataType45>(V3VideoTextView, V3VideoTextView as DataBindable<ZV3VideoTextSnippetDataType45>),
        ViewHolderMarker
}

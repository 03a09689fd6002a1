/*
 * Turns each ZV3ImageTextSnippetDataType45 list item into a V3ImageTextView row. createViewHolder
 * builds one view per holder and passes it the shared interaction listener, and the view itself
 * binds the data as the holder's DataBindable. rebindView handles partial-update payloads that
 * move the stepper marker or change the animation state without rebuilding the row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.interfaces.ViewHolderMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * viewType defaults to 1 and is passed to the base renderer together with the item class.
 */
class V3ImageTextViewRendererType45(
    private val interactionListener: V3ImageTextView.InteractionListener? = null,
    viewType: Int = 1
) : BaseViewRenderer<ZV3ImageTextSnippetDataType45>(
    ZV3ImageTextSnippetDataType45::class.java,
    viewType
) {

    // The snippet view serves both as the item view and as its data binder
    internal class ViewHolder(view: V3ImageTextView) : BaseViewHolder<ZV3ImageTextSnippetDataType45>(
        view,
        view as DataBindable<ZV3ImageTextSnippetDataType45>
    ), ViewHolderMarker

    override fun rebindView(
        item: ZV3ImageTextSnippetDataType45,
        holder: BaseViewHolder<ZV3ImageTextSnippetDataType45>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            when {
                // DataMarker is tested first, so a payload that matches both branches only updates
                // the marker. Each safe cast turns a null holder or a different view type into a
                // no-op. Any other payload is ignored.
                payload is DataMarker -> {
                    (holder?.itemView as? V3ImageTextView)?.stepperHelper?.updateMarker(payload)
                }
                // The test flag == true skips payloads whose flag is null or false.
                payload is V3ImageTextPayload && payload.flag == true -> {
                    (holder?.itemView as? V3ImageTextView)?.applyAnimationState(payload.animationState)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<ZV3ImageTextSnippetDataType45> =
        ViewHolder(V3ImageTextView(parent.context, interactionListener = interactionListener).apply {
            // The row fills the parent's width and sizes its height to its content.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

}

/*
 * Builds V3ImageTextSnippetView holders for V3ImageTextSnippetDataType54 items and applies partial
 * updates to them. rebindView runs the base rebind and then walks the payloads in order: a new
 * data object is animated in, a DataMarker goes to the view's stepper helper, and anything else is
 * ignored.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class V3ImageTextViewRendererType54 (
    private val interactionListener: V3ImageTextSnippetView.InteractionListener? = null,
    spanCount: Int = 2
) : BaseViewRenderer<V3ImageTextSnippetDataType54>(V3ImageTextSnippetDataType54::class.java, spanCount) {

    override fun rebindView(
        item: V3ImageTextSnippetDataType54,
        holder: ViewHolder<V3ImageTextSnippetDataType54>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // With a null holder or an item view of another type, the as? cast yields null and
            // that payload is skipped.
            when (payload) {
                is V3ImageTextSnippetDataType54 -> {
                    (holder?.itemView as? V3ImageTextSnippetView)?.setDataWithAnimation(payload)
                }
                is DataMarker -> {
                    (holder?.itemView as? V3ImageTextSnippetView)?.stepperHelper?.onDataMarker(payload)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType54> {
        val context: Context = parent.context
        val snippetView = V3ImageTextSnippetView(context, interactionListener = interactionListener)
        // Camera distance grows with screen density, so density 3 gives 24000, and 3D rotations of
        // the view are drawn with less perspective distortion.
        snippetView.cameraDistance = snippetView.context.resources.displayMetrics.density * 8000
        return ViewHolder(snippetView, snippetView)
    }
}

/*
 * Connects V4ImageTextSnippetType14Data to ZV4ImageTextSnippetType14 views in a recycler list. It
 * creates each view with the given listener and applies partial updates when a view is rebound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type14

import android.view.ViewGroup

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.vr.ExpandableFormSnippetType1VR.ExpandableFormSnippetType1VRPayload

class ZV4ImageTextSnippetType14VR(
    private val listener: SnippetListener? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetType14Data>(V4ImageTextSnippetType14Data::class.java, spanCount) {

    /**
     * Runs the base rebind first. Then, only when the item view is a ZV4ImageTextSnippetType14, it
     * passes the value of each ExpandableFormSnippetType1VRPayload.Payload to updateFromPayload
     * and ignores every other payload type.
     */
    override fun rebindView(item: V4ImageTextSnippetType14Data, holder: ViewHolder<V4ImageTextSnippetType14Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        val view = holder?.itemView as? ZV4ImageTextSnippetType14
        view?.let {
            payloads.forEach { payload ->
                when (payload) {
                    is ExpandableFormSnippetType1VRPayload.Payload -> {
                        it.updateFromPayload(payload.value)
                    }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetType14Data> {
        val view = ZV4ImageTextSnippetType14(parent.context, listener = listener)
        // The same view object is passed as both ViewHolder arguments.
        return ViewHolder(view, view)
    }
}

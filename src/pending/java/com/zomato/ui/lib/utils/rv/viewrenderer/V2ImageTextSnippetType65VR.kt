/*
 * Renders ZV2ImageTextSnippetType65Data with V2ImageTextSnippetType65View and handles partial
 * updates. createViewHolder builds the view with the optional config and applies spacing based on
 * viewWidth. rebindView first runs the base rebind and then hands each RefreshSnippetData payload
 * to the view's refresh method.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.setSpacing
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.action.RefreshSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.V2ImageTextSnippetType65View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data

class V2ImageTextSnippetType65VR(
    private val config: V2ImageTextSnippetType65View.V2ImageTextSnippetType65Config? = null,
    viewType: Int = 1
    ) : BaseViewRenderer<ZV2ImageTextSnippetType65Data>(ZV2ImageTextSnippetType65Data::class.java, viewType) {

    override fun rebindView(item: ZV2ImageTextSnippetType65Data,
                            holder: ViewHolder<ZV2ImageTextSnippetType65Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled in list order. Any payload that is not RefreshSnippetData is
        // ignored here, and two refresh payloads lead to two refresh calls.
        for (payload in payloads) {
            when (payload) {
                is RefreshSnippetData -> {
                    // If holder is null or its itemView is not a V2ImageTextSnippetType65View, the
                    // as? cast gives null and refresh is skipped.
                    val view = holder?.itemView as? V2ImageTextSnippetType65View
                    view?.refresh(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV2ImageTextSnippetType65Data> {
        val context        = parent.context
        val view : V2ImageTextSnippetType65View =
            V2ImageTextSnippetType65View(context, config = config)
        // viewWidth is not declared in this class and is read each time a holder is created, so
        // the spacing uses whatever value it has at that moment.
        view.setSpacing(DimenRes.snippet_spacing_type65, viewWidth)
        return ViewHolder(view, view)
    }
}

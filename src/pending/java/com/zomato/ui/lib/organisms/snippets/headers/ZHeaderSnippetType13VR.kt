/*
 * Renders HeaderSnippetType13Data items and can update only the shown value on a partial rebind,
 * without a full bind, when a ValuePayload is sent.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class ZHeaderSnippetType13VR(hierarchy: Int = 1) : BaseViewRenderer<HeaderSnippetType13Data>(HeaderSnippetType13Data::class.java, hierarchy) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<HeaderSnippetType13Data> {
        val view = HeaderSnippetType13View(parent.context)
        return ViewHolder(view, view)
    }

    /**
     * After the base rebind, each ValuePayload in payloads calls setValue with its Long, so
     * several payloads apply in order and the last one wins.
     */
    override fun rebindView(item: HeaderSnippetType13Data, holder: ViewHolder<HeaderSnippetType13Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when(payload){
                is Payload2.ValuePayload -> {
                    (holder?.itemView as? HeaderSnippetType13View)?.setValue(payload.value)
                }
            }
        }
    }

    sealed class Payload2{
        class ValuePayload(val value : Long): Payload2()
    }

}

/*
 * Renders RadioButtonDataType8 items on an AeroBarClickListener view and handles selection
 * payloads by updating the item and then asking the view to refresh its selection.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type8

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/**
 * The layout id defaults to 1 and is passed unchanged to the base renderer.
 */
class RadioSnippetViewRendererType8(
        layoutId: Int = 1
) : BaseViewRenderer<RadioButtonDataType8>(RadioButtonDataType8::class.java, layoutId) {

        override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButtonDataType8> {
                val v = AeroBarClickListener(parent.context)
                return ViewHolder(v)
        }

        override fun rebindView(
                item: RadioButtonDataType8,
                holder: ViewHolder<RadioButtonDataType8>?,
                payloads: List<Any>
        ) {
                super.rebindView(item, holder, payloads)
                for (payload in payloads) {
                        when (payload) {
                                is SelectionPayload -> {
                                        // The item is updated before the view refresh, whether or
                                        // not a holder exists, so the data keeps the new selection
                                        // even when the view is missing or of another type; other
                                        // payload types are ignored.
                                        item.setDefaultSelected(payload.isSelected)
                                        (holder?.itemView as? AeroBarClickListener)?.refreshSelectionState()
                                }
                        }
                }
        }
}

/*
 * Renders V2ImageTextSnippetType67Data with V2ImageTextSnippetType67View, sizing and setting up
 * each view when its holder is made. Holders are an anonymous ViewHolder subclass that also
 * implements RvItemMarker and WindowAttachmentListener. rebindView runs the base rebind and then
 * applies any ToggleButtonPayload to the view through updateToggle.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemMarker
import com.zomato.ui.atomiclib.utils.rv.setup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAttachmentListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67View

class V2ImageTextSnippetType67VR @JvmOverloads constructor(
    private val config: V2ImageTextSnippetType67View.V2ImageTextSnippetType67Config? = null
    ) : BaseViewRenderer<V2ImageTextSnippetType67Data>(V2ImageTextSnippetType67Data::class.java) {

    override fun rebindView(item: V2ImageTextSnippetType67Data,
                            holder: ViewHolder<V2ImageTextSnippetType67Data>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // Payloads are checked in order, and only ToggleButtonPayload triggers work, so other
        // payload types change nothing beyond what super.rebindView did. A null holder, or an
        // itemView of another type, makes view null and the update is skipped.
        for(payload in payloads) {
            val view = holder?.itemView as? V2ImageTextSnippetType67View
            when (payload) {
                is ToggleButtonPayload -> {
                    view?.updateToggle(payload)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType67Data> {
        val context : Context
        context        = parent.context
        val view       = V2ImageTextSnippetType67View(context, config = config)
        // The minimum height comes from the type-67 dimension resource, read through the view's
        // own context, and the view is then set to fill its parent in both directions before setup
        // runs.
        view.minimumHeight = view.context.getDimen(DimenRes.snippet_min_height_type67)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setup()
        // Forwards window attach and detach events to the snippet view.
        return object : ViewHolder<V2ImageTextSnippetType67Data>(view), RvItemMarker, WindowAttachmentListener {
            override fun onAttachToWindow() {
                view.onAttachToWindow()
            }
            override fun onDetachFromWindow() {
                view.onDetachFromWindow()
            }
        }
    }
}

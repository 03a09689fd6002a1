/*
 * Creates and rebinds rows for V2ImageTextSnippetType70Data. The view is built with the renderer's
 * interaction and sized by LayoutUtils.applyDimens from a dimension resource and viewWidth. On
 * rebind, the base class runs first, then each payload is applied by its type: data markers go to
 * the view's stepper helper, and toggle-related payloads set the toggle state. getClickView limits
 * clicks to one child found by id.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.interfaces.DataMarker
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.LayoutUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.V2ImageTextSnippetType70View
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData

class V2ImageTextSnippetType70VR(
    private val interaction: V2ImageTextSnippetType70View.V2ImageTextSnippetType70Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetType70Data>(V2ImageTextSnippetType70Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType70Data> {
        val view = V2ImageTextSnippetType70View(parent.context, interaction = interaction).also {
            LayoutUtils.applyDimens(it, DimenRes.type70_item_width, viewWidth)
        }
        return ViewHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetType70Data,
        holder: ViewHolder<V2ImageTextSnippetType70Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied in list order, so a later toggle payload overrides an earlier one.
        // If the holder is null or its itemView is another view type, every branch does nothing.
        payloads.forEach { payload ->
            (holder?.itemView as? V2ImageTextSnippetType70View).also { view ->
                when (payload) {
                    is DataMarker -> view?.stepperHelper?.handleDataMarker(payload)
                    is ResCardSnippetData -> payload.getToggleButtonData(null)?.let {
                        // The toggle type falls back to an empty string. For ToggleButtonPayload
                        // the type comes from the bound item rather than from the payload.
                        view?.setToggleState(
                            it.isSelected,
                            it.toggleType ?: ""
                        )
                    }
                    is ToggleButtonPayload -> view?.setToggleState(
                        payload.isSelected,
                        item.toggleButtonData?.toggleType ?: ""
                    )
                }
            }
        }
    }

    override fun getClickView(view: View?): View? = view?.findViewById(ViewIds.id_resCardFragmentRoot)
}

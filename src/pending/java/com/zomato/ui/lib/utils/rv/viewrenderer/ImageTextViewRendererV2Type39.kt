/*
 * Renders ToggleItem data with a V2ImageTextSnippetViewType31 view at the type 39 item width. A
 * SelectionChanged payload holding true flips the selected state of the item's button data, then
 * rebinds the toggle button found by ViewIds.toggleButton through SnippetHelper, so the button is
 * refreshed in place.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ToggleItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetViewType31

class ImageTextViewRendererV2Type39(
    private val interaction: Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<ToggleItem>(ToggleItem::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ToggleItem> {
        val view = V2ImageTextSnippetViewType31(context = parent.context, interaction = interaction)

        ViewUtils.setItemWidth(view, DimenRes.imageTextV2Type39Width, getViewWidth())

        return ViewHolder(view, view)
    }

    override fun rebindView(item: ToggleItem, holder: ViewHolder<ToggleItem>?, payloads: List<Any?>) {
        super.rebindView(item, holder, payloads)

        payloads.forEach { payload ->
            when (payload) {
                is ToggleEvent.SelectionChanged -> {
                    // A SelectionChanged holding false does nothing, and only true starts the
                    // flip.
                    if (payload.isSelected()) {
                        val toggleButtonData = item.buttonData

                        // Only enabled button data is flipped: enabled and unselected becomes
                        // selected, and enabled and selected becomes unselected. Disabled or null
                        // data keeps its state, but the button is still rebound.
                        if (toggleButtonData != null && !toggleButtonData.isSelected && toggleButtonData.isEnabled) {
                            toggleButtonData.isSelected = true
                        } else if (toggleButtonData != null && toggleButtonData.isSelected && toggleButtonData.isEnabled) {
                            toggleButtonData.isSelected = false
                        }

                        SnippetHelper.bindToggleButton(
                            holder?.itemView?.findViewById<ZButton>(ViewIds.toggleButton),
                            item.buttonData
                        )
                    }
                }
            }
        }
    }

    /**
     * This is the payload type for this renderer, and SelectionChanged carries the flag that
     * rebindView reads through isSelected().
     */
    sealed class ToggleEvent {
        class SelectionChanged(private val selected: Boolean): ToggleEvent() {
            fun isSelected() = selected
        }
    }
}

/*
 * Renders ImageTextSnippetType37Data items and reacts to the ViewEvent payloads defined here
 * during partial rebinds. A ToggleEvent flips the item's toggle selection and redraws the toggle
 * button through SnippetHelper.setupToggleButton, while a ValueEvent writes its value into the
 * item via setToggleValue. The selection is changed on the item's toggleData, so it lives in the
 * data object, not only in the button.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.ViewIds
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetType37View

class ImageTextViewRendererType37(
    private val interaction: ImageTextSnippetType37View.ImageTextSnippetType37Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetType37Data>(ImageTextSnippetType37Data::class.java, viewType) {

    override fun rebindView(
        item: ImageTextSnippetType37Data,
        holder: ViewHolder<ImageTextSnippetType37Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads run in list order, so two ToggleEvent(true) in one list flip the toggle twice
        // and end where it started.
        payloads.forEach {
            when (it) {
                is ViewEvent.ToggleEvent -> {
                    // Only a ToggleEvent with value true acts; false does nothing. With toggleData
                    // enabled, unselected becomes selected and selected becomes unselected; if
                    // toggleData is null or not enabled, neither branch matches and the button is
                    // left alone.
                    if (it.value) {
                        if (item.toggleData?.isSelected != true && item.toggleData?.isEnabled == true) {
                            item.toggleData?.selected = true
                            SnippetHelper.setupToggleButton(
                                holder?.itemView?.findViewById<ZButton>(ViewIds.type37ToggleButton),
                                item.toggleData
                            )
                        } else if (item.toggleData?.isSelected == true && item.toggleData?.isEnabled == true) {
                            item.toggleData?.selected = false
                            SnippetHelper.setupToggleButton(
                                holder?.itemView?.findViewById<ZButton>(ViewIds.type37ToggleButton),
                                item.toggleData
                            )
                        }
                    }
                }
                is ViewEvent.ValueEvent -> {
                    item.setToggleValue(it.value)
                }
            }
        }
    }

    /**
     * Payload types this renderer understands in rebindView; each carries one Boolean.
     */
    sealed class ViewEvent {
        class ValueEvent(val value: Boolean) : ViewEvent()
        class ToggleEvent(val value: Boolean) : ViewEvent()
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetType37Data> {
        val view = ImageTextSnippetType37View(parent.context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setInteraction(interaction)
        }
        return ViewHolder(view, view)
    }
}

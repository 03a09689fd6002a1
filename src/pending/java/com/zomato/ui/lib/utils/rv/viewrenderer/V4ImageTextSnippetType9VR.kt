/*
 * Renders V4ImageTextSnippetType9View cells and supports partial updates: after the base rebind,
 * each StepperPayload in the update list goes to the view's updateStepper. The view is wrapped in
 * a ViewRendererHolder, and rebindView reaches it through the holder's itemView.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type9.V4ImageTextSnippetType9View.V4ImageTextSnippetType9Interaction

class V4ImageTextSnippetType9VR(
    private val interaction: V4ImageTextSnippetType9Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<V4ImageTextSnippetType9Data>(V4ImageTextSnippetType9Data::class.java, spanCount) {

    override fun rebindView(
        item: V4ImageTextSnippetType9Data,
        holder: ViewHolder<V4ImageTextSnippetType9Data>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)

        // Payloads are scanned in order, so two StepperPayload entries cause two updateStepper
        // calls. Other payload types are skipped, and nothing is called when holder is null or its
        // itemView is not this view type.
        payloads.forEach {
            when(it) {
                is StepperPayload -> (holder?.itemView as? V4ImageTextSnippetType9View)?.updateStepper(it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V4ImageTextSnippetType9Data> {
        val uiType9 = V4ImageTextSnippetType9View(parent.context, interaction = interaction)
        return ViewRendererHolder(uiType9, uiType9)
    }
}

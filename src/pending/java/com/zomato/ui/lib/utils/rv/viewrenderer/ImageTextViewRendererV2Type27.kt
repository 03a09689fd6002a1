/*
 * Renders V2ImageTextSnippetViewType27 rows for ZV2ImageTextSnippetDataType27 data and supports
 * partial updates. createViewHolder builds the view with a set item width, and rebindView runs the
 * base rebind first and then applies stepper and toggle payloads straight to the existing view
 * instead of rebuilding it.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.V2ImageTextSnippetViewType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27

class ImageTextViewRendererV2Type27(
    private val interaction: V2ImageTextSnippetViewType27.Interaction? = null,
    spanCount: Int = 1
) : BaseViewRenderer<ZV2ImageTextSnippetDataType27>(ZV2ImageTextSnippetDataType27::class.java, spanCount) {
    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZV2ImageTextSnippetDataType27> {
        val view = V2ImageTextSnippetViewType27(context = parent.context, interaction = interaction)

        ViewUtils.setItemWidth(view, DimenRes.imageTextV2Type27Width, getViewWidth())

        // This renderer returns a ViewRendererHolder rather than the plain ViewHolder the other
        // renderers here return.
        return ViewRendererHolder(view, view)
    }

    override fun rebindView(
        item: ZV2ImageTextSnippetDataType27,
        holder: ViewHolder<ZV2ImageTextSnippetDataType27>?,
        payloads: List<Any?>
    ) {
        super.rebindView(item, holder, payloads)
        // If the holder is null or its item view is not the type 27 view, the method stops after
        // the base rebind and no payloads are applied.
        val view = holder?.itemView as? V2ImageTextSnippetViewType27 ?: return

        // Payloads are applied in list order, and any payload that is neither a StepperPayload nor
        // a ToggleButtonPayload is ignored.
        payloads.forEach { payload ->
            when (payload) {
                is StepperPayload -> view.bindStepper(payload = payload)
                is ToggleButtonPayload -> view.bindToggle(payload = payload)
            }
        }
    }
}

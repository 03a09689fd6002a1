/*
 * Creates and rebinds rows for V2ImageTextSnippetType79Data using ZV2ImageTextSnippetType79. The
 * view is sized from a common dimension resource and the renderer's viewWidth, then wrapped in a
 * ViewRendererHolder instead of the plain ViewHolder. On rebind with payloads, the base rebind
 * runs first. Each payload is then matched by its type to one targeted update on the view, such as
 * subtitles, colours, timer, selection, image, right button, stepper or progress.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.LayoutUtils
import com.zomato.ui.atomiclib.utils.SelectionPayload
import com.zomato.ui.atomiclib.utils.SubtitleUpdatePayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.data.stepper.StepperPayload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.snippet.commons.CommonsDimens

class V2ImageTextSnippetType79VR(
    private val interaction: ZV2ImageTextSnippetType79.V2ImageTextSnippetType79Interaction? = null,
    viewType: Int = 1
) : BaseViewRenderer<V2ImageTextSnippetType79Data>(V2ImageTextSnippetType79Data::class.java, viewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetType79Data> {
        val view = ZV2ImageTextSnippetType79(
            parent.context,
            interaction = interaction
        ).also {
            LayoutUtils.applyDimens(it, CommonsDimens.type79_item_width, viewWidth)
        }
        // ViewRendererHolder is returned where the signature expects ViewHolder, so it must be a
        // ViewHolder subtype.
        return ViewRendererHolder(view, view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetType79Data,
        holder: ViewHolder<V2ImageTextSnippetType79Data>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are handled one by one in list order. Types not listed in the when are ignored,
        // and a null holder or another view type makes every branch do nothing.
        payloads.forEach { payload ->
            (holder?.itemView as? ZV2ImageTextSnippetType79).also {
                when (payload) {
                    is TextUpdatePayload -> it?.updateSubtitles(
                        payload.mainTitle,
                        payload.subtitle
                    )
                    is SubtitleUpdatePayload -> it?.updateSubtitles(
                        payload.texts,
                        payload.textAlign
                    )
                    is StyleUpdatePayload -> it?.updateColors(
                        payload.mainDrawable,
                        payload.highlight,
                        payload.backDrawable
                    )
                    is StartTimerForV2Type79 -> it?.startTimer()
                    is SelectionPayload -> it?.setSelectedState(payload.isSelected)
                    is UpdateTimerVisibilityPayload -> it?.updateTimerVisibility()
                    is ImagePayload -> it?.updateImage(payload.imageData)
                    is RightButtonPayload -> it?.updateRightButton(payload.data)
                    is StepperPayload -> it?.updateStepper(payload)
                    is ProgressPayload -> it?.updateProgress(
                        payload.getColorList(),
                        payload.getColorPositionsList()
                    )
                }
            }
        }
    }
}

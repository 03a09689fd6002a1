/*
 * Renders InteractiveSnippetDataType1 rows as InteractiveSnippetType1 views tied to an optional
 * LifecycleOwner, and turns partial updates into view actions. Callers post one of the
 * SnippetPayload kinds. rebindView runs the base rebind, reads only the first payload, and calls
 * the matching method on the holder's data consumer. The possible calls are playing the Lottie
 * animation, a head or tail selection, or an action selection that carries an ActionItemData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

class InteractiveSnippetViewRendererType1(
    private val interaction: InteractiveSnippetType1.InteractiveSnippetType1Interaction,
    private val lifecycleOwner: LifecycleOwner?,
    viewType: Int = 1
) : BaseViewRenderer<InteractiveSnippetDataType1>(
    InteractiveSnippetDataType1::class.java,
    viewType
) {

    /**
     * The first three kinds carry no data and are plain classes, so each post creates a new
     * instance that is matched by type only.
     */
    sealed class SnippetPayload {
        class PlayLottieAnimation : SnippetPayload()
        class HeadSelectedAction : SnippetPayload()
        class TailSelectedAction : SnippetPayload()
        /**
         * action may be null and is passed unchanged to onActionSelected.
         */
        class ActionPayload(val action: ActionItemData?) : SnippetPayload()
    }

    override fun rebindView(
        item: InteractiveSnippetDataType1,
        holder: ViewHolder<InteractiveSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only index 0 is inspected. With [HeadSelectedAction, PlayLottieAnimation], only
        // onHeadSelectedAction runs.
        val currentPayload = payloads.getItemAt(0)
        // Every branch casts the data consumer, not itemView, so these calls reach the object
        // given as the second ViewHolder argument.
        when (currentPayload) {
            is SnippetPayload.PlayLottieAnimation -> {
                (holder?.getDataConsumer() as? InteractiveSnippetType1)?.playLottieAnimation()
            }
            is SnippetPayload.HeadSelectedAction -> {
                (holder?.getDataConsumer() as? InteractiveSnippetType1)?.onHeadSelectedAction()
            }
            is SnippetPayload.TailSelectedAction -> {
                (holder?.getDataConsumer() as? InteractiveSnippetType1)?.onTailSelectedAction()
            }
            is SnippetPayload.ActionPayload -> {
                val currentData = holder?.getDataConsumer() as? InteractiveSnippetType1
                currentData?.let {
                    // This re-reads index 0, which is the same ActionPayload the when just
                    // matched.
                    val payload = payloads.getItemAt(0) as? SnippetPayload.ActionPayload
                    currentData.onActionSelected(payload?.action)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType1> {
        val context = parent.context
        val view = InteractiveSnippetType1(context = context, interaction = interaction)
        // The lifecycle owner, which may be null, is set right after construction and before the
        // holder is returned.
        view.setLifecycleOwner(lifecycleOwner)
        return ViewHolder(view, view)
    }
}

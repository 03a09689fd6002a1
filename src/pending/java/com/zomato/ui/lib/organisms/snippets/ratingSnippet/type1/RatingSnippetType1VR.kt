/*
 * Binds ZRatingSnippetType1Data items to RatingSnippetType1View in a recycler list.
 * createViewHolder builds each view with the shared listener. rebindView applies overlay payloads
 * after the base rebind.
 */
package com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvItemInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The optional listener is handed to every view this renderer creates, and type goes to the base
 * renderer.
 */
class RatingSnippetType1VR(private val interactionListener: RatingSnippetType1View.InteractionListener? = null, type: Int = 1): BaseViewRenderer<ZRatingSnippetType1Data>(ZRatingSnippetType1Data::class.java, type) {

    override fun rebindView(
        item: ZRatingSnippetType1Data,
        holder: ViewHolder<ZRatingSnippetType1Data>?,
        payloads: List<Any>
    ) {
        // The base rebind runs first, so the overlay calls below act on top of whatever it does.
        super.rebindView(item, holder, payloads)

        // Payloads are handled in list order. For example, [ClearOverlayPayload,
        // ShowOverlayPayload] calls clearOverlay and then showOverlay.
        for (payload in payloads) {
            // A null holder, an itemView of another type, or any other payload class does nothing.
            when (payload) {
                is ClearOverlayPayload -> {
                    (holder?.itemView as? RatingSnippetType1View)?.clearOverlay()
                }

                is ShowOverlayPayload -> {
                    (holder?.itemView as? RatingSnippetType1View)?.showOverlay()
                }

                else -> {}
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZRatingSnippetType1Data> {
        val view = RatingSnippetType1View(context = parent.context, interactionListener = interactionListener)
        // MarginLayoutParams lets the parent apply margins. Each row fills the parent's width and
        // wraps its content's height.
        view.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return RatingSnippetType1VRHolder(view)
    }

    class RatingSnippetType1VRHolder(view: RatingSnippetType1View): ViewHolder<ZRatingSnippetType1Data>(view, view), RvItemInteraction
}

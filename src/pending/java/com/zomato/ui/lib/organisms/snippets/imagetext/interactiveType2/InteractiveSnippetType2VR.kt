/*
 * Renders InteractiveSnippetDataType2 items in a recycler by building an
 * InteractiveSnippetType2View for each holder and passing it the optional interactionListener. On
 * a partial rebind, the base renderer runs first, and then each
 * ApiCallFailurePayloadInInteractiveSnippet payload tells the view to handle the failed call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ApiCallFailurePayloadInInteractiveSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

class InteractiveSnippetType2VR(
    private val interactionListener: InteractiveSnippetType2View.InteractionListener? = null,
    viewTypeInTheFactory: Int = 1
) : BaseViewRenderer<InteractiveSnippetDataType2>(
    InteractiveSnippetDataType2::class.java,
    viewTypeInTheFactory
) {
    override fun rebindView(
        item: InteractiveSnippetDataType2,
        holder: ViewHolder<InteractiveSnippetDataType2>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        payloads.forEach {
            // Other payload types get no extra work here, and the safe cast skips holders whose
            // view is not an InteractiveSnippetType2View.
            if (it is ApiCallFailurePayloadInInteractiveSnippet) {
                (holder?.itemView as? InteractiveSnippetType2View)?.handleApiCallFailure()
            }
        }
    }
    override fun createViewHolder(parent: ViewGroup): ViewHolder<InteractiveSnippetDataType2> {
        return InteractiveSnippetType2View(parent.context, interactionListener = interactionListener).apply {
            // The view fills the parent's width and wraps its height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }.let {
            // The same view instance is passed as both holder arguments.
            ViewHolder(it, it)
        }
    }
}

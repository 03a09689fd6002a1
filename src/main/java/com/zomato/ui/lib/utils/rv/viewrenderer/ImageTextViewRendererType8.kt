/*
 * Renders ImageTextSnippetDataType8 items as width-sized snippet views. While binding, it computes
 * a pill-view min/max provider on the item from the view width, the visible card count and the
 * image aspect ratio. The provider is stored on the item before the base binding runs, and the
 * first three positions get a one-time slide-in from the right edge.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import com.zomato.ui.atomiclib.utils.ItemWidthUtils
import com.zomato.ui.atomiclib.utils.ResourceUtils
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRendererHolder
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetViewType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Interaction
import com.zomato.ui.lib.utils.PillViewUtils

class ImageTextViewRendererType8(
        private val config: ImageTextType8Interaction?,
        assignedViewType: Int = 1
) : BaseViewRenderer<ImageTextSnippetDataType8>(ImageTextSnippetDataType8::class.java, assignedViewType) {

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ImageTextSnippetDataType8> {
        val view = ImageTextSnippetViewType8(context = parent.context, interaction = config)
        // Sizing uses the items-per-screen dimension and getViewWidth(), once per created view and
        // not on each bind.
        ItemWidthUtils.setItemWidth(view, DimenRes.items_per_screen_image_text_type_8, getViewWidth())
        return ViewRendererHolder(view, view)
    }

    override fun bindView(
        item: ImageTextSnippetDataType8,
        holder: ViewHolder<ImageTextSnippetDataType8>?
    ) {
        // This runs before super.bindView so the provider is already on the item when it is bound.
        // If imageData is null, nothing is computed. With no holder or context, the provider is
        // set to null. itemsInView prefers visibleCards and otherwise uses the dimension resource,
        // and the aspect ratio falls back to 1.15.
        item.imageData?.imageDualLabelPillViewMinMaxProvider =
            if (holder != null) holder.itemView.context?.let {
                PillViewUtils.getPillViewMinMaxProvider(
                    context = it,
                    viewWidth = getViewWidth(),
                    itemsInView =
                    item.visibleCards ?: ResourceUtils.getFloatDimen(it, DimenRes.items_per_screen_image_text_type_8),
                    aspectRatio = item.imageData?.aspectRatio ?: 1.15f
                )
            } else null
        super.bindView(item, holder)

        // Only adapter positions 0 to 2 animate. Clearing shouldAnimate makes it run once per
        // item, so a later rebind does not replay it.
        if (item.shouldAnimate && holder != null && holder.adapterPosition < 3) {
            slideIn(holder.itemView)
            item.shouldAnimate = false
        }
    }

    override fun rebindView(
        item: ImageTextSnippetDataType8,
        holder: ViewHolder<ImageTextSnippetDataType8>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
        }
    }

    fun slideIn(view: View) {
        // The view starts one full screen width to the right and eases back to 0 over 1400 ms with
        // a decelerate factor of 3.
        view.translationX = view.context.resources.displayMetrics.widthPixels.toFloat()
        view.animate()
            .translationX(0f)
            .setInterpolator(DecelerateInterpolator(3f))
            .setDuration(1400L)
            .start()
    }
    class Payload
}

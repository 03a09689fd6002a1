/*
 * Builds StackedBaseGalleryView rows for a recycler list and passes partial-update payloads on to
 * them. After the base class rebinds, each payload is matched by type in the order of the when
 * branches. It is handed to the view only if the view implements the matching interface or class.
 * A payload that matches no branch, or a view that lacks the interface, leaves the row unchanged.
 * Because the when takes the first matching branch, a payload that fits several types is handled
 * by the earliest one.
 */
package com.zomato.ui.lib.organisms.galleryView.stacked

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.DraggableItem
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleObserverItem
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.data.PayloadReceiver
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.RvPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ItemViewHolder
import com.zomato.ui.atomiclib.utils.video.VideoSoundStateHandler
import com.zomato.ui.lib.organisms.galleryView.GalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19Data
import com.zomato.ui.lib.utils.InteractionHandler

class StackedBaseGalleryVR(
    private val config: InteractionHandler? = null
) : BaseViewRendererV2<StackedBaseGalleryViewData>(StackedBaseGalleryViewData::class.java) {

    companion object {}

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder<StackedBaseGalleryViewData> {
        val itemView = StackedBaseGalleryView(
            parent.context,
            config = config
        ).apply {
            // Rows fill the parent's width and wrap their content's height.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return ItemViewHolder(itemView, itemView, itemView)
    }

    override fun rebindView(
        item: StackedBaseGalleryViewData,
        holder: AttachAwareViewHolder<StackedBaseGalleryViewData>?,
        payloads: List<Any>,
    ) {
        // The base rebind runs before any payload is applied.
        super.rebindView(item, holder, payloads)
        payloads.forEach { payload ->
            when {
                payload is RvDraggingPayload -> {
                    (holder?.itemView as? DraggableItem)?.onDragging()
                    // Returning to the forEach label acts as continue and moves on to the next
                    // payload.
                    return@forEach
                }

                payload is ToggleButtonPayload -> {
                    val view = holder?.itemView
                    if (view is GalleryView) {
                        view.updateToggleButton(toggleButtonPayload = payload)
                    }
                    return@forEach
                }

                // An ImageTextType19Data payload updates the toggle only when its toggleButtonData
                // is non-null. Otherwise it is skipped.
                payload is ImageTextType19Data -> {
                    val toggleButtonData = payload.toggleButtonData
                    if (toggleButtonData != null) {
                        val view = holder?.itemView
                        if (view is GalleryView) {
                            view.updateToggleButton(toggleButtonData = toggleButtonData)
                        }
                    }
                    return@forEach
                }

                payload is RvPayload -> {
                    (holder?.itemView as? PayloadReceiver)?.handlePayload(payload)
                    return@forEach
                }

                // RESUMED maps to ON_RESUME. Every other state, for example STARTED or CREATED,
                // maps to ON_PAUSE.
                payload is Lifecycle.State -> {
                    val lifecycleEvent = payload as? Lifecycle.State
                    holder?.itemView?.let {
                        (it as? LifecycleObserverItem)?.onLifecycleEvent(
                            if (lifecycleEvent == Lifecycle.State.RESUMED) {
                                Lifecycle.Event.ON_RESUME
                            } else {
                                Lifecycle.Event.ON_PAUSE
                            }
                        )
                    }
                    return@forEach
                }
                // As the last branch it needs no return to reach the next payload.
                payload is MuteVideoPayload ->{
                    val view = holder?.itemView
                    if(view is VideoSoundStateHandler){
                        view.setSoundState(payload.soundState)
                    }
                }
            }
        }
    }
}

/*
 * Renders BaseGalleryData list items as a GalleryView and updates bound galleries from payloads.
 * createViewHolder builds a full-width, content-height GalleryView, which also supplies the
 * holder's rounded corners. rebindView runs the base rebind first. It then routes each payload by
 * its type to a view method for dragging, toggle state, generic payloads, lifecycle or sound.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.data.DraggingView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleAwareView
import com.zomato.ui.atomiclib.utils.rv.data.MuteVideoPayload
import com.zomato.ui.atomiclib.utils.rv.data.RvDraggingPayload
import com.zomato.ui.atomiclib.utils.rv.data.RvPayload
import com.zomato.ui.atomiclib.utils.rv.data.RvPayloadReceiver
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.AttachAwareViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRendererV2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolderV2
import com.zomato.ui.atomiclib.utils.video.VideoSoundStateHandler
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import com.zomato.ui.lib.organisms.galleryView.GalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19Data
import com.zomato.ui.lib.utils.InteractionHandler

class BaseGalleryVRType1(
    private val interactionHandler: InteractionHandler? = null
) : BaseViewRendererV2<BaseGalleryData>(BaseGalleryData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ViewHolderV2<BaseGalleryData> {
        // Every gallery this renderer creates gets the same interaction handler; null is allowed
        // and is the default.
        return GalleryView(context = parent.context, interactionHandler = interactionHandler).let {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            ViewHolderV2(
                viewToBind = it,
                mContainerView = it,
                roundedCornerProvider = it
            )
        }
    }

    override fun rebindView(
        item: BaseGalleryData,
        holder: AttachAwareViewHolder<BaseGalleryData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Payloads are applied one by one in list order. A payload of any other type, or one whose
        // view lacks the needed interface, is skipped by the as? casts.
        payloads.forEach {
            // when takes the first matching branch, so a payload that fits several types is
            // handled only once. For Lifecycle.State, only RESUMED maps to ON_RESUME; any other
            // state, such as STARTED, maps to ON_PAUSE.
            when (it) {
                is RvDraggingPayload -> {
                    ((holder?.itemView as? DraggingView)?.applyDragging())
                }
                is ToggleButtonPayload -> {
                    (holder?.itemView as? GalleryView)?.updateToggleButton(payload = it)
                }
                is ImageTextType19Data -> {
                    // An ImageTextType19Data payload without toggleData changes nothing; otherwise
                    // its toggle data animates the gallery's toggle button.
                    it.toggleData?.let { toggleData ->
                        (holder?.itemView as? GalleryView)?.updateToggleButton(animateData = toggleData)
                    }
                }
                is RvPayload -> {
                    (holder?.itemView as? RvPayloadReceiver)?.onPayload(it)
                }
                is Lifecycle.State -> {
                    (holder?.itemView as? LifecycleAwareView)?.onLifecycleEvent(if (it == Lifecycle.State.RESUMED) Lifecycle.Event.ON_RESUME else Lifecycle.Event.ON_PAUSE)
                }
                is MuteVideoPayload -> {
                    (holder?.itemView as? VideoSoundStateHandler)?.setSoundState(it.soundState)
                }
            }
        }
    }

    companion object
}

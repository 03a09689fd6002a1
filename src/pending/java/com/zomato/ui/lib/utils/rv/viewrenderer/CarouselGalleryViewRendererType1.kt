/*
 * Renders carousel gallery rows. createViewHolder gets the view from the overridable
 * createCarouselView, fixes its height from the screen width and uses it as both view and data
 * consumer. rebindView applies each payload to that view by type: bookmark updates, lifecycle
 * events and info rail selection changes.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.data.button.ButtonPayloads
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextType19Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import java.lang.ref.WeakReference

open class CarouselGalleryViewRendererType1(
    private val interaction: CarouselGalleryView.Interaction? = null
) : BaseViewRenderer<ZCarouselGalleryRvData>(ZCarouselGalleryRvData::class.java) {

    /**
     * Subclasses can override this to supply a different CarouselGalleryView. createViewHolder
     * still applies its height and layout params to whatever this returns.
     */
    protected open fun createCarouselView(parent: ViewGroup): CarouselGalleryView {
        val context = parent.context
        return CarouselGalleryView(
            context,
            interaction = WeakReference(interaction)
        )
    }

    override fun rebindView(
        item: ZCarouselGalleryRvData,
        holder: ViewHolder<ZCarouselGalleryRvData>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        val view = (holder?.itemView as? CarouselGalleryView)
        // Payloads of other types are ignored, and every branch does nothing when the itemView
        // isn't a CarouselGalleryView.
        payloads.forEach { payload ->
            when (payload) {
                is ImageTextType19Data -> {
                    // A bookmark update happens only when bookmarkData is present. The payload's
                    // own position is passed to the view as the item to update.
                    payload.bookmarkData?.let { bookmarkData ->
                        view?.updateBookmarkButton(
                            bookmarkData = bookmarkData,
                            position = payload.position
                        )
                    }
                }
                is Lifecycle.b_2 -> {
                    view?.onLifecycleStateChanged(event = payload)
                }
                is ButtonPayloads.InfoRailPayload -> {
                   // An info rail payload without an id is dropped.
                   payload.id?.let {
                       view?.updateInfoRailItemState(
                           id = it,
                           isSelected = payload.selected,
                           value = payload.value
                       )
                   }
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<ZCarouselGalleryRvData> {
        val carouselView = createCarouselView(parent)
        val view = carouselView
        // The height is screen width / 1.75, so a 1050 px wide screen gives 600 px. It is set only
        // here, once per holder, and not on each bind.
        val height = (ViewUtils2.screenWidth(parent.context) / 1.75f).toInt()
        view.layoutParams = ViewGroup.LayoutParams(
            MATCH_PARENT,
            height
        )
        return ViewHolder(view, view)
    }

    companion object

}

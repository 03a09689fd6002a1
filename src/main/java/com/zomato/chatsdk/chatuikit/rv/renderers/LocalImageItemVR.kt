/*
 * Renders LocalMediaData rows from an inflated layout held by a LocalImageItemViewHolder, which
 * gets the optional interaction when it is created. bindView runs the base bind and then bindData
 * for a full refresh. rebindView runs the base rebind and then updates only the selection state or
 * the image from typed payloads, so those changes skip a full bind.
 */
package com.zomato.chatsdk.chatuikit.rv.renderers

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zomato.chatsdk.chatuikit.LayoutRes
import com.zomato.chatsdk.chatuikit.data.LocalImageModel
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageItemViewHolder
import com.zomato.chatsdk.chatuikit.rv.viewholders.LocalImageItemViewHolder.LocalImageInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

class LocalImageItemVR(
    private val interaction: LocalImageInteraction? = null
) : BindingViewRenderer<LocalMediaData, LocalImageItemViewHolder>(LocalMediaData::class.java) {

    // Partial-update payloads handled in rebindView
    sealed class LocalImagePayload {
        class SelectionToggled(val selected: Boolean) : LocalImagePayload()
        class ImageChanged(val data: LocalImageModel) : LocalImagePayload()
    }

    override fun createViewHolder(parent: ViewGroup): LocalImageItemViewHolder {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView adds
        // the view itself.
        val v = LayoutInflater.from(parent.context).inflate(
            LayoutRes.localImageItem,
            parent,
            false
        )
        return LocalImageItemViewHolder(v, interaction)
    }

    override fun bindView(
        item: LocalMediaData,
        viewHolder: LocalImageItemViewHolder?
    ) {
        super.bindView(item, viewHolder)
        viewHolder?.bindData(item)
    }

    override fun rebindView(
        item: LocalMediaData,
        viewHolder: LocalImageItemViewHolder?,
        payloads: List<Any>
    ) {
        super.rebindView(item, viewHolder, payloads)
        // Each payload is handled in list order, so [SelectionToggled(true), ImageChanged(m)]
        // updates the selection first and then the image. Unknown payloads and a null holder are
        // skipped.
        payloads.forEach {
            when (it) {
                is LocalImagePayload.SelectionToggled -> {
                    viewHolder?.updateSelection(it.selected)
                }
                is LocalImagePayload.ImageChanged -> {
                    viewHolder?.updateImage(it.data)
                }
            }
        }
    }
}

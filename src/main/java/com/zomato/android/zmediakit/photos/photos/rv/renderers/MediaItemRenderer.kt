/*
 * Renders each MediaItem2 in a recycler as a thumbnail with a remove mark. Taps go back to the
 * screen through MediaItemListener, and the renderer never changes the item itself. The base
 * renderer is keyed by MediaItem2's class.
 */
package com.zomato.android.zmediakit.photos.photos.rv.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.model.MediaItem2
import com.zomato.android.zmediakit.photos.photos.view.MediaItemActions
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BindingViewRenderer

/**
 * A captured photo or video in the camera screen's strip: its thumbnail opens the preview, and
 * its remove mark drops it.
 */
class MediaItemRenderer(
    private val listener: MediaItemActions.MediaItemListener,
) : BindingViewRenderer<MediaItem2, MediaItemRenderer.MediaViewHolder>(MediaItem2::class.java) {

    /**
     * Looks the two views up once per holder, so later binds reuse them.
     */
    class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumb: ImageView = view.findViewById(R.id.cameraMediaThumb)
        val remove: View = view.findViewById(R.id.cameraMediaRemove)
    }

    override fun createViewHolder(parent: ViewGroup): MediaViewHolder =
        MediaViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_camera_media, parent, false))

    override fun bindView(item: MediaItem2, holder: MediaViewHolder) {
        // Glide loads the uri string into the thumbnail. Because the load is tied to the view, an
        // earlier load on a recycled row is replaced.
        Glide.with(holder.thumb).load(item.uri).into(holder.thumb)
        // The listeners are set on each bind, so they capture the row's current item and not one
        // from before the row was recycled.
        holder.thumb.setOnClickListener { listener.onPreview(item) }
        holder.remove.setOnClickListener { listener.onRemove(item) }
    }
}

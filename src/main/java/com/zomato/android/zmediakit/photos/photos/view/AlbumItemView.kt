/*
 * Builds a row view in code for one album. It inflates its own layout into itself, keeps the bound
 * album, and on a tap hands that album to the listener. setItem can be called again when the row
 * is reused; it replaces the album, the texts and the cover together.
 */
package com.zomato.android.zmediakit.photos.photos.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.android.zmediakit.R
import com.zomato.android.zmediakit.photos.photos.listeners.AlbumSelectionListener
import com.zomato.android.zmediakit.photos.photos.model.AlbumItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.Bindable

/**
 * A row of the album list: the album's cover, its name and its item count. A tap hands the album
 * to the listener.
 */
class AlbumItemView(
    context: Context,
    attrs: AttributeSet?,
    private val listener: AlbumSelectionListener?
) : LinearLayout(context, attrs), Bindable<AlbumItem> {

    private val cover: ImageView
    private val name: ZTextView
    private val count: ZTextView
    private var album: AlbumItem? = null

    init {
        // Passing attachToRoot as true puts the layout's views inside this LinearLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.item_media_album, this, true)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        cover = findViewById(R.id.albumCover)
        name = findViewById(R.id.albumTitle)
        count = findViewById(R.id.albumCount)
        // Before the first setItem, or after setItem(null), album is null and a tap does nothing.
        setOnClickListener { album?.let { listener?.onAlbumSelected(it) } }
    }

    override fun setItem(item: AlbumItem?) {
        album = item
        name.text = item?.name
        // A null item shows empty text, and a count of 12 shows as "12".
        count.text = item?.count?.toString()
        ViewUtils2.loadImage(cover, item?.coverUri)
    }
}

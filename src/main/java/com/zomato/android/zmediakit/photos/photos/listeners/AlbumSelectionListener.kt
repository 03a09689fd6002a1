package com.zomato.android.zmediakit.photos.photos.listeners

import com.zomato.android.zmediakit.photos.photos.model.AlbumItem

/** Told when the user taps an album in the album list. */
interface AlbumSelectionListener {
    fun onAlbumSelected(album: AlbumItem)
}

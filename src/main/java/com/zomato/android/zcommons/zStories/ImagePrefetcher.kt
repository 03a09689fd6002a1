package com.zomato.android.zcommons.zStories

import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * Loads the images of story pages into Glide's cache before their pages open.
 */
object ImagePrefetcher {

    /** Starts loading [url] into the cache; a null or blank URL is skipped. */
    @JvmStatic
    fun prefetch(url: String?) {
        if (url.isNullOrBlank()) return
        Glide.with(AtomicLibInit.getContext()).load(url).preload()
    }
}

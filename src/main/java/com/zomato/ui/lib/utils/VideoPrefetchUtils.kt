package com.zomato.ui.lib.utils

import com.bumptech.glide.Glide
import com.zomato.ui.atomiclib.init.AtomicLibInit

/** Starts loading videos' first frames into Glide's cache before the pages that play them open. */
object VideoPrefetchUtils {

    fun prefetchVideos(urls: List<String>) {
        val context = AtomicLibInit.getContext()
        urls.filter { it.isNotBlank() }.forEach { Glide.with(context).load(it).preload() }
    }
}

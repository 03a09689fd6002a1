package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.lib.data.media.Media

/**
 * Data that carries the media a snippet plays: the media content, or a bare video URL.
 */
interface MediaContentProvider {
    var mediaContent: Media?
    var videoUrl: String?
}

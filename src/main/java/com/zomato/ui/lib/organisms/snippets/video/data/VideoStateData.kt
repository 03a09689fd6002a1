package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Whether a video snippet can be played at all.
 */
interface VideoStateData {
    val enabled: Boolean
}

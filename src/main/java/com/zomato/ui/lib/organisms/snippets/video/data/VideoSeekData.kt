package com.zomato.ui.lib.organisms.snippets.video.data

/**
 * Where a video snippet stands in its video, in milliseconds, and whether it can be seeked.
 */
interface VideoSeekData {
    var startPosition: Long
    var endPosition: Long
    var duration: Long
    var lastPlayedPosition: Long
    var progress: Long
    val seekable: Boolean
}

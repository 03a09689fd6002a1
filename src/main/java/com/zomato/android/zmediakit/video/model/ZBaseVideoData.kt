/*
 * Serializable video payload holding an optional URL, title and playback config.
 */
package com.zomato.android.zmediakit.video.model

import java.io.Serializable

class ZBaseVideoData : Serializable {
    var url: String? = null

    var title: String? = null

    var config: VideoConfig? = null
}

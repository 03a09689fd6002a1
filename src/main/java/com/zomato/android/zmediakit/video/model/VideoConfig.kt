package com.zomato.android.zmediakit.video.model

import java.io.Serializable

/**
 * How a video plays: the seek bar colour (a colour int, or the theme's accent when null) and
 * whether it starts on its own.
 */
class VideoConfig(
    var color: Int? = null,
    var autoPlay: Boolean? = null
) : Serializable

/*
 * Declares a serializable contract that reports whether video playback is allowed.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

import java.io.Serializable

interface VideoFlagProvider : Serializable {
    fun isPlaybackAllowed(): Boolean
}

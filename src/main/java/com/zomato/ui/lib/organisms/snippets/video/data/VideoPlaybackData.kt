package com.zomato.ui.lib.organisms.snippets.video.data

import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * How a video snippet plays: its controls, sound, full screen, auto play and replay, whether it
 * has finished, and the tracking data of its events.
 */
interface VideoPlaybackData {
    var controlsShown: Boolean
    var fullscreen: Boolean
    var muted: Boolean
    val autoReplay: Boolean
    var autoPlay: Boolean
    val completed: Boolean
    var selectedIndex: Int?
    val controlsAutoHide: Boolean
    var trackingData: BaseTrackingData?
    val interactionData: SpacingConfiguration?
}

package com.zomato.chatsdk.chatuikit.molecules.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A countdown ring: the whole and the remaining time in seconds, the second at which the screen is
 * told (targetTime), its title and text, and its colours while running and once finished.
 */
data class CircularTimerData(
    val totalTime: Int,
    val remainingTime: Int,
    val targetTime: Int? = null,
    val title: TextData? = null,
    val timerTextData: TextData? = null,
    val trackColor: ColorData? = null,
    val indicatorColor: ColorData? = null,
    val bgColor: ColorData? = null,
    val finishedTrackColor: ColorData? = null,
    val finishedBgColor: ColorData? = null
)

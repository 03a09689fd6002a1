package com.zomato.ui.atomiclib.utils.rv.data

/** A payload that turns playback in a list's rows on or off. */
data class PlaybackActiveData(val isActive: Boolean)

package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The partial rebind payload that mutes or unmutes a row's playing video.
 */
data class MuteVideoPayload(val isMuted: Boolean)

package com.zomato.ui.atomiclib.utils.rv.data

/** The partial rebind payload that tells a visible row whether to play its animation now. */
data class AnimPayload(val shouldAnimate: Boolean)

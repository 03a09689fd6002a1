package com.zomato.ui.atomiclib.utils.rv.helper

import android.animation.TimeInterpolator
import android.view.animation.Interpolator

/** The library's own interpolator, installed on an animator in place of the one it had; it eases as that one did. */
class WrappedInterpolator(private val wrapped: TimeInterpolator) : Interpolator {
    override fun getInterpolation(input: Float): Float = wrapped.getInterpolation(input)
}

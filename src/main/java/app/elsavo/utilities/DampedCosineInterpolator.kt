/*
 * Interpolator computing 1 − e^(−input/decay)·cos(frequency·input): 0 at input 0, then oscillating
 * around 1, with shrinking swings for positive decay.
 */
package app.elsavo.utilities

import android.view.animation.Interpolator

class DampedCosineInterpolator(private var decay: Double, private var frequency: Double) :
    Interpolator {
    override fun getInterpolation(input: Float): Float {
        return (-1 * Math.pow(Math.E, -input / decay) * Math.cos(frequency * input) + 1).toFloat()
    }
}

/*
 * Cube effect: turns off the base translation and rotates each page about the edge facing the
 * current page, by an angle proportional to its position.
 */
package com.zomato.android.zcommons.zStories

import android.view.View

/*
* ViewPager transformer for cube effect
*/

class CubeOutTransformer @JvmOverloads constructor(private val distanceFactor: Int = 20) :
    ABaseTransformer() {

    public override fun isTranslationDisabled(): Boolean {
        return true
    }

    override fun applyTransform(view: View, position: Float) {
        // Camera distance grows with page width; the default factor is 20.
        view.cameraDistance = (distanceFactor * view.width).toFloat()

        // At position -0.5 the pivot is the right edge and rotationY is -45.
        view.pivotX = (if (position < 0) view.width else 0).toFloat()
        view.pivotY = view.height * 0.5f
        view.rotationY = 90f * position
    }
}

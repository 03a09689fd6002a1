/*
 * Builds a Material cut-corner path whose length comes from SquircleUtils. That length is computed
 * from the corner size resolved against the bounds, together with the bounds' width and height,
 * and is then passed to three calls on the shape path.
 */
package com.zomato.ui.atomiclib.atom.squircle

import android.graphics.RectF
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.ShapePath

class SquircleCornerCutTreatment : CutCornerTreatment() {
    override fun getCornerPath(
        shapePath: ShapePath,
        angle: Float,
        interpolation: Float,
        bounds: RectF,
        size: CornerSize
    ) {
        with (SquircleUtils) {
            // getCornerSize(bounds) turns an absolute or relative CornerSize into a pixel length
            // for these bounds.
            val cornerSize: Float = getSquircleCornerSize(size.getCornerSize(bounds),
                bounds.width(),
                bounds.height()
            )

            val start = cornerSize + 0f

            shapePath.n(
                0f,
                start
            )

            shapePath.o(
                0f,
                cornerSize
            )

            shapePath.g(0.0f, 0.0f, 0.0f, 0.0f, start, 0f)
        }
    }
}
